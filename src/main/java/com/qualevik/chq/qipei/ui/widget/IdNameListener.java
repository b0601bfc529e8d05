package com.qualevik.chq.qipei.ui.widget;

/**
 * Single-method callback carrying an id and a nickname.
 */
public interface IdNameListener {
	void onUserPicked(long id,String nickname);
}
