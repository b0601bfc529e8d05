package com.qualevik.chq.qipei.ui.activity;

/**
 * When run, passes the name captured at construction to updateNickname.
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
        activity.updateNickname(nickname);
    }
}
