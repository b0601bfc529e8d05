/*
 * Checks the registration phone field after every edit and shows a yes or no icon at its right
 * end. The icon depends on whether CredentialUtils accepts the field's full text as a mobile
 * number.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.CredentialUtils;

class RegistPhoneTextWatcher implements TextWatcher {
    final RegistActivity activity;

    RegistPhoneTextWatcher(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        Drawable status = null;
        // Reads the whole field from the activity instead of using the Editable passed in.
        if (CredentialUtils.isMobileNumber(activity.phoneEditText.getText().toString())) {
            status = activity.context.getResources().getDrawable(
                    R.drawable.icon_yes);
        } else {
            status = activity.context.getResources().getDrawable(
                    R.drawable.icon_no);
        }
        // Bounds must be set because setCompoundDrawables draws a drawable at its current bounds;
        // here they are the drawable's minimum width and height.
        status.setBounds(0, 0, status.getMinimumWidth(),
                status.getMinimumHeight());
        activity.phoneEditText.setCompoundDrawables(null, null, status, null);
    }
}
