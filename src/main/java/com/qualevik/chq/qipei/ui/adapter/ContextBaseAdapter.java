package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Use newInstance. The private constructor copies context into the superclass field.
 */
public final class ContextBaseAdapter extends BaseContextAdapter {

	private Context context;

	private ContextBaseAdapter(Context context) {
		this.context = context;
		init();
	}

	public static ContextBaseAdapter newInstance(Context context) {
		return new ContextBaseAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
