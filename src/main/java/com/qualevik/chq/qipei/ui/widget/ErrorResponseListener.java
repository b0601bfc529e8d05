/*
 * Volley error callback for a ProductItemView request. It dismisses the owner's progress
 * indicator, then shows the error's message in a short toast, or "request fail" when the error or
 * its message is null.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ErrorResponseListener implements Response.ErrorListener {

	final ProductItemView owner;

	ErrorResponseListener(ProductItemView owner) {
		this.owner=owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		owner.dismissProgress();
		if (error != null && error.getMessage() != null) {
			Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(owner.context, "request fail", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
