/*
 * Top-level chat page. It has a conversation list, fed to ChatConversationAdapter and ordered
 * newest first, and a contact list built from ChatHelper's contact map. Both lists are rebuilt on
 * every onResume. Tapping a row in either list opens ChatActivity for that user. A long press on a
 * contact offers blacklisting or deletion through the chat service; a deletion is also removed
 * from chat_contact and from the cached map, after which the contact list is rebuilt.
 */
package com.qualevik.chq.qipei.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactManager;
import com.easemob.chat.EMConversation;
import com.easemob.exceptions.EaseMobException;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.ui.activity.BaseActivity;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表：有消息的会话按最后一条消息的时间倒序，显示未读数；点击进入与该用户的单聊。每次回到页面都重新读取。
 * 下面是联系人（不含黑名单中的用户），点击进入单聊，长按可移入黑名单或删除联系人。
 */
public class ChatMainActivity extends BaseActivity {

    private static final String TAG = ChatMainActivity.class.getSimpleName();

    ListView listView;
    ChatConversationAdapter adapter;
    ListView contactListView;
    /**
     * User names in display order, one per contact row. Click and context-menu positions index
     * into it, so it is only replaced together with the adapter in refreshContacts.
     */
    List<String> contacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_main);
        ((TextView) findViewById(R.id.titleView)).setText(R.string.me_msg);
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.conversation_list);
        listView.setEmptyView(findViewById(R.id.empty_view));
        adapter = new ChatConversationAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activityContext, ChatActivity.class);
                intent.putExtra("userId", adapter.getItem(position).getUserName());
                startActivity(intent);
            }
        });
        contactListView = (ListView) findViewById(R.id.contact_list);
        contactListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(activityContext, ChatActivity.class).putExtra("userId", contacts.get(position)));
            }
        });
        registerForContextMenu(contactListView);
    }

    @Override
    protected void onResume() {
        // Rebuilding both lists here shows new messages and changes made on other pages once the
        // user returns.
        super.onResume();
        refreshConversations();
        refreshContacts();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.context_contact_list, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu is registered only for contactListView, so the position refers to the contacts
        // list.
        String userName = contacts.get(((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
        try {
            if (item.getItemId() == R.id.add_to_blacklist) {
                // The contact stays in the contact map; refreshContacts hides it because it is now
                // in the blacklist.
                EMContactManager.getInstance().addUserToBlackList(userName);
                Toast.makeText(this, R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
            } else if (item.getItemId() == R.id.delete_contact) {
                // The service deletion comes first; if it throws, the local row and map entry are
                // left alone.
                EMContactManager.getInstance().deleteContact(userName);
                // ChatHelper.deleteContact removes only the table row, so the cached map entry is
                // removed as well, or the contact would reappear on refresh.
                QiPeiApplication.chatHelper.deleteContact(userName);
                QiPeiApplication.chatHelper.getContactMap().remove(userName);
            } else {
                return super.onContextItemSelected(item);
            }
        } catch (EaseMobException e) {
            Logger.error(TAG, e.getMessage());
            // The failure message is chosen by the same item id that chose the action.
            Toast.makeText(this, item.getItemId() == R.id.add_to_blacklist ? R.string.Move_into_blacklist_failure
                    : R.string.Delete_failed, Toast.LENGTH_SHORT).show();
        }
        // Runs after success and failure alike, so the list always matches the current map and
        // blacklist.
        refreshContacts();
        return true;
    }

    /** 联系人：跳过"item_new_friends"和"item_groups"两项及黑名单中的用户，显示昵称（没有时显示用户名）。 */
    void refreshContacts() {
        List<String> blackList = EMContactManager.getInstance().getBlackListUsernames();
        contacts = new ArrayList<String>();
        for (String key : QiPeiApplication.chatHelper.getContactMap().keySet()) {
            // The literal keys match the names ChatHelper gives its two list entries.
            if (!key.equals("item_new_friends") && !key.equals("item_groups") && !blackList.contains(key)) contacts.add(key);
        }
        // Sorted by user name, not by the nick shown, so rows may not look alphabetical.
        Collections.sort(contacts);
        List<String> names = new ArrayList<String>();
        for (String key : contacts) {
            User user = QiPeiApplication.chatHelper.getContactMap().get(key);
            // get never returns null here because every key came from the same map.
            names.add(user.getNick() != null ? user.getNick() : key);
        }
        contactListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
    }

    void refreshConversations() {
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            // Empty conversations are skipped, which lastMessage needs and which keeps contacts
            // without messages out of the list.
            if (!conversation.getAllMessages().isEmpty()) list.add(conversation);
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // b is compared before a, so newer messages come first; last-message times 100 and
                // 200 put the 200 conversation on top.
                return Long.compare(ChatConversationAdapter.lastMessage(b).getMsgTime(),
                        ChatConversationAdapter.lastMessage(a).getMsgTime());
            }
        });
        adapter.setConversations(list);
    }
}
