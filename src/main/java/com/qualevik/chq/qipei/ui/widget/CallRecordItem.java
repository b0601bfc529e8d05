/*
 * Shows one call-history row and lets the user call the other party back. bind decides the
 * direction by comparing the signed-in user's id with the caller's id. When they differ, the call
 * is shown as incoming with the caller's avatar, nickname and number; otherwise it is shown as
 * outgoing with the callee's. redial makes the same comparison to hand the other party's id and
 * number to the IdPhoneListener given to bind, so bind must run before redial.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

public class CallRecordItem extends LinearLayout {
    private CallRecordModel callRecord;
    private Context context;
    private IdPhoneListener listener;
    private static final String TAG = CallRecordItem.class.getSimpleName();
    private BitmapUtils imageLoader;
    /**
     * These package-private view references are dereferenced by bind, so they must be assigned
     * before it runs.
     */
    TextView phoneText, timeText, nicknameText, durationText;
    ImageView avatar, directionIcon;

    public CallRecordItem(Context context) {
        super(context);
        this.context = context;
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.avatar_placeholder);
    }

    public void bind(CallRecordModel callRecord, IdPhoneListener listener) {
        this.callRecord = callRecord;
        this.listener = listener;
        if (QiPeiApplication.getCurrentUser(context).id != this.callRecord.call_from_user_id) {
            // Avatar paths are stored relative, so BASE_URL is prepended to form the address the
            // loader fetches.
            imageLoader.display(avatar, ApiUrls.BASE_URL + this.callRecord.call_from_user_head, new DefaultBitmapLoadCallBack());
            nicknameText.setText(this.callRecord.call_from_user_nickname);
            phoneText.setText(this.callRecord.call_from_num);
            directionIcon.setImageResource(R.mipmap.call_in);
        } else {
            imageLoader.display(avatar, ApiUrls.BASE_URL + this.callRecord.call_to_user_head, new DefaultBitmapLoadCallBack());
            nicknameText.setText(this.callRecord.call_to_user_nickname);
            phoneText.setText(this.callRecord.call_to_num);
            directionIcon.setImageResource(R.mipmap.call_out);
        }
        timeText.setText(CredentialUtils.formatTimeAgo(this.callRecord.call_start_time));
        durationText.setText(CredentialUtils.formatDuration(this.callRecord.duration));
    }

    void redial() {
        String phone;
        long userId;
        // This mirrors bind's check: if the user placed the call, the callee is dialed back;
        // otherwise the caller is.
        if (QiPeiApplication.getCurrentUser(context).id == callRecord.call_from_user_id) {
            phone = callRecord.call_to_num;
            userId = callRecord.call_to_user_id;
        } else {
            phone = callRecord.call_from_num;
            userId = callRecord.call_from_user_id;
        }
        listener.onUserPicked(userId, phone);
    }

}
