/*
 * Gives MoneyRecordAdapter, which declares no constructor, a Context before any getView call.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Use newInstance. The private constructor copies context into the superclass field.
 */
public final class ContextMoneyRecordAdapter extends MoneyRecordAdapter {

	/**
	 * Shadows the superclass field of the same name; the super.context assigned in init is the one
	 * getView reads.
	 */
	private Context context;

	private ContextMoneyRecordAdapter(Context context) {
		this.context = context;
		init();
	}

	public static ContextMoneyRecordAdapter newInstance(Context context) {
		return new ContextMoneyRecordAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
