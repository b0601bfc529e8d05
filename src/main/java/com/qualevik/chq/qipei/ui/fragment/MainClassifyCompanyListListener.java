/*
 * Volley success listener for the classify screen: each raw response is cast to
 * RespCompanyListModel and handed to MainClassifyFragment.onCompaniesLoaded.
 */
package com.qualevik.chq.qipei.ui.fragment;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;

class MainClassifyCompanyListListener implements Response.Listener {
	final MainClassifyFragment fragment;

	MainClassifyCompanyListListener(MainClassifyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object paramObject) {
		// Any other response type throws ClassCastException at this cast.
		deliverCompanyList((RespCompanyListModel) paramObject);
	}

	public void deliverCompanyList(RespCompanyListModel respCompanyListModel) {
		fragment.onCompaniesLoaded(respCompanyListModel);
	}
}
