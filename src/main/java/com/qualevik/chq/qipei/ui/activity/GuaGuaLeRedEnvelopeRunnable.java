/*
 * run() passes the stored activity and envelope to the static
 * GuaGuaLeActivity_.callSuperShowRedEnvelope. The envelope is therefore shown on whatever thread
 * executes this runnable, and both fields are set once.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.orm.RedEnvelopeModel;

/**
 * Holds one envelope for deferred display through callSuperShowRedEnvelope.
 */
class GuaGuaLeRedEnvelopeRunnable implements Runnable {
    final GuaGuaLeActivity_ activity;
    final RedEnvelopeModel model;
    
    GuaGuaLeRedEnvelopeRunnable(GuaGuaLeActivity_ activity, RedEnvelopeModel model){
        this.activity = activity;
        this.model = model;
    }
    
  @Override
  public void run() {
    GuaGuaLeActivity_.callSuperShowRedEnvelope(activity, model);
  }
    
}
