/*
 * Keeps a SearchActivity_ fixed at construction and holds no other state, so clicks always reach
 * that same activity, which cannot be swapped out later.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

/**
 * Sends any click to the activity's back handler; the clicked view is not used.
 */
final class SearchActivityBackClickListener
    implements android.view.View.OnClickListener
{

    SearchActivityBackClickListener(SearchActivity_ searchactivity_)
    {
        activity = searchactivity_;
    }

    public void onClick(View view)
    {
        activity.onBackClicked();
    }

    private final SearchActivity_ activity;
}
