package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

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
        // Hides the success image, then closes the login screen.
        case LoginActivity.loginDelayWhat:
            activity.successImage.setVisibility(View.GONE);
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
