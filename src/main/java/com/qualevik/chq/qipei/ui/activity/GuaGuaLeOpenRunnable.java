package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespRedEnvelopeModel;

/**
 * Hands the open response to callSuperOnOpenResult on whichever thread runs this.
 */
final class GuaGuaLeOpenRunnable
    implements Runnable
{

    GuaGuaLeOpenRunnable(GuaGuaLeActivity_ guagualeactivity_, RespRedEnvelopeModel respredenvelopemodel)
    {
        activity = guagualeactivity_;
        model = respredenvelopemodel;
    }

    public void run()
    {
        GuaGuaLeActivity_.callSuperOnOpenResult(activity, model);
    }

    final GuaGuaLeActivity_ activity;
    final RespRedEnvelopeModel model;
}
