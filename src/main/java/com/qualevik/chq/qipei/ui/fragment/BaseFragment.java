package com.qualevik.chq.qipei.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.NetworkUtils;

/**
 * Base for the app's fragments. It shares one progress dialog, activity launch helpers, and
 * network-checked request sending.
 */
public class BaseFragment extends Fragment {

    protected static final String logTag = BaseFragment.class.getSimpleName();

    protected Dialog progressDialog;

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause. logTag is static and built from BaseFragment, so every
        // subclass passes the same tag, not its own class name.
        com.umeng.analytics.MobclickAgent.onPageStart(logTag);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd(logTag);
    }

    /**
     * The dialog is built once and reused. The text only takes effect on the first call; later
     * calls with other text still show the first text.
     */
    public void showProgressDialog(String text) {
        if (progressDialog == null) {
            progressDialog = DialogUtil.createProgressDialog(this.getActivity(),
                    text, true);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 打开目标activity
     * @param target 目标activity class
     */
    protected void openActivity(Class target) {
        this.openActivity(target, null);
    }

    /**
     * 打开目标activity
     * @param target 目标activity class
     * @param extras 需要传递的参数
     */
    protected void openActivity(Class target, Bundle extras) {
        Intent intent = new Intent(this.getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class target, Bundle extras, int code) {
        Intent intent = new Intent(this.getActivity(), target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, code);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RequestManager.cancel(this);
    }

    protected void sendRequest(Request<?> request,
                               boolean showProgress, String showText) {
        // A null request is ignored. With no network only a toast appears and no listener is
        // called, so callers get no response or error callback.
        if (request != null) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                if (showProgress) {
                    // The dialog is shown before the request is queued, so a fast response can
                    // always find it to dismiss.
                    showProgressDialog(showText);
                }
                this.executeRequest(request);
            } else {
                Toast.makeText(this.getActivity(),
                        R.string.network_unavailable,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Package-private so subclasses can override it to queue the request on another thread.
     */
    void executeRequest(Request<?> request) {
        RequestManager.addRequest(request, request.getUrl(), this.getActivity());
    }

    protected Response.ErrorListener createErrorListener() {
        return new BaseFragmentErrorListener(this);
    }
}
