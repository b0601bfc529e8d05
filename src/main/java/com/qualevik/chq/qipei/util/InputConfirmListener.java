/*
 * When the dialog's positive button fires, reads the EditText's current text and forwards it to
 * the callback with the button id, which here is DialogInterface.BUTTON_POSITIVE rather than a
 * list index.
 */
package com.qualevik.chq.qipei.util;

import android.content.DialogInterface;
import android.widget.EditText;

final class InputConfirmListener implements DialogInterface.OnClickListener {
    final EditText editText;
    final SelectionCallback callback;

    InputConfirmListener(EditText editText, SelectionCallback callback) {
        this.editText = editText;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String text = editText.getText().toString();
        callback.onResult(text, i);
    }
}
