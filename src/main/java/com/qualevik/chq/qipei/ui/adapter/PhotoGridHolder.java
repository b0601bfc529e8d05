/*
 * Caches one photo grid cell's image, toggle and delete button, stored as the cell view's tag for
 * reuse.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

class PhotoGridHolder {
    final PhotoGridAdapter adapter;

    PhotoGridHolder(PhotoGridAdapter adapter) {
        this.adapter = adapter;
    }

    public ImageView image;
    public ToggleButton checkBox;
    public ImageButton deleteButton;

}
