/*
 * Umeng update dialog button listener: every button index takes the default branch and sends an
 * empty message to the start screen's handler, with splashDelay as its what value.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.umeng.update.UmengDialogButtonListener;

final class StartActivityUpdateDismissListener
    implements UmengDialogButtonListener
{

    StartActivityUpdateDismissListener(StartActivity startactivity)
    {
        activity = startactivity;
    }

    public void onClick(int i)
    {
        switch (i)
        {
        default:
            activity.handler.sendEmptyMessage(activity.splashDelay);
            return;
        }
    }

    private final StartActivity activity;
}
