/*
 * Handles the Umeng update check on the start screen: it marks the activity as allowed to enter
 * main, logs, then either shows the update dialog or schedules a message to the handler three
 * seconds later.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.util.Logger;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class StartActivityUpdateListener
    implements UmengUpdateListener
{

    StartActivityUpdateListener(StartActivity startactivity)
    {
        activity = startactivity;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse)
    {
        // The flag is set for every status, including unknown ones that schedule nothing.
        activity.canEnterMain = true;
        Logger.error(StartActivity.TAG, "------checkUpdate = true;--------");
        // 0: update available, 1: no update, 2: no wifi, 3: timeout
        switch (i)
        {
        case 0:
            UmengUpdateAgent.showUpdateDialog(activity.context, updateresponse);
            // Any pending move to main is dropped while the dialog shows.
            activity.handler.removeMessages(StartActivity.HANDLER_ENTER_MAIN_KEY);
            break;

        case 1:
            // Statuses 1, 2 and 3 all send an empty message with splashDelay as its what after
            // 3000 ms; StartActivityHandler acts only on HANDLER_ENTER_MAIN_KEY.
            activity.handler.sendEmptyMessageDelayed(activity.splashDelay, 3000L);
            break;

        case 2:
            activity.handler.sendEmptyMessageDelayed(activity.splashDelay, 3000L);
            break;

        case 3:
            activity.handler.sendEmptyMessageDelayed(activity.splashDelay, 3000L);
            break;

        default:
            break;
        }
    }

    private final StartActivity activity;
}
