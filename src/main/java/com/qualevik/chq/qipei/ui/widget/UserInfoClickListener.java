/*
 * Click listener that calls redial on the UserInfoItemView it was built with, on every click.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    
    final UserInfoItemView owner;
    
    UserInfoClickListener(UserInfoItemView item) {
        owner = item;
    }

    @Override
    public void onClick(View view) {
        owner.redial();
    }
    
}
