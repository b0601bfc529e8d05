/*
 * Forwards a grid cell's toggle click to the adapter's PhotoCheckListener with that cell's delete
 * button. The view's tag must hold the Integer position set in PhotoGridAdapter.getView; the click
 * is dropped if photos or the listener is null or the position is past the list.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ToggleButton;

class PhotoCheckClickListener implements android.view.View.OnClickListener {
    final PhotoGridAdapter owner;

    ImageButton button;


    public PhotoCheckClickListener(PhotoGridAdapter owner, ImageButton deleteButton) {
        this.owner = owner;
        this.button = deleteButton;
    }


    @Override
    public void onClick(View view) {
        if (view instanceof android.widget.ToggleButton) {
            ToggleButton button = (ToggleButton) view;

            int position = (Integer) button.getTag();
            if (owner.photos != null && owner.checkListener != null && position < owner.photos.size()) {
                this.owner.checkListener.onCheckChanged(button, position, button.isChecked(), this.button);
            }
        }
    }

}
