/*
 * Passes the parsed delete response to its CompanyPicView, whose handler the subclass reposts to
 * the main thread.
 */
package com.qualevik.chq.qipei.ui.widget;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class PicResponseListener
		implements Response.Listener<RespBaseModel> {
	final CompanyPicView owner;

	PicResponseListener(CompanyPicView owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(RespBaseModel response) {
        owner.handleDeleteResponse(response);
    }
}
