/*
 * Opens CompanyDetailActivity_ for the company tapped in a MainJingPinFragment list. The chosen
 * company is passed in a Bundle under the key "company".
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_;

/**
 * Item点击事件
 */
class MainJingPinItemClickListener implements AdapterView.OnItemClickListener {
    final MainJingPinFragment fragment;

    MainJingPinItemClickListener(final MainJingPinFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats the list as having one row before the adapter's items, so the clicked
        // position is reduced by one. For example, position 3 reads adapter item 2.
        CompanyModel companyModel = (CompanyModel) fragment.companyAdapter.getItem(position - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("company", companyModel);

        fragment.openActivity(CompanyDetailActivity_.class, bundle);

    }
}
