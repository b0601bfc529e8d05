/*
 * List item click handler that passes only the clicked position to finishWithPosition on the held
 * MsgAlbumActivity_; the parent, view and row id are ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MsgAlbumItemClickListener implements AdapterView.OnItemClickListener {
    final MsgAlbumActivity_ activity;

    MsgAlbumItemClickListener(MsgAlbumActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.finishWithPosition(position);
    }

}
