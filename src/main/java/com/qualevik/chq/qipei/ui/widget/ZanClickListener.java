package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

/**
 * Forwards the message and its list position to onZan.
 */
class ZanClickListener
        implements View.OnClickListener {
    final MessageItemViewHelper holder;

    ZanClickListener(MessageItemViewHelper holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onZan();
    }
}
