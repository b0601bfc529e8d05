/*
 * Factory subclass of SmallAdAdapter: getInstance_ builds one from a context, keeps its own
 * reference to it and runs an empty init_ step.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;

public final class SmallAdAdapter_
        extends SmallAdAdapter {

    private Context context_;

    private SmallAdAdapter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static SmallAdAdapter_ getInstance_(Context context) {
        return new SmallAdAdapter_(context);
    }

    private void init_() {
    }

}
