/*
 * Keeps the pay amount field in money form while typing. It allows at most two decimals, turns a
 * lone "." into "0.", and accepts a leading 0 only when a point follows it.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class PayAmountTextWatcher implements TextWatcher {

    final PayActivity activity;

    PayAmountTextWatcher(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Digits after the point are length minus 1 minus indexOf. For example, "12.345" has
            // 3, so it is cut at indexOf+3 to "12.34", with the cursor at the end.
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                activity.amountEdit.setText(s);
                activity.amountEdit.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            activity.amountEdit.setText(s);
            activity.amountEdit.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            // For example, "05" is reset to "0" with the cursor after it, while "0.5" passes. Each
            // setText runs this watcher again on the new text.
            if (!s.toString().substring(1, 2).equals(".")) {
                activity.amountEdit.setText(s.subSequence(0, 1));
                activity.amountEdit.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
