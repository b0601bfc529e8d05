/*
 * Carries one verify-code response until it is run, then hands the stored activity and model to
 * RegistActivity_'s static bridge, so the activity's own verify-code handling executes with that
 * model.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;

final class RegistActivityVerifyCodeRunnable
    implements Runnable
{

    RegistActivityVerifyCodeRunnable(RegistActivity_ registactivity_, RespVerifyCodeModel respverifycodemodel)
    {
        activity = registactivity_;
        model = respverifycodemodel;
    }

    public void run()
    {
        // runs the superclass implementation, not the posting override
        RegistActivity_.callSuperOnVerifyCodeResponse(activity, model);
    }

    private final RegistActivity_ activity;
    private final RespVerifyCodeModel model;
}
