/*
 * Runnable that, when run, hands the activity and RespBaseModel captured at construction to the
 * static MeActivity_.callSuperOnNicknameUpdated.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class MeActivityNicknameResultTask implements Runnable {
    final MeActivity_ activity;
    final RespBaseModel model;

    MeActivityNicknameResultTask(MeActivity_ activity, RespBaseModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void run() {
        MeActivity_.callSuperOnNicknameUpdated(activity, model);
    }
}
