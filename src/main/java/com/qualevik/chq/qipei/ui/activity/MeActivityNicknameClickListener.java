/*
 * Click handler that calls showNicknameEditor on the held MeActivity_ for any click, ignoring the
 * view argument.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MeActivityNicknameClickListener implements View.OnClickListener {
    final MeActivity_ activity;

    MeActivityNicknameClickListener(MeActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showNicknameEditor();
    }
}
