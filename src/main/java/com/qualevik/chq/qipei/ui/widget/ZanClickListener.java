/*
 * Click listener that calls onZan on the MessageItemView_ it holds, which passes on the message
 * and its list position.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class ZanClickListener
        implements View.OnClickListener {
    final MessageItemView_ holder;

    ZanClickListener(MessageItemView_ holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onZan();
    }
}
