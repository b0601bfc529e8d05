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

        // Only message 2000 has an effect: it moves on to the main screen.
        case 2000: 
            activity.toMainActivity();
            break;
        }
    }

    private final StartActivity activity;
}
