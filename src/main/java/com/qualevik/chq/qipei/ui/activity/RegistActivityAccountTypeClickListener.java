package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityAccountTypeClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to showAgreementDialog; the clicked view is not used.
     */
    RegistActivityAccountTypeClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.showAgreementDialog();
    }

    private final RegistActivity_ activity;
}
