/*
 * On click, starts CompanyDetailActivity_ from the main activity's context with the extra
 * company_id fixed at 1.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.view.View;

final class MainCompanyClickListener
    implements android.view.View.OnClickListener
{

    MainCompanyClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.context, CompanyDetailActivity_.class);
        // The 1L literal stores the extra as a long, so the receiver must read it as a long extra.
        intent.putExtra("company_id", 1L);
        activity.context.startActivity(intent);
    }

    final MainActivity activity;
}
