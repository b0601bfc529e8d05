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
    public void onResult(String s, int i) {
        // The index argument is ignored. Only the chosen number is used.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder()).append("tel:").append(s).toString()));
        // 0x10000000 is FLAG_ACTIVITY_NEW_TASK. setFlags replaces any flags already set.
        intent.setFlags(0x10000000);
        ((CompanyDetailActivity) activity).context.startActivity(intent);
        activity.reportPageView();
        activity.phoneNumber = s;
        activity.needUploadCallRecord = true;
    }
}
