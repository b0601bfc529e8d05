/*
 * Runnable that, when run, hands the activity and RespBaseModel captured at construction to the
 * static MeActivity_.callSuperOnUserUpdated.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class MeActivityBaseResultTask implements Runnable {
    final MeActivity_ activity;
    final RespBaseModel model;

    MeActivityBaseResultTask(MeActivity_ activity, RespBaseModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        MeActivity_.callSuperOnUserUpdated(activity, model);
    }
}
