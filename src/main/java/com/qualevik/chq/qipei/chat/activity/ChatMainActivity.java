package com.qualevik.chq.qipei.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 会话列表：有消息的会话按最后一条消息的时间倒序，显示未读数；点击进入与该用户的单聊。每次回到页面都重新读取。
 */
public class ChatMainActivity extends BaseActivity {

    ListView listView;
    ChatConversationAdapter adapter;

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
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshConversations();
    }

    void refreshConversations() {
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
            if (!conversation.getAllMessages().isEmpty()) list.add(conversation);
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                return Long.compare(ChatConversationAdapter.lastMessage(b).getMsgTime(),
                        ChatConversationAdapter.lastMessage(a).getMsgTime());
            }
        });
        adapter.setConversations(list);
    }
}
