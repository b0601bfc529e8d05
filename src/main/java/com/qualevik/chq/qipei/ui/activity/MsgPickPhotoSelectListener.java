/*
 * Reacts to a photo's check toggle in the picker: it adds or removes the photo at pos in the
 * static PickPhotoAdapter.selectedPhotos, shows or hides its marker image, and refreshes the done
 * button, refusing new checks once activity.maxCount photos are selected.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.PhotoCheckListener;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;

class MsgPickPhotoSelectListener implements PhotoCheckListener {
    final MsgPickPhotoActivity activity;

    MsgPickPhotoSelectListener(MsgPickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckChanged(ToggleButton v, int pos, boolean isChecked, ImageButton iv) {
        // At the limit every toggle is reset to unchecked and deselectPhoto is tried; if it
        // returns false, the max-count hint shows and the done button is not refreshed.
        if (PickPhotoAdapter.selectedPhotos.size() >= activity.maxCount) {
            v.setChecked(false);
            iv.setVisibility(View.GONE);
            if (!activity.deselectPhoto(activity.photos.get(pos))) {
                Toast.makeText(activity, activity.getString(R.string.hint_selected_max_count), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (isChecked) {
                iv.setVisibility(View.VISIBLE);
                PickPhotoAdapter.selectedPhotos.add(activity.photos.get(pos));
            } else {
                iv.setVisibility(View.GONE);
                PickPhotoAdapter.selectedPhotos.remove(activity.photos.get(pos));
            }

            activity.updateDoneButton();
        }

    }
}
