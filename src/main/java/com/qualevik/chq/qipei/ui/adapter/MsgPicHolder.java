package com.qualevik.chq.qipei.ui.adapter;

import android.widget.ImageView;

/**
 * Row holder for MsgPicAdapter; image is set when a row is inflated and read on each rebind.
 */
class MsgPicHolder {
	final MsgPicAdapter adapter;
	
	MsgPicHolder(final MsgPicAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView image;
}
