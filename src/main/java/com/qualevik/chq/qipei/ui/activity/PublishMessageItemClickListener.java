/*
 * Forwards item taps on the publish message screen to onPhotoClicked with only the tapped
 * position; the parent, view and row id are ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class PublishMessageItemClickListener
        implements AdapterView.OnItemClickListener {

    final PublishMessageActivity_ activity;

    PublishMessageItemClickListener(PublishMessageActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.onPhotoClicked(position);
    }
}
