/*
 * Wraps TradeRecordAdapter creation so the Context is in place as soon as newInstance returns.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Private constructor. newInstance copies context into the TradeRecordAdapter field.
 */
public final class ContextTradeRecordAdapter extends TradeRecordAdapter {

	/**
	 * Has the same name as the inherited field; only the super. assignment in init reaches the
	 * superclass copy.
	 */
	private Context context;

	private ContextTradeRecordAdapter(Context context) {
		this.context = context;
		init();
	}

	public static ContextTradeRecordAdapter newInstance(Context context) {
		return new ContextTradeRecordAdapter(context);
	}

	private void init() {
		super.context = context;
	}

}
