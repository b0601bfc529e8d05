/*
 * Click listener that returns to the previous screen by calling goBack on the AboutActivity_ it
 * was built with.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;

class AboutClickListener
        implements View.OnClickListener {
    final AboutActivity_ activity;

    AboutClickListener(AboutActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.goBack();
    }
}
