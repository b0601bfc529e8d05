/*
 * On click, starts CompanyDetailActivity_ from the main activity's context with the extra
 * company_id fixed at 811.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.view.View;

final class MainFeaturedCompanyClickListener
    implements android.view.View.OnClickListener
{

    MainFeaturedCompanyClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity.context, CompanyDetailActivity_.class);
        // The 811L literal stores the extra as a long, so the receiver must read it as a long
        // extra.
        intent.putExtra("company_id", 811L);
        activity.context.startActivity(intent);
    }

    final MainActivity activity;
}
