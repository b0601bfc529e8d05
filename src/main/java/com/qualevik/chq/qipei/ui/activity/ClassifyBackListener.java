/*
 * Click listener that returns to the previous screen by calling goBack on its ClassifyActivity_.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class ClassifyBackListener
        implements View.OnClickListener {
    final ClassifyActivity_ activity;

    ClassifyBackListener(ClassifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
