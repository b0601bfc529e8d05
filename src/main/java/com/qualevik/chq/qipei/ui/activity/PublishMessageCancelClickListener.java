/*
 * Closes the publish screen's popup window and clears the animation on the popup layout.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class PublishMessageCancelClickListener implements View.OnClickListener {

    final PublishMessageActivity activity;

    PublishMessageCancelClickListener(PublishMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupLayout.clearAnimation();
    }
}
