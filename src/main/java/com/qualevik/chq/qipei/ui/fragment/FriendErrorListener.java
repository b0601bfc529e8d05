/*
 * Volley error listener for the friend screen: it undoes loading state by closing the progress
 * dialog and ending any pull-to-refresh, logs the failure, then shows a short toast with the error
 * text.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

class FriendErrorListener implements Response.ErrorListener {
	final MainFriendFragment fragment;

	FriendErrorListener(MainFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onErrorResponse(VolleyError paramVolleyError) {
		fragment.dismissProgressDialog();
		if (fragment.listView != null && fragment.listView.isRefreshing())
			fragment.listView.onRefreshComplete();
		Logger.error(MainFriendFragment.TAG,
				"------------onErrorResponse--------------");
		// A null error or one with no message falls back to the fixed text "request fail", so a
		// toast is always shown.
		if ((paramVolleyError == null) || (paramVolleyError.getMessage() == null)) {
			Toast.makeText(fragment.activity, "request fail", Toast.LENGTH_SHORT).show();
		} else {
			String message = paramVolleyError.getMessage();
			Logger.error(MainFriendFragment.TAG, message);
			Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
		}
	}
}
