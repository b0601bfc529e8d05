/*
 * Holds a main activity and a base response model; run() hands the model to
 * MainActivity_.callSuperOnBaseResponse, so the call can be queued as a Runnable.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

final class MainBaseRunnable
    implements Runnable
{

    MainBaseRunnable(MainActivity_ mainactivity_, RespBaseModel respbasemodel)
    {
        activity = mainactivity_;
        model = respbasemodel;
    }

    public void run()
    {
        MainActivity_.callSuperOnBaseResponse(activity, model);
    }

    final MainActivity_ activity;
    final RespBaseModel model;
}
