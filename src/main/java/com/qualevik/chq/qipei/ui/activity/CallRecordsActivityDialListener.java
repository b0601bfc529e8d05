/*
 * Handles a user being picked from the call records: it stores the number, user id and a
 * pending-upload flag on the activity, then opens the system dialer with that number filled in but
 * does not place the call.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.net.Uri;

import com.qualevik.chq.qipei.ui.widget.IdPhoneListener;

final class CallRecordsActivityDialListener
    implements IdPhoneListener
{

    CallRecordsActivityDialListener(CallRecordsActivity callrecordsactivity)
    {
        activity = callrecordsactivity;
    }

    @Override
    public void onUserPicked(long userId, String phone)
    {
        activity.phoneNumber = phone;
        activity.pendingUpload = true;
        activity.callToUserId = userId;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phoneNumber));
        // The new-task flag lets the dialer start even when activityContext is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.activityContext.startActivity(intent);
    }

    private final CallRecordsActivity activity;
}
