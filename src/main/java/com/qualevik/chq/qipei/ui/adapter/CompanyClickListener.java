/*
 * Opens the company detail screen when a company picture is clicked, starting it from the owning
 * SmallAdAdapter's context and passing this picture's company_id under the extra key "company_id".
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_;

class CompanyClickListener implements View.OnClickListener {
    final SmallAdAdapter adapter;
    final CompanyPicModel model;

    CompanyClickListener(SmallAdAdapter adapter, CompanyPicModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, CompanyDetailActivity_.class);
        intent.putExtra("company_id", model.company_id);
        this.adapter.context.startActivity(intent);
    }

}
