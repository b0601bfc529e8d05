/*
 * Binds one SearchActivity_ at construction and keeps no query text itself; reading the search
 * input is left entirely to the activity.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Sends any click to onSearchClicked; the clicked view is not used.
 */
final class SearchActivitySearchClickListener
    implements android.view.View.OnClickListener
{

    SearchActivitySearchClickListener(SearchActivity_ searchactivity_)
    {
        activity = searchactivity_;
    }

    public void onClick(View view)
    {
        activity.onSearchClicked();
    }

    private final SearchActivity_ activity;
}
