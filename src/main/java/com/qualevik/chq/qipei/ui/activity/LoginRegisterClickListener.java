/*
 * Click listener that opens the registration screen through the activity's openRegister, whichever
 * view was clicked.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class LoginRegisterClickListener
    implements android.view.View.OnClickListener
{

    LoginRegisterClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.openRegister();
    }

    final LoginActivity_ activity;
}
