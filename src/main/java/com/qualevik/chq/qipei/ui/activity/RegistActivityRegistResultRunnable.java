/*
 * Carries one registration response until it is run, then hands the stored activity and model to
 * RegistActivity_'s static bridge, so the activity's own response handling executes with that
 * model.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespRegistModel;

final class RegistActivityRegistResultRunnable
    implements Runnable
{

    RegistActivityRegistResultRunnable(RegistActivity_ registactivity_, RespRegistModel respregistmodel)
    {
        activity = registactivity_;
        model = respregistmodel;
    }

    public void run()
    {
        // runs the superclass implementation, not the posting override
        RegistActivity_.callSuperOnRegisterResponse(activity, model);
    }

    private final RegistActivity_ activity;
    private final RespRegistModel model;
}
