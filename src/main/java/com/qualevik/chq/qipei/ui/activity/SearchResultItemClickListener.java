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

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Positions are one ahead of the adapter, so position 1 maps to adapter item 0.
        CompanyModel companymodel = (CompanyModel)activity.adapter.getItem(i - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", companymodel);
        activity.openActivityWithExtras(com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_.class, bundle);
    }

    private final SearchResultActivity activity;
}
