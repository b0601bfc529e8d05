package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PublishMessageRefreshClickListener implements View.OnClickListener {

    final PublishMessageActivity_ activity;

    PublishMessageRefreshClickListener(PublishMessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Forwards this click to the activity's cancel handler.
        activity.onCancelClicked();
    }
}
