/*
 * Receives the chosen account type and shows its text in accountTypeView while storing its id in
 * accountType.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.util.SelectionCallback;

class RegistSelectionCallback implements SelectionCallback {

    final RegistActivity activity;

    RegistSelectionCallback(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value, int id) {
        activity.accountTypeView.setText(value);
        activity.accountType = id;
    }
}
