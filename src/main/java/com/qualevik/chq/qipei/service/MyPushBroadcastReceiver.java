/*
 * Receives JPush broadcasts, logs each one with its extras, and acts only on custom messages.
 * handleCustomMessage parses the JSON extra and, for a logged-in user, raises the matching unread
 * counter in AppPreferences. It then sends an in-app broadcast, updates the launcher badge, and
 * posts a notification that opens the screen for that message type. Every other action is only
 * logged.
 */
package com.qualevik.chq.qipei.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;

import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.ui.activity.FriendCircleActivity_;
import com.qualevik.chq.qipei.ui.activity.TradeRecordsActivity_;
import com.qualevik.chq.qipei.util.BadgeUtil;
import com.qualevik.chq.qipei.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MyPushBroadcastReceiver extends BroadcastReceiver
{

    /**
     * Log tag shared by both methods; it resolves to "MyPushBroadcastReceiver".
     */
    private final String tag = MyPushBroadcastReceiver.class.getSimpleName();

    /**
     * Broadcast after a msg_type 1 (message) push so open screens can refresh their counts.
     */
    String newMessageAction = "com.qipei.chenq.new.message";
    /**
     * Broadcast after a msg_type 2 (comment) push.
     */
    String newCommentAction = "com.qipei.chenq.new.comment";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Bundle bundle = intent.getExtras();
        Logger.i(tag, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

        // Each branch compares the action string in turn, and at most one branch runs per
        // broadcast.
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
        {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Logger.i(tag, "[MyReceiver] 接收Registration Id : " + regId);

        }
        else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction()))
        {
            Logger.i(tag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            // Only this branch changes state; the other known actions just log their ids or flags.
            handleCustomMessage(context, bundle);

        }
        else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction()))
        {
            Logger.i(tag, "[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Logger.i(tag, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);

        }
        else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction()))
        {
            Logger.i(tag, "[MyReceiver] 用户点击打开了通知");

        }
        else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction()))
        {
            Logger.i(tag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        }
        else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction()))
        {
            // A missing connection extra reads as false (disconnected).
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Logger.d(tag, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        }
        else
        {
            Logger.i(tag, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    // 打印所有的 intent extra 数据
    private static String extrasToString(Bundle bundle)
    {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet())
        {
            // Notification id and connection state are read with typed getters because
            // Bundle.getString returns null for non-String values, which would hide them in the
            // log.
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }
            else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE))
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            }

            else
            {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void handleCustomMessage(Context context, Bundle bundle)
    {

        try
        {
            // With no logged-in user the push is dropped before any counter, broadcast or
            // notification is touched.
            App_userModel currentUser = QiPeiApplication.getCurrentUser(context);

            if (currentUser == null)
            {
                return;
            }

            // A missing extra reads as "", which new JSONObject rejects with a JSONException.
            String fields = bundle.getString(JPushInterface.EXTRA_EXTRA, "");

            // getString and getInt throw JSONException when a key is absent or mistyped, so any of
            // the four missing fields abandons the message through the catch below.
            JSONObject jsonObject = new JSONObject(fields);
            String messageUserName = jsonObject.getString("user_name");
            int msgType = jsonObject.getInt("msg_type");
            String title = jsonObject.getString("title");
            String ticker = jsonObject.getString("ticker");

            // Pushes sent under the current user's own name are skipped, except msg_type 3, which
            // is handled whoever sent it. Example: user_name equal to the current user with
            // msg_type 2 is ignored, while the same user with msg_type 3 is processed.
            if ((messageUserName != null && !messageUserName.equals(currentUser.user_name)) || msgType == 3)
            {
                String msg = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // The target class is set only for types 1 to 3. For any other type the intent
                // stays empty, but the badge and notification steps still run.
                Intent intent = new Intent();
                if (msgType == 1)//未读留言 数量
                {
                    // Each type keeps its own counter and raises it by one with a read, increment
                    // and write on preferences.
                    int msgCount = AppPreferences.getFriendCircleMsgUnread(context);
                    msgCount++;
                    AppPreferences.setFriendCircleMsgUnread(context, msgCount);
                    context.sendBroadcast(new Intent(newMessageAction));
                    intent.setClass(context, FriendCircleActivity_.class);
                }
                if (msgType == 2)//未读评论数量
                {
                    int commentCount = AppPreferences.getCommentUnread(context);
                    commentCount++;
                    AppPreferences.setCommentUnread(context, commentCount);
                    intent.setClass(context, FriendCircleActivity_.class);
                    // Only comment notifications carry "from"="notify" into FriendCircleActivity_.
                    intent.putExtra("from", "notify");
                    context.sendBroadcast(new Intent(newCommentAction));
                }

                if (msgType == 3)//未读支付信息
                {
                    int payCount = AppPreferences.getPayUnread(context);
                    payCount++;
                    AppPreferences.setPayUnread(context, payCount);
                    intent.setClass(context, TradeRecordsActivity_.class);
                    context.sendBroadcast(new Intent("com.chenq.wx.pay.success"));
                }

                // The badge sums only the message and comment counters, and the pay counter is not
                // part of it. Example: 2 unread messages and 1 unread comment give a badge of 3.
                BadgeUtil.setBadgeCount(context, AppPreferences.getFriendCircleMsgUnread(context) + AppPreferences.getCommentUnread(context));

                // msg_type 1 never produces a system notification; it only updates the counter and
                // broadcasts. Other types need the user's notify setting to be on.
                if (AppPreferences.isNotify(context) && msgType != 1)
                {
                    // msgType is the request code, so with FLAG_UPDATE_CURRENT each type reuses
                    // one PendingIntent whose extras are updated by the latest push.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, msgType, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    NotificationCompat.Builder mNotifyBuilder = new NotificationCompat.Builder(context);
                    mNotifyBuilder.setContentText(msg)
                            .setContentTitle(title).setTicker(ticker)
                            .setContentIntent(pendingIntent).setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_DEFAULT)
                            .setAutoCancel(true).setSmallIcon(R.mipmap.ic_launcher);
                    boolean sound = AppPreferences.isSound(context);
                    boolean vibrate = AppPreferences.isVibrate(context);
                    // The three checks are mutually exclusive. With both sound and vibrate off,
                    // setDefaults is never called and the notification is silent.
                    if (sound && vibrate)
                    {
                        mNotifyBuilder.setDefaults(Notification.DEFAULT_ALL);
                    }
                    if (sound && !vibrate)
                    {
                        mNotifyBuilder.setDefaults(Notification.DEFAULT_SOUND);
                    }
                    if (!sound && vibrate)
                    {
                        mNotifyBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                    }
                    Notification notification = mNotifyBuilder.build();
                    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // The notification id is also msgType, so a new push of a type replaces that
                    // type's shown notification rather than stacking.
                    notificationManager.notify(msgType, notification);
                }
            }
        }
        catch (JSONException e)
        {
            // Bad or incomplete JSON is printed and the push is otherwise ignored.
            e.printStackTrace();
        }

    }
}
