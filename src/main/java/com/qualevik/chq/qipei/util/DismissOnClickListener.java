/*
 * A click listener that dismisses the dialog given at construction; DialogUtil attaches it to the
 * cancel button of its custom confirm layout.
 */
package com.qualevik.chq.qipei.util;

import android.app.Dialog;
import android.view.View;

final class DismissOnClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissOnClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
