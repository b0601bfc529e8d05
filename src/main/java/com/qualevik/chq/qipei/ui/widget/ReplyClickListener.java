package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

/**
 * Starts a reply to the message itself, with no target comment.
 */
class ReplyClickListener
        implements View.OnClickListener {
    final MessageItemViewHelper holder;

    ReplyClickListener(MessageItemViewHelper holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onReply();
    }
}
