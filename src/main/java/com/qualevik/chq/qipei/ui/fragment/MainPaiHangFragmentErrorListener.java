/*
 * Handles a failed request for a MainPaiHangFragment. It closes the progress dialog and any
 * running pull-to-refresh, logs the error, and shows the error message as a short toast, or
 * "request fail" when there is no message.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

/**
 * Error listener
 */
class MainPaiHangFragmentErrorListener implements Response.ErrorListener {

    final MainPaiHangFragment fragment;

    MainPaiHangFragmentErrorListener(final MainPaiHangFragment paiHangFragment) {
        this.fragment = paiHangFragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        fragment.dismissProgressDialog();

        // 刷新关闭
        if (fragment.listView != null && fragment.listView.isRefreshing()) {
            fragment.listView.onRefreshComplete();
        }

        Logger.error(MainPaiHangFragment.TAG, "------------onErrorResponse--------------");

        // A null error and a null message both lead to the fixed fallback text.
        if (volleyError != null && volleyError.getMessage() != null) {
            String message = volleyError.getMessage();
            Logger.error(MainPaiHangFragment.TAG, message);
            Toast.makeText(fragment.activity, message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.activity, "request fail", Toast.LENGTH_SHORT).show();
        }


    }

}
