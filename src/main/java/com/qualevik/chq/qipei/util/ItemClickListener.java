/*
 * Turns a list dialog's clicked position into the matching string, using the same items array that
 * was passed to setItems, so the position always indexes that array.
 */
package com.qualevik.chq.qipei.util;

import android.content.DialogInterface;

final class ItemClickListener implements DialogInterface.OnClickListener {
    final SelectionCallback callback;
    final String[] items;

    ItemClickListener(SelectionCallback callback, String[] items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        callback.onResult(items[position], position);
    }
}
