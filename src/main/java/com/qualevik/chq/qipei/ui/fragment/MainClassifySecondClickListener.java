/*
 * Click listener that only forwards the tap to the fragment's onAccessoriesClick, whatever view
 * was clicked.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.view.View;

class MainClassifySecondClickListener implements View.OnClickListener {
	final MainClassifyFragment_ fragment;

	MainClassifySecondClickListener(MainClassifyFragment_ fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View paramView) {
		fragment.onAccessoriesClick();
	}
}
