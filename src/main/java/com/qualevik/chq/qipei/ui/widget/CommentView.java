/*
 * Renders one comment as a single spannable line: commenter name, an optional reply marker and
 * replied-to name, a colon and the content. Names get CompanyLinkSpans and the rest gets a
 * CommentReplySpan; bind stores the comment, message, position and listener that those spans read
 * on click.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;

public class CommentView extends LinearLayout {

	Context context;

	TextView textView;

	CommentModel comment;
	MsgModel message;
	int position;
	MessageActionListener listener;

	public CommentView(Context context) {
		super(context);
		this.context = context;
	}

	public void bind(CommentModel comment, MsgModel message, int position,
			MessageActionListener listener) {
		this.comment = comment;
		this.message = message;
		this.position = position;
		this.listener = listener;

		String user = comment.belong_user_nickname;
		int startPosition=0;
		SpannableString ss;

		// Only null falls back to belong_user_name here, while the replied-to name below also
		// falls back when empty.
		if (user == null) {
			user = comment.belong_user_name;
		}
		//公司
		startPosition=user.length();
		
		if (comment.reply_user_id != 0) {
			user+=context.getString(R.string.reply);
			if(!TextUtils.isEmpty(comment.reply_user_nickname)){
				user += comment.reply_user_nickname;
			} else {
				user += comment.reply_user_name;
			}
		}
		
		//用户
		int endPosition=user.length();
		
		user+=":";
		//评论
		user += comment.content;
		ss = new SpannableString(user);
		// Example: "Ann" replying to "Bob" gives links over 0-3 and 5-8, orange over 3-5, and the
		// reply span over 8-end, including the colon. Without a reply, only 0-3 and 3-end are set.
		ss.setSpan(new CompanyLinkSpan(this,comment.belong_user_id), 0, startPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		if(endPosition>startPosition){
			// the two characters after the commenter's name are the reply marker
			ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(
					R.color.orange)), startPosition, startPosition+2,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new CompanyLinkSpan(this,comment.reply_user_id), startPosition+2
					, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		ss.setSpan(new CommentReplySpan(this), endPosition,
				user.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		

		textView.setText(ss);
		// LinkMovementMethod routes taps to the ClickableSpans; without it their onClick never
		// fires.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

}
