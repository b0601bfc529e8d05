/*
 * Forwards a view click on the publish message screen to the activity's onSubmitClicked method.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PublishMessageSubmitClickListener implements View.OnClickListener {

    final PublishMessageActivity_ activity;

    PublishMessageSubmitClickListener(PublishMessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onSubmitClicked();
    }
}
