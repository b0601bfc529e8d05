/*
 * Bridges the widget's RedEnvelopeCallback to the activity: each onRedEnvelope passes the
 * RedEnvelopeModel, unchanged, to GuaGuaLeActivity.showRedEnvelope.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.orm.RedEnvelopeModel;
import com.qualevik.chq.qipei.ui.widget.RedEnvelopeCallback;

class GuaGuaLeRedEnvelopeListener implements RedEnvelopeCallback {
    final GuaGuaLeActivity activity;
    
    GuaGuaLeRedEnvelopeListener(GuaGuaLeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onRedEnvelope(RedEnvelopeModel redEnvelopeM) {
        activity.showRedEnvelope(redEnvelopeM);
    }
}
