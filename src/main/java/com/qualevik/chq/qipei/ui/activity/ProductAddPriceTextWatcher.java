/*
 * Keeps the product price field in money form while typing. It allows two decimals at most, turns
 * a lone "." into "0.", and lets a leading 0 stand only before a point.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ProductAddPriceTextWatcher implements TextWatcher {

    final ProductAddActivity activity;

    ProductAddPriceTextWatcher(ProductAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // For example, "9.999" has 3 digits after the point (length 5 minus 1 minus index 1),
            // so it becomes "9.99" with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                activity.priceInput.setText(s);
                activity.priceInput.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            // A lone "." becomes "0.", and the cursor is placed after the point at index 2.
            s = "0" + s;
            activity.priceInput.setText(s);
            activity.priceInput.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example, "07" is cut back to "0", while "0.7" is kept. Each setText triggers
            // this watcher again on the new text.
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.priceInput.setText(s.subSequence(0, 1));
                activity.priceInput.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
