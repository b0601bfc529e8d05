package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Private constructor. newInstance copies context into the BaseViewAdapter field.
 */
public final class ContextBaseViewAdapter extends BaseViewAdapter {

	private Context context;

	private ContextBaseViewAdapter(Context context) {
		this.context = context;
		init();
	}

	public static ContextBaseViewAdapter newInstance(Context context) {
		return new ContextBaseViewAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
