/*
 * Holds a RegistActivity_ fixed at construction and does no work of its own; all city handling is
 * left to the activity's openCityPicker call.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class RegistActivityCityClickListener
    implements android.view.View.OnClickListener
{

    /**
     * Sends any click to openCityPicker; the clicked view is not used.
     */
    RegistActivityCityClickListener(RegistActivity_ registactivity_)
    {
        activity = registactivity_;
    }

    public void onClick(View view)
    {
        activity.openCityPicker();
    }

    private final RegistActivity_ activity;
}
