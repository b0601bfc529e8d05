/*
 * Click listener that only forwards the tap to the fragment's onCommercialClick, ignoring which
 * view was clicked.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.view.View;

class MainClassifyFirstClickListener implements View.OnClickListener {
	final MainClassifyFragment_ fragment;

	MainClassifyFirstClickListener(MainClassifyFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View paramView) {
		fragment.onCommercialClick();
	}
}
