package com.qualevik.chq.qipei.ui.activity;

import android.text.TextUtils;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.SelectionCallback;

class CompanyAddressListener
        implements SelectionCallback {
    final CompanyDetailActivity activity;

    CompanyAddressListener(CompanyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String s, int i) {
        // An empty or null selection is replaced by a string resource, so addContact never gets
        // an empty value.
        if (TextUtils.isEmpty(s)) {
            s = ((CompanyDetailActivity) activity).context.getString(R.string.add_a_friend_default);
        }
        ((CompanyDetailActivity) activity).dialog = DialogUtil.createProgressDialog(((CompanyDetailActivity) activity).context, ((CompanyDetailActivity) activity).context.getString(R.string.is_sending_a_request), true);
        activity.addContact(s);
    }
}
