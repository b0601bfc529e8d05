/*
 * Shows the chat service's blacklist in a plain list; tapping a name asks for confirmation and
 * then removes that user from the blacklist. The list is read again each time, both on creation
 * and after a successful removal.
 */
package com.qualevik.chq.qipei.chat.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.activity.BaseActivity;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.Logger;

import java.util.List;

/**
 * 黑名单：列出被拉黑的聊天用户，点击一个确认后移出黑名单。
 */
public class BlacklistActivity extends BaseActivity {

    private static final String TAG = BlacklistActivity.class.getSimpleName();

    ListView listView;
    /**
     * Backs the adapter row for row, so a click position indexes straight into it;
     * refreshBlacklist always replaces the two together.
     */
    List<String> blacklist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_list);
        ((TextView) findViewById(R.id.titleView)).setText(R.string.blacklist);
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.black_list);
        // The empty view is shown when the blacklist has no entries.
        listView.setEmptyView(findViewById(R.id.empty_view));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final String userName = blacklist.get(position);
                DialogUtil.showConfirmDialog(activityContext, getString(R.string.remove_from_blacklist), userName,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Runs only when the dialog is confirmed.
                                removeFromBlacklist(userName);
                            }
                        });
            }
        });
        refreshBlacklist();
    }

    void refreshBlacklist() {
        // Read from the chat service each time rather than cached here.
        blacklist = EMContactManager.getInstance().getBlackListUsernames();
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, blacklist));
    }

    void removeFromBlacklist(String userName) {
        try {
            EMContactManager.getInstance().deleteUserFromBlackList(userName);
            // The list is refreshed only on success; a failure keeps it as it was and shows the
            // reason in a toast.
            refreshBlacklist();
        } catch (EaseMobException e) {
            Logger.error(TAG, e.getMessage());
            Toast.makeText(this, "移出失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
