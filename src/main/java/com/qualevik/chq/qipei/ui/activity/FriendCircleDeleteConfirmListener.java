/*
 * Confirm-button handler for deleting a message. It closes the dialog that onDelete stored in
 * activity.dialog, then asks the activity to delete the MsgModel captured when the dialog was
 * built.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

import com.qualevik.chq.qipei.orm.MsgModel;

class FriendCircleDeleteConfirmListener implements View.OnClickListener {
    final FriendCircleItemActionListener listener;
    final MsgModel model;
    
    FriendCircleDeleteConfirmListener(FriendCircleItemActionListener listener, MsgModel model){
        this.listener = listener;
        this.model = model;
    }
    
    @Override
    public void onClick(View v) {
        listener.activity.dialog.dismiss();
        listener.activity.deleteMsg(model);
    }
}
