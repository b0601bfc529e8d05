/*
 * Click listener whose only action is to start the activity's login attempt; the clicked view is
 * not inspected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class LoginSubmitClickListener
    implements android.view.View.OnClickListener
{

    LoginSubmitClickListener(LoginActivity_ loginactivity_)
    {
        activity = loginactivity_;
    }

    public void onClick(View view)
    {
        activity.attemptLogin();
    }

    final LoginActivity_ activity;
}
