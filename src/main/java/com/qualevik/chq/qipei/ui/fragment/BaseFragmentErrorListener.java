/*
 * Reports a failed Volley request for a BaseFragment. It closes the fragment's progress dialog,
 * logs the error under the base tag and shows a short toast in the fragment's activity.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Error listener
 */
class BaseFragmentErrorListener implements Response.ErrorListener {
    /**
     * The fragment that owns the progress dialog and whose activity hosts the toast.
     */
    final BaseFragment fragment;

    BaseFragmentErrorListener(final BaseFragment base) {
        this.fragment = base;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.dismissProgressDialog();
        Logger.error(BaseFragment.logTag, "------------onErrorResponse--------------");

        // A null error and an error without a message both fall back to the fixed "request fail"
        // text, so the user sees a toast in every case.
        if (volleyError != null && volleyError.getMessage() != null) {
            String message = volleyError.getMessage();
            Logger.error(BaseFragment.logTag, message);
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getActivity(), "request fail", Toast.LENGTH_SHORT).show();
        }
    }


}
