/*
 * Wraps one MainActivity_ so the static callSuperRefreshUnreadCount can go wherever a Runnable is
 * accepted; each run repeats the same call.
 */
package com.qualevik.chq.qipei.ui.activity;

/**
 * Runs the superclass refreshUnreadCount for the captured activity on whichever thread runs this.
 */
final class MainUnreadCountRunnable
    implements Runnable
{

    MainUnreadCountRunnable(MainActivity_ mainactivity_)
    {
        activity = mainactivity_;
    }

    public void run()
    {
        MainActivity_.callSuperRefreshUnreadCount(activity);
    }

    final MainActivity_ activity;
}
