/*
 * Volley error callback for a BaseActivity. It hides the progress indicator, logs the failure
 * under BaseActivity.tag, and shows a short toast with the error's message.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.qualevik.chq.qipei.util.Logger;

class BaseActivityErrorListener implements Response.ErrorListener{
    final BaseActivity activity;
    
    BaseActivityErrorListener(BaseActivity activity){
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        activity.dismissProgress();
        Logger.error(BaseActivity.tag, "------------onErrorResponse--------------");
        
        String errorMessage;
        // A null error and an error with a null message both take the fallback branch, so the
        // toast text is never null.
        if (error != null && error.getMessage() != null) {
            errorMessage = error.getMessage();
            Logger.error(BaseActivity.tag, errorMessage);
            Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(activity, "request fail", Toast.LENGTH_SHORT).show();
        }
    }
}
