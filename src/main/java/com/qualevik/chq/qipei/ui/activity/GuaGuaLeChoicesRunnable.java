package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespRedEnvelopeModel;

/**
 * Holds one choices response for deferred handling through callSuperOnChoicesResult.
 */
class GuaGuaLeChoicesRunnable implements Runnable{
    final GuaGuaLeActivity_ activity;
    final RespRedEnvelopeModel model;
    
    GuaGuaLeChoicesRunnable(GuaGuaLeActivity_ activity, RespRedEnvelopeModel model){
        this.activity = activity;
        this.model = model;
    }
  @Override
  public void run() {
    GuaGuaLeActivity_.callSuperOnChoicesResult(activity, model);
  }
  
}
