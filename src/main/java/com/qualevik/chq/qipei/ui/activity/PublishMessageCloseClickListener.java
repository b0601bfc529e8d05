/*
 * Keeps one PublishMessageActivity_ and ignores the clicked View, so attaching it to any close
 * control produces the same onCancelClicked call.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PublishMessageCloseClickListener implements View.OnClickListener {

    final PublishMessageActivity_ activity;

    PublishMessageCloseClickListener(PublishMessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards this click to the activity's cancel handler.
        activity.onCancelClicked();
    }
}
