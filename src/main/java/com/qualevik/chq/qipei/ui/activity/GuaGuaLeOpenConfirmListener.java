package com.qualevik.chq.qipei.ui.activity;

import android.content.DialogInterface;

import com.qualevik.chq.qipei.orm.RedEnvelopeModel;

/**
 * Opens the envelope by model.id; the button that fired is not checked.
 */
class GuaGuaLeOpenConfirmListener implements DialogInterface.OnClickListener {
    final GuaGuaLeActivity activity;
    final RedEnvelopeModel model;
    
    GuaGuaLeOpenConfirmListener(GuaGuaLeActivity activity, RedEnvelopeModel model){
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openEnvelope(model.id);
    }
}
