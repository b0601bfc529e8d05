/*
 * Click listener that opens the company page by calling openCompany on the MessageItemView_ it
 * holds.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class CompanyClickListener
        implements View.OnClickListener {
    final MessageItemView_ holder;

    CompanyClickListener(MessageItemView_ holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openCompany();
    }
}
