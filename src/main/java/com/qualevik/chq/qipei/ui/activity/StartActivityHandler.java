package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

final class StartActivityHandler extends Handler
{

    StartActivityHandler(StartActivity startactivity)
    {
        super();
        activity = startactivity;
    }

    public void handleMessage(Message message)
    {
        switch (message.what)
        {
        default:
            return;

        // Only HANDLER_ENTER_MAIN_KEY has an effect: it moves on to the main screen.
        case StartActivity.HANDLER_ENTER_MAIN_KEY:
            activity.toMainActivity();
            break;
        }
    }

    private final StartActivity activity;
}
