/*
 * Click listener that forwards a click to deleteMsg on the MessageItemView_ it holds, asking for
 * the message's deletion.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class DeleteClickListener
        implements View.OnClickListener {
    final MessageItemView_ holder;

    DeleteClickListener(MessageItemView_ holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.deleteMsg();
    }
}
