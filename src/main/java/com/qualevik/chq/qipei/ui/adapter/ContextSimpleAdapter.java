package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Private constructor. newInstance copies context into the SearchHistoryAdapter field named
 * context.
 */
public final class ContextSimpleAdapter extends SearchHistoryAdapter {

    private Context context;

    private ContextSimpleAdapter(Context context) {
        this.context = context;
        init();
    }

    public static ContextSimpleAdapter newInstance(Context context) {
        return new ContextSimpleAdapter(context);
    }

    private void init() {
        super.context = context;
    }

}
