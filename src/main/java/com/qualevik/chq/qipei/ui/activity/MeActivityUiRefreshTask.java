package com.qualevik.chq.qipei.ui.activity;

/**
 * Wraps the superclass refreshMessageBadge as a Runnable so it can be posted to a thread.
 */
class MeActivityUiRefreshTask implements Runnable {
    final MeActivity_ activity;

    MeActivityUiRefreshTask(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MeActivity_.callSuperRefreshMessageBadge(activity);
    }
}
