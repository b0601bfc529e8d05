/*
 * Lets a caller report a chosen user back as an id paired with a phone number.
 */
package com.qualevik.chq.qipei.ui.widget;

/**
 * Single-method callback carrying a user id and a phone number.
 */
public interface IdPhoneListener {
	void onUserPicked(long id,String phone);
}
