/*
 * Watches the phone field and, after each edit, replaces the drawable at the end of phoneInput
 * according to CredentialUtils.isMobileNumber on the field's whole current text. The before and on
 * change hooks do nothing.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.CredentialUtils;

class ForgetPwdTextWatcher implements TextWatcher {
    final ForgetPwdActivity activity;
    
    ForgetPwdTextWatcher(ForgetPwdActivity activity){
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
        // A number that passes isMobileNumber shows star_off; anything else shows star_on.
        Drawable status = null;
        // The text is read from activity.phoneInput rather than from s, so the icon follows that
        // field even if this watcher is attached elsewhere.
        if(CredentialUtils.isMobileNumber( activity.phoneInput.getText().toString())){
            status = activity.context.getResources().getDrawable( R.drawable.star_off);
        }else{
            status = activity.context.getResources().getDrawable( R.drawable.star_on);
        }
        // setCompoundDrawables draws nothing for a drawable without bounds, so each one is sized
        // here to its minimum width and height.
        status.setBounds(0, 0, status.getMinimumWidth(), status.getMinimumHeight());
        // Only the right slot is set; passing null clears any left, top or bottom drawable.
        activity.phoneInput.setCompoundDrawables(null, null, status, null);
    }
    
}
