/*
 * Receives a grid photo's toggle, position, new checked state and that cell's delete button.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.widget.ImageButton;
import android.widget.ToggleButton;

public interface PhotoCheckListener {

	void onCheckChanged(ToggleButton toggleButton, int position, boolean isChecked,
			ImageButton button);
}
