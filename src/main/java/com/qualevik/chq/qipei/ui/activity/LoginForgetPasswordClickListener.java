/*
 * Click listener that opens the forgot-password screen through the activity's openForgetPassword,
 * whichever view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class LoginForgetPasswordClickListener
    implements android.view.View.OnClickListener
{

    LoginForgetPasswordClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.openForgetPassword();
    }

    final LoginActivity_ activity;
}
