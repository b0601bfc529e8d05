/*
 * Carries one company search response until it is run, then hands the stored activity and model to
 * SearchResultActivity_'s static bridge, so the activity's own result handling executes with that
 * model.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

final class SearchResultResponseRunnable
    implements Runnable
{

    SearchResultResponseRunnable(SearchResultActivity_ searchresultactivity_, RespCompanyListModel respcompanylistmodel)
    {
        activity = searchresultactivity_;
        model = respcompanylistmodel;
    }

    public void run()
    {
        // runs the superclass implementation, not the posting override
        SearchResultActivity_.superOnSearchResult(activity, model);
    }

    private final SearchResultActivity_ activity;
    private final RespCompanyListModel model;
}
