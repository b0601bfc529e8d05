/*
 * Starts a search from a tapped list row: the row's adapter item is cast to String and passed to
 * startSearch, so the adapter must hold strings.
 */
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

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        activity.startSearch((String)adapterview.getAdapter().getItem(position));
    }

    private final SearchActivity_ activity;
}
