/*
 * Opens CompanyDetailActivity_ for a tapped search result, passing the row's CompanyModel as a
 * Serializable extra under the key "company".
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.CompanyModel;

final class SearchResultItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    SearchResultItemClickListener(SearchResultActivity searchresultactivity)
    {
        activity = searchresultactivity;
    }

    public void onItemClick(AdapterView adapterview, View view, int position, long id)
    {
        // The click position runs one ahead of the adapter, so position 1 reads adapter item 0 and
        // position 2 reads item 1.
        CompanyModel companymodel = (CompanyModel)activity.adapter.getItem(position - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", companymodel);
        activity.openActivityWithExtras(CompanyDetailActivity_.class, bundle);
    }

    private final SearchResultActivity activity;
}
