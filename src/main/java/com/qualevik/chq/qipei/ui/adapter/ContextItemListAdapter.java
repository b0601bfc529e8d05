/*
 * Factory for an ItemListAdapter whose inherited context field is set at construction, since the
 * parent's getView needs it to create rows.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ContextItemListAdapter extends ItemListAdapter {

	private Context context;

	private ContextItemListAdapter(Context context) {
		this.context = context;
		init();
	}

	public static ContextItemListAdapter newInstance(Context context) {
		return new ContextItemListAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
