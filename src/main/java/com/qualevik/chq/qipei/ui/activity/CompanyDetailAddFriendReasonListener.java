package com.qualevik.chq.qipei.ui.activity;

import android.text.TextUtils;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.SelectionCallback;

class CompanyDetailAddFriendReasonListener
        implements SelectionCallback {
    final CompanyDetailActivity activity;

    CompanyDetailAddFriendReasonListener(CompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String reason, int position) {
        // An empty or null selection is replaced by a string resource, so addContact never gets
        // an empty value.
        if (TextUtils.isEmpty(reason)) {
            reason = activity.context.getString(R.string.add_a_friend_default);
        }
        activity.dialog = DialogUtil.createProgressDialog(activity.context, activity.context.getString(R.string.is_sending_a_request), true);
        activity.addContact(reason);
    }
}
