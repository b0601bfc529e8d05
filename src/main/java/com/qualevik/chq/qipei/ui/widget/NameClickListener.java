/*
 * Click listener for the poster's name that, like the company listener, calls openCompany on the
 * MessageItemView_ it holds.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class NameClickListener
        implements View.OnClickListener {
    final MessageItemView_ holder;

    NameClickListener(MessageItemView_ holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.openCompany();
    }
}
