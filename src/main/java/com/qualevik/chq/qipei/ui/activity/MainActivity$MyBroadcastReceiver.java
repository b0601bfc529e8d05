package com.qualevik.chq.qipei.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qualevik.chq.qipei.util.Logger;

public class MainActivity$MyBroadcastReceiver extends BroadcastReceiver{
	
	String newMessageAction = "com.qipei.chenq.new.message";
	String newCommentAction = "com.qipei.chenq.new.comment";
	String paySuccessAction = "com.chenq.wx.pay.success";
	final MainActivity activity;

	public MainActivity$MyBroadcastReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.error(MainActivity.TAG, "--------onReceive------" + intent.getAction());
		if (intent.getAction().equals(newMessageAction)) {
			activity.onNewMessage();
		}
		
		if (intent.getAction().equals(newCommentAction)) {
			activity.refreshUnreadCount();
		}
		
		if (intent.getAction().equals(paySuccessAction)) {
			activity.refreshUnreadCount();
		}
	}

}
