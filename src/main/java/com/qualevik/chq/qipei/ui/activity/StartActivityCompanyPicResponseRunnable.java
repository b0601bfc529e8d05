/*
 * Carries one company picture list response until it is run, then hands the stored activity and
 * model to StartActivity_'s static bridge, so the activity's own picture handling executes with
 * that model.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;

final class StartActivityCompanyPicResponseRunnable
    implements Runnable
{

    StartActivityCompanyPicResponseRunnable(StartActivity_ startactivity_, RespCompanyPicListModel respcompanypiclistmodel)
    {
        activity = startactivity_;
        model = respcompanypiclistmodel;
    }

    public void run()
    {
        // runs the superclass implementation, not the posting override
        StartActivity_.callSuperHandleCompanyPicResponse(activity, model);
    }

    private final StartActivity_ activity;
    private final RespCompanyPicListModel model;
}
