package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.qualevik.chq.qipei.util.ActivityStackUtil;

class LoginHandler extends Handler
{

    LoginHandler(LoginActivity loginactivity)
    {
        activity = loginactivity;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        // Hides the success image (8 is View.GONE), then closes the login screen.
        case 1727:
            activity.successImage.setVisibility(8);
            // open the main screen when nothing else is left on the stack
            if(ActivityStackUtil.size() <= 1)
                activity.openActivity(MainActivity_.class);
            // The login screen always finishes, whether or not MainActivity_ was opened first.
            activity.finish();
            break;
        default:
            break;
        }
    }

    final LoginActivity activity;
}
