/*
 * Click listener for the delete button that takes the owning PhoneItem out of the parent view set
 * through setParent.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class RemovePhoneClickListener
        implements View.OnClickListener {
    final PhoneItem owner;

    RemovePhoneClickListener(PhoneItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.removeFromParent();
    }
}
