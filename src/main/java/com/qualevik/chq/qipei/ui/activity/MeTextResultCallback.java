/*
 * Handles the text entered as a new nickname: empty input shows a short warning toast, and any
 * other input goes to the activity's updateNickname. The position argument is not used.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.util.SelectionCallback;

final class MeTextResultCallback
    implements SelectionCallback
{

    MeTextResultCallback(MeActivity meactivity)
    {
        activity = meactivity;
    }

    public void onResult(String content, int position)
    {
        // TextUtils.isEmpty treats null and zero length the same way; whitespace such as " "
        // counts as non-empty and is passed on.
        if(TextUtils.isEmpty(content))
            Toast.makeText(activity.context, R.string.me_change_nickname_null, Toast.LENGTH_SHORT).show();
        else
            activity.updateNickname(content);
    }

    final MeActivity activity;
}
