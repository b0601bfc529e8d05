/*
 * Click handler that calls close on the held MsgAlbumActivity_ for any click, ignoring which view
 * fired.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class MsgAlbumBackClickListener implements View.OnClickListener {
    final MsgAlbumActivity_ activity;

    MsgAlbumBackClickListener(MsgAlbumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.close();
    }
}
