/*
 * Click listener that calls onReply on the MessageItemView_ it holds, starting a reply to the
 * message itself.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class ReplyClickListener
        implements View.OnClickListener {
    final MessageItemView_ holder;

    ReplyClickListener(MessageItemView_ holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onReply();
    }
}
