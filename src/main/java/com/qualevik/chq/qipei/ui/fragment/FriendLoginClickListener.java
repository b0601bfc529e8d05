/*
 * Click listener whose only action is asking the friend fragment to open LoginActivity_ without
 * extras.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.view.View;

import com.qualevik.chq.qipei.ui.activity.LoginActivity_;

class FriendLoginClickListener implements View.OnClickListener {
	final MainFriendFragment fragment;

	FriendLoginClickListener(MainFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View paramView) {
		fragment.openActivity(LoginActivity_.class);
	}
}
