/*
 * Handles the result of an Umeng update check from the settings screen: it closes the progress
 * indicator, then shows the update dialog or a short toast depending on the status code.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class SettingActivityUpdateListener
    implements UmengUpdateListener
{

    SettingActivityUpdateListener(SettingActivity settingactivity)
    {
        activity = settingactivity;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse)
    {
        // Progress is dismissed for every status, including unknown ones.
        activity.dismissProgress();
        // 0: update available, 1: no update, 2: no wifi, 3: timeout
        switch (i)
        {
        case 0:
            // The dialog receives the UpdateResponse that came with the status.
            UmengUpdateAgent.showUpdateDialog(activity.context, updateresponse);
            break;

        case 1:
            Toast.makeText(activity.context, "\u6CA1\u6709\u66F4\u65B0", Toast.LENGTH_SHORT).show();
            break;

        case 2:
            Toast.makeText(activity.context, "\u6CA1\u6709wifi\u8FDE\u63A5\uFF0C \u53EA\u5728wifi\u4E0B\u66F4\u65B0", Toast.LENGTH_SHORT).show();
            break;

        case 3:
            Toast.makeText(activity.context, "\u8D85\u65F6", Toast.LENGTH_SHORT).show();
            break;

        // Any other status shows nothing beyond the dismissed progress.
        default:
            break;
        }
    }

    private final SettingActivity activity;
}
