package com.qualevik.chq.qipei.ui.widget;

import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;

/**
 * Callbacks from a message row; the row itself changes nothing.
 */
public interface MessageActionListener {
    void onReply(MsgModel p, CommentModel comment, int position);
    void onZan(MsgModel p, int position);
    void onPicClick(MsgModel p, int picPosition);
    void onDelete(MsgModel p);
}
