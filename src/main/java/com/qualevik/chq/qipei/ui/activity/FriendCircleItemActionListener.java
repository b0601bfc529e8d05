/*
 * Handles per-message actions from the friend circle list for FriendCircleActivity. Delete, reply
 * and like first call ensureLoggedIn and stop when it returns true; picture taps skip that call.
 * Delete opens a confirm dialog handled by FriendCircleDeleteConfirmListener. Reply stores its
 * target on the activity, shows the input bar and opens the keyboard. Like calls likeMsg, and
 * picture taps open PicShowActivity_ with full picture URLs.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;
import com.qualevik.chq.qipei.orm.MsgPicModel;
import com.qualevik.chq.qipei.ui.widget.MessageActionListener;
import com.qualevik.chq.qipei.util.DialogUtil;

import java.util.ArrayList;

class FriendCircleItemActionListener implements MessageActionListener{
    final FriendCircleActivity activity;
    
    FriendCircleItemActionListener(FriendCircleActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onDelete(MsgModel msg) {
        if (activity.ensureLoggedIn()) {
            return;
        }
        // The dialog is kept in activity.dialog so that FriendCircleDeleteConfirmListener can
        // dismiss it before deleting.
        activity.dialog = DialogUtil.showConfirmDialog(activity.context, activity.context.getString(R.string.friend_circle_delete_confirm),
                new FriendCircleDeleteConfirmListener(this, msg));
    }
    
    @Override
    public void onReply(MsgModel msg, CommentModel toWho, int position) {
        
        if (activity.ensureLoggedIn()) {
            return;
        }
        // A null toWho means a plain comment on msg; below, it picks the generic hint instead of
        // the reply-to hint.
        activity.replyMsg = msg;
        activity.replyComment = toWho;
        activity.inputLayout.setVisibility(View.VISIBLE);
        ListView list = activity.listView.getRefreshableView();
        // Selects list row position + 1, so position 0 scrolls to row 1 of the refreshable
        // ListView.
        list.setSelection(position+1);
        // 切换键盘到输入模式
        activity.commentInput.setText("");
        if (activity.replyComment != null) {
            activity.commentInput.setHint(activity.getString(R.string.reply_to) + activity.replyComment.belong_user_nickname);
        } else {
            activity.commentInput.setHint(R.string.hint_input_comment);
        }
        activity.commentInput.requestFocus();
        InputMethodManager inputMgr = (InputMethodManager) activity.commentInput.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so it opens the keyboard only when the
        // keyboard is currently hidden.
        inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        
    }
    
    @Override
    public void onPicClick(MsgModel msg, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        // Without a message or its pics the bundle carries only the position, with no "pics" list.
        if(msg != null && msg.pics != null){
            ArrayList<String> picUrls = new ArrayList<String>();
            for(MsgPicModel pic : msg.pics){
                // Each stored pic path is appended to IMAGE_BASE_URL. The list keeps the original
                // order, so index still points at the tapped picture.
                picUrls.add(ApiUrls.IMAGE_BASE_URL+pic.pic);
            }
            bundle.putStringArrayList("pics", picUrls);
        }
        
        activity.openActivityWithExtras(PicShowActivity_.class, bundle);
    }
    
    @Override
    public void onZan(MsgModel msg, int position) {
        if (activity.ensureLoggedIn()) {
            return;
        }
        activity.likeMsg(msg);
    }
    
}
