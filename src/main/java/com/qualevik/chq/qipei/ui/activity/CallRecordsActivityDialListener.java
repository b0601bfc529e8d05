package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.qualevik.chq.qipei.ui.widget.IdNameListener;

final class CallRecordsActivityDialListener
    implements IdNameListener
{

    CallRecordsActivityDialListener(CallRecordsActivity callrecordsactivity)
    {
        activity = callrecordsactivity;
    }

    @Override
    public void onUserPicked(long l, String s)
    {
        // The number, user id and upload flag are stored before the dialer opens.
        activity.phoneNumber = s;
        activity.pendingUpload = true;
        activity.callToUserId = l;
        // ACTION_DIAL only fills in the number. The user still has to place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse((new StringBuilder("tel:")).append(activity.phoneNumber).toString()));
        intent.setFlags(0x10000000);
        activity.activityContext.startActivity(intent);
    }

    private final CallRecordsActivity activity;
}
