/*
 * Click listener that opens the phone dialer with the owning PhoneItem's number filled in.
 * ACTION_DIAL does not place the call, and nothing happens when the number is null or empty.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

class DialClickListener
        implements View.OnClickListener {
    final PhoneItem owner;

    DialClickListener(PhoneItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (!TextUtils.isEmpty(owner.phone)) {
            final Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + owner.phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            owner.context.startActivity(intent);
        }
    }
}
