/*
 * Clickable span over a comment's body, drawn orange without underline. A tap passes the message,
 * comment and position last stored by the owner's bind to its listener's onReply.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.qualevik.chq.qipei.R;

class CommentReplySpan extends ClickableSpan {
	final CommentView owner;

	CommentReplySpan(CommentView owner) {
		this.owner = owner;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(owner.getResources().getColor(R.color.orange));
		ds.setUnderlineText(false);
	}

	@Override
	public void onClick(View widget) {
		owner.listener.onReply(owner.message, owner.comment,
				owner.position);
	}
}
