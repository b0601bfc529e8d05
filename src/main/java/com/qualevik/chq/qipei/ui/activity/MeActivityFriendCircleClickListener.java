/*
 * Click handler that calls openFriendCircle on the held MeActivity_ for a click on any view it is
 * set on.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityFriendCircleClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityFriendCircleClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openFriendCircle();
    }
}
