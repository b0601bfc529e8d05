/*
 * Handles a failed delete request: it closes the owner's progress dialog, then shows the error
 * message, or "request fail" when the error or its message is null.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PicErrorListener
        implements Response.ErrorListener {
    final CompanyPicView owner;

    PicErrorListener(CompanyPicView owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.dismissProgress();
        if (error == null || error.getMessage() == null) {
            Toast.makeText(owner.context, "request fail", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(owner.context, error.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
