/*
 * Factory for a PickPhotoAdapter: the context builds the parent's image loader, then fills the
 * parent's context field, which getView uses to inflate cells.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ContextPickPhotoAdapter extends PickPhotoAdapter {

	private Context context;

	private ContextPickPhotoAdapter(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public static ContextPickPhotoAdapter newInstance(Context context) {
		return new ContextPickPhotoAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
