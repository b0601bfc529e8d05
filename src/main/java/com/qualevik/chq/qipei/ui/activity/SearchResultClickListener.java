/*
 * Click listener that calls goBack on SearchResultActivity_ for any click, whichever view it is
 * attached to.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

final class SearchResultClickListener
    implements android.view.View.OnClickListener
{

    SearchResultClickListener(SearchResultActivity_ searchresultactivity_)
    {
        activity = searchresultactivity_;
    }

    public void onClick(View view)
    {
        activity.goBack();
    }

    private final SearchResultActivity_ activity;
}
