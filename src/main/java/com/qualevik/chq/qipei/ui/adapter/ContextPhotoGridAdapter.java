/*
 * Factory for a PhotoGridAdapter whose inherited context is set at construction; setup later casts
 * that context to an Activity, so an Activity must be passed.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class ContextPhotoGridAdapter extends PhotoGridAdapter {

    private Context context;

    private ContextPhotoGridAdapter(Context context) {
        this.context = context;
        init();
    }

    public static ContextPhotoGridAdapter newInstance(Context context) {
        return new ContextPhotoGridAdapter(context);
    }

    private void init() {
        super.context = context;
    }

}
