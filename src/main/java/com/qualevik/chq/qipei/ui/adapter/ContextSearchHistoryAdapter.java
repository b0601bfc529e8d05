/*
 * Supplies SearchHistoryAdapter with the Context its getView needs to create TitleTextItemView
 * rows; the base class has no constructor that takes one.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

/**
 * Private constructor. newInstance copies context into the SearchHistoryAdapter field named
 * context.
 */
public final class ContextSearchHistoryAdapter extends SearchHistoryAdapter {

    /**
     * Shadows the inherited field, which is why init must write super.context explicitly.
     */
    private Context context;

    private ContextSearchHistoryAdapter(Context context) {
        this.context = context;
        init();
    }

    public static ContextSearchHistoryAdapter newInstance(Context context) {
        return new ContextSearchHistoryAdapter(context);
    }

    private void init() {
        super.context = context;
    }

}
