package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

final class SearchActivityItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    SearchActivityItemClickListener(SearchActivity_ searchactivity_)
    {
        activity = searchactivity_;
    }

    /**
     * Every adapter item must be a String, or the cast throws ClassCastException.
     */
    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        activity.startSearch((String)adapterview.getAdapter().getItem(i));
    }

    private final SearchActivity_ activity;
}
