/*
 * FragmentActivity counterpart of BaseActivity. It has the same stack tracking, request
 * cancelling, single progress dialog, Intent helpers, network-checked requests and login prompt.
 * Umeng gets session calls only, with no page start or end, and requests are queued without the
 * URL argument.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

public class BaseFragmentActivity extends FragmentActivity
{
    static final String tag = BaseFragmentActivity.class.getSimpleName();

    protected Context activityContext;
    protected Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // activityContext is assigned only after super.onCreate and the stack push, so it is still
        // null while super.onCreate runs.
        super.onCreate(savedInstanceState);
        ActivityStackUtil.push(this);

        activityContext = this;
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Umeng is told only about the session here; no page-level events are reported.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        RequestManager.cancel(this);
        ActivityStackUtil.remove(this);
    }

    public void showProgress(String content)
    {
        // Built once, so the text passed on later calls is not used, just as in BaseActivity.
        if (progressDialog == null)
        {
            progressDialog = DialogUtil.createProgressDialog(this, content, true);
        }
        if (!progressDialog.isShowing())
        {
            progressDialog.show();
        }
    }

    public void dismissProgress()
    {
        if (progressDialog != null)
        {
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
        }

    }

    public void openActivity(Class<?> cls)
    {
        openActivityWithExtras(cls, null);
    }

    protected void openActivityWithExtras(Class<?> cls, Bundle extras)
    {
        Intent intent = new Intent(this, cls);
        if (extras != null)
        {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode)
    {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    protected void requestWithProgress(Request<?> request, boolean hasProgress, String progressText)
    {
        // With no network a toast is shown and the request is neither sent nor paired with a
        // progress dialog.
        if (NetworkUtils.isNetworkAvailable(this))
        {
            if (hasProgress)
            {
                showProgress(progressText);
            }
            this.sendRequest(request);
        }
        else
        {
            Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
        }
    }

    public void sendRequest(Request<?> request)
    {
        // Passes null where BaseActivity passes the request URL, and this as the context.
        RequestManager.addRequest(request, null, this);
    }

    protected ErrorListener createErrorListener()
    {
        return new BaseFragmentErrorListener(this);
    }

    public boolean ensureLoggedIn()
    {
        // Returns true when there is no user and the login dialog was shown, and false otherwise.
        App_userModel user = QiPeiApplication.getCurrentUser(activityContext);
        if (user == null)
        {
            String title = getString(R.string.please_login);
            String message = getString(R.string.please_login_msg);

            DialogUtil.showConfirmDialog(activityContext, title, message, new BaseFragmentLoginClickListener(this));
            return true;
        }
        else
        {
            return false;
        }
    }
}
