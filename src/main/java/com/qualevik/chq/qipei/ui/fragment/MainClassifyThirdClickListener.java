/*
 * Click listener that only forwards the tap to the fragment's onPassengerCarClick, whatever view
 * was clicked.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.view.View;

class MainClassifyThirdClickListener implements View.OnClickListener {
	final MainClassifyFragment_ fragment;

	MainClassifyThirdClickListener(MainClassifyFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View paramView) {
		fragment.onPassengerCarClick();
	}
}
