/*
 * Runnable that, when run, passes the activity and RespSearchUserModel fixed at construction to
 * the static MeActivity_.callSuperOnUserInfoLoaded.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespSearchUserModel;

class MeActivitySearchUserTask implements Runnable {
    final MeActivity_ activity;
    final RespSearchUserModel model;

    MeActivitySearchUserTask(MeActivity_ activity, RespSearchUserModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        MeActivity_.callSuperOnUserInfoLoaded(activity, model);
    }
}
