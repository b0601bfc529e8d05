package com.qualevik.chq.qipei.ui.activity;

/**
 * When run, passes the upload reply captured at construction to the superclass onUploadResult.
 */
class MeActivityCompanyUpdateTask implements Runnable {
    final MeActivity_ activity;
    final String nickname;

    MeActivityCompanyUpdateTask(MeActivity_ activity, String name) {
        this.activity = activity;
        nickname = name;
    }

    @Override
    public void run() {
        MeActivity_.callSuperOnUploadResult(activity, nickname);
    }
}
