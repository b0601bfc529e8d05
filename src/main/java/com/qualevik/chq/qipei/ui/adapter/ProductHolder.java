package com.qualevik.chq.qipei.ui.adapter;

import android.widget.ImageView;

/**
 * Row holder for ProductAdapter; image is found once at inflation and reused when the row is
 * rebound.
 */
public class ProductHolder {
	final ProductAdapter adapter;
	
	public ProductHolder(final ProductAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView image;
}
