/*
 * Volley success listener that casts each classify response to RespGetClassifyModel and passes it
 * to MainClassifyFragment.onClassifyLoaded.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespGetClassifyModel;

class MainClassifyResponseListener implements Response.Listener {
	final MainClassifyFragment fragment;

	MainClassifyResponseListener(MainClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object paramObject) {
		// A response of another type throws ClassCastException here.
		deliverClassify((RespGetClassifyModel) paramObject);
	}

	public void deliverClassify(RespGetClassifyModel classify) {
		fragment.onClassifyLoaded(classify);
	}
}
