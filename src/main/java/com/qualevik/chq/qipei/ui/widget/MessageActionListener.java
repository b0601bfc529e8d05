/*
 * Callbacks that a message list item raises for reply, like, picture tap and delete, passing the
 * message and the relevant positions.
 */
package com.qualevik.chq.qipei.ui.widget;

import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;

public interface MessageActionListener {
    void onReply(MsgModel msg, CommentModel comment, int position);
    void onZan(MsgModel msg, int position);
    void onPicClick(MsgModel msg, int picPosition);
    void onDelete(MsgModel msg);
}
