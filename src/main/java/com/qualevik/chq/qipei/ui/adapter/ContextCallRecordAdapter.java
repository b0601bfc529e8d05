/*
 * Factory for a CallRecordAdapter whose inherited context field is set at construction, since the
 * parent's getView needs it to create rows.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ContextCallRecordAdapter extends CallRecordAdapter {

	private Context context;

	private ContextCallRecordAdapter(Context context) {
		this.context = context;
		init();
	}

	public static ContextCallRecordAdapter newInstance(Context context) {
		return new ContextCallRecordAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
