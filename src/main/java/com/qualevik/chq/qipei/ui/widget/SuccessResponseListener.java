/*
 * Volley success callback for a ProductItemView request. It casts the response to RespBaseModel,
 * which throws ClassCastException for any other type, and hands it to onDeleteResponse.
 */
package com.qualevik.chq.qipei.ui.widget;

import com.android.volley.Response;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

class SuccessResponseListener implements Response.Listener {

	final ProductItemView target;

	SuccessResponseListener(ProductItemView target) {
		this.target = target;
	}

	@Override
	public void onResponse(final Object response) {
		handleResponse((RespBaseModel) response);
	}

	public void handleResponse(RespBaseModel resp) {
		target.onDeleteResponse(resp);
	}
}
