/*
 * Shared base for plain activities. It tracks each instance in ActivityStackUtil from create to
 * destroy, reports Umeng sessions and page views, and cancels the activity's requests on destroy.
 * It also holds one reusable progress dialog, Intent helpers and a network-checked request path.
 * ensureLoggedIn shows a login prompt when there is no current user.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

public class BaseActivity extends Activity
{
    /**
     * Static and fixed to "BaseActivity", so Umeng page start and end events from every subclass
     * carry this same name.
     */
    static final String tag = BaseActivity.class.getSimpleName();

    protected Context activityContext;
    protected Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Set before super.onCreate; subclasses and the request path use it as their Context.
        activityContext = this;
        super.onCreate(savedInstanceState);
        // Pairs with ActivityStackUtil.remove in onDestroy, so each created activity stays on the
        // stack until it is destroyed.
        ActivityStackUtil.push(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart(tag);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd(tag);
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Asks RequestManager to cancel requests for this activity before it leaves the stack.
        RequestManager.cancel(this);
        ActivityStackUtil.remove(this);
    }

    public void showProgress(String content)
    {
        // The dialog is built once, so content is used only on the first call. Example:
        // showProgress("A") followed later by showProgress("B") shows the dialog built with "A".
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

    protected void openActivity(Class<?> cls)
    {
        openActivityWithExtras(cls, null);
    }

    protected void openActivityForResult(Class<?> cls, int requestCode)
    {
        Intent intent = new Intent(this, cls);
        startActivityForResult(intent, requestCode);
    }

    protected void openActivityForResultWithExtras(Class<?> cls, Bundle extras, int requestCode)
    {
        Intent intent = new Intent(this, cls);
        if (extras != null)
        {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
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

    protected void requestWithProgress(Request<?> request, boolean hasProgress, String progressText)
    {
        // A null request is ignored silently, with no toast and no dialog.
        if (request != null)
        {
            if (NetworkUtils.isNetworkAvailable(this))
            {
                if (hasProgress)
                {
                    showProgress(progressText);
                }
                // This is a virtual call, so subclasses such as AboutActivity_ that override
                // sendRequest reroute the request onto their background executor.
                this.sendRequest(request);
            }
            else
            {
                // When offline, the request is dropped and no progress dialog is shown.
                Toast.makeText(this, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void sendRequest(Request<?> request)
    {
        // The request's own URL is passed alongside it, together with activityContext.
        RequestManager.addRequest(request, request.getUrl(), activityContext);
    }

    protected ErrorListener createErrorListener()
    {
        return new BaseActivityErrorListener(this);
    }

    public boolean ensureLoggedIn()
    {
        // Returns true when there is no current user and the login dialog was shown, and false
        // when a user is logged in.
        App_userModel user = QiPeiApplication.getCurrentUser(activityContext);
        if (user == null)
        {
            String title = getString(R.string.please_login);
            String message = getString(R.string.please_login_msg);

            DialogUtil.showConfirmDialog(activityContext, title, message, new BaseLoginRedirectListener(this));
            return true;
        }
        else
        {
            return false;
        }
    }
}
