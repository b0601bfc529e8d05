/*
 * Sends a click in a message's picture grid to MessageItemView_.onPicClick.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * The clicked item index is passed on unchanged as the picture position.
 */
class PicItemClickListener
        implements android.widget.AdapterView.OnItemClickListener {
    /**
     * The row that owns the grid. Each row creates its own listener.
     */
    final MessageItemView_ holder;

    PicItemClickListener(MessageItemView_ holder) {
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        holder.onPicClick(i);
    }
}
