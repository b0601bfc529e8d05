/*
 * Package-private listener whose only state is the RegistActivity_ given to its constructor; it
 * does no work itself and leaves all account-type handling to the activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityAccountTypeClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to showAccountTypeDialog; the clicked view is not used.
     */
    RegistActivityAccountTypeClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.showAccountTypeDialog();
    }

    private final RegistActivity_ activity;
}
