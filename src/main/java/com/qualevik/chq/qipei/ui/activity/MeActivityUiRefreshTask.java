package com.qualevik.chq.qipei.ui.activity;

/**
 * Wraps refreshUi as a Runnable so it can be posted to a thread.
 */
class MeActivityUiRefreshTask implements Runnable {
    final MeActivity_ activity;

    MeActivityUiRefreshTask(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshUi();
    }
}
