/*
 * Dialog button handler that opens LoginActivity_ through the activity's openActivity, whichever
 * button was pressed. The dialog is not dismissed here.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.DialogInterface;

class BaseLoginRedirectListener implements DialogInterface.OnClickListener{
    final BaseActivity activity;
    BaseLoginRedirectListener(BaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openActivity(LoginActivity_.class);
    }
    
}
