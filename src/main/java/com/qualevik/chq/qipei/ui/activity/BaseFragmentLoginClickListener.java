/*
 * Dialog button handler that opens LoginActivity_ from the held BaseFragmentActivity whichever
 * button was pressed, since the which argument is ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.DialogInterface;

class BaseFragmentLoginClickListener implements DialogInterface.OnClickListener {
    final BaseFragmentActivity activity;

    BaseFragmentLoginClickListener(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openActivity(LoginActivity_.class);
    }
}
