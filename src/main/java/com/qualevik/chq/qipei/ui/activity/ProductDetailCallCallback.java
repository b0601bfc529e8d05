/*
 * Receives a phone number chosen through a selection callback and starts a direct call to it with
 * ACTION_CALL. It then calls followCompany, stores the number in callNumber and sets callPending.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.qualevik.chq.qipei.util.SelectionCallback;

class ProductDetailCallCallback implements SelectionCallback {

    final ProductDetailActivity activity;

    ProductDetailCallCallback(ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String value, int id) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + value));
        activity.activityContext.startActivity(intent);
        activity.followCompany();
        activity.callNumber = value;
        activity.callPending = true;
    }
}
