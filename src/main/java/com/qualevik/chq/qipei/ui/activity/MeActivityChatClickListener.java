/*
 * Click handler that forwards every click, whatever the view, to openChat on the held MeActivity_.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityChatClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityChatClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openChat();
    }
}
