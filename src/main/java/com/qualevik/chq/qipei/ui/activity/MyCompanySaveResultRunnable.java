/*
 * Carries a save reply to MyCompanyActivity_.callSuperOnSaveResult. The constructor fixes both the
 * activity and the model, so every run delivers the same RespBaseModel, null included.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class MyCompanySaveResultRunnable implements Runnable {

    final MyCompanyActivity_ activity;
    final RespBaseModel model;

    MyCompanySaveResultRunnable(MyCompanyActivity_ activity, RespBaseModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        // Passes the stored response model to the activity whenever this runs, on whichever thread
        // runs it.
        MyCompanyActivity_.callSuperOnSaveResult(activity, model);
    }
}
