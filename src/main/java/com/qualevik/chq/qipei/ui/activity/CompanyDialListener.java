package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.qualevik.chq.qipei.util.SelectionCallback;

class CompanyDialListener
        implements SelectionCallback {
    final CompanyDetailActivity activity;

    CompanyDialListener(CompanyDetailActivity activity) {
        this.activity = activity;
    }

    // Opens the dialer with the chosen number and remembers it for the call record
    @Override
    public void onResult(String number, int position) {
        // The position argument is ignored. Only the chosen number is used.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        // setFlags replaces any flags already set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.context.startActivity(intent);
        activity.reportPageView();
        activity.phoneNumber = number;
        activity.needUploadCallRecord = true;
    }
}
