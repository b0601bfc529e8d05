/*
 * Factory for a ProductListAdapter whose inherited context field is set at construction, so the
 * parent's getView can create product rows.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ContextProductListAdapter extends ProductListAdapter {

    private Context context;

    private ContextProductListAdapter(Context context) {
        this.context = context;
        init();
    }

    public static ContextProductListAdapter newInstance(Context context) {
        return new ContextProductListAdapter(context);
    }

    private void init() {
        super.context = context;
    }

}
