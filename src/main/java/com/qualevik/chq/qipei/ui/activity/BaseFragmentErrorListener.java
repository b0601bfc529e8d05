/*
 * Reports a failed Volley request for a BaseFragmentActivity by hiding its progress indicator,
 * logging the error and showing a short toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

class BaseFragmentErrorListener implements Response.ErrorListener {
    final BaseFragmentActivity activity;

    BaseFragmentErrorListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        Logger.error(BaseFragmentActivity.tag, "------------onErrorResponse--------------");
        // The error and its message may each be null; either case shows the generic fail text
        // instead of a message.
        if (error != null && error.getMessage() != null) {
            String msg = error.getMessage();
            Logger.error(BaseFragmentActivity.tag, msg);
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "request fail", Toast.LENGTH_SHORT).show();
        }
    }
}
