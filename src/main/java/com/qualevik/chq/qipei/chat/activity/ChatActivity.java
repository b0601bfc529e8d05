/*
 * One-to-one chat with the user named by the "userId" extra. The conversation comes from the chat
 * service, and refreshMessages marks it read and hands all its messages to ChatMessageAdapter.
 * Text is sent with ChatActivitySendCallback, which refreshes the list on success. Messages from
 * the same peer refresh it through onEvent while the page is in the foreground. The static current
 * field exposes the open chat page to other code.
 */
package com.qualevik.chq.qipei.chat.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.activity.BaseActivity;
import com.qualevik.chq.qipei.util.Logger;

/**
 * 单聊页面：与intent中"userId"（对方的聊天用户名）的会话。打开时会话全部标为已读，发送的文字和收到的消息都显示在列表中。
 * current是当前打开的聊天页面，联系人被删除时由联系人监听关闭。
 */
public class ChatActivity extends BaseActivity implements EMEventListener {

    private static final String TAG = ChatActivity.class.getSimpleName();

    /**
     * Set in onCreate and cleared in onDestroy; may be null when no chat page exists.
     */
    public static ChatActivity current;

    String toChatUsername;
    EMConversation conversation;
    ChatMessageAdapter adapter;
    ListView listView;
    EditText inputEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // onDestroy clears this only if it still points here, so an older page being destroyed
        // doesn't clear a newer one.
        current = this;
        toChatUsername = getIntent().getStringExtra("userId");
        ((TextView) findViewById(R.id.titleView)).setText(toChatUsername);
        findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.chat_list);
        inputEdit = (EditText) findViewById(R.id.chat_input);
        findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText(inputEdit.getText().toString());
            }
        });
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        // The own user name lets the adapter put this user's messages on the right.
        adapter = new ChatMessageAdapter(this, QiPeiApplication.chatHelper.getUserName());
        listView.setAdapter(adapter);
        refreshMessages();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so messages that arrive while the page is
        // hidden don't refresh it.
        EMChatManager.getInstance().registerEventListener(this, new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage});
    }

    @Override
    protected void onPause() {
        super.onPause();
        EMChatManager.getInstance().unregisterEventListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (current == this) current = null;
    }

    public String getUsername() {
        return toChatUsername;
    }

    /** 显示会话的全部消息，并标为已读 */
    void refreshMessages() {
        conversation.markAllMessagesAsRead();
        adapter.setMessages(conversation.getAllMessages());
        // Scrolls to the last message.
        listView.setSelection(adapter.getCount() - 1);
    }

    void sendText(String content) {
        // Whitespace-only input is refused, but accepted text is sent untrimmed.
        if (TextUtils.isEmpty(content.trim())) {
            Toast.makeText(this, R.string.message_content_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        EMMessage message = new EMMessage(QiPeiApplication.chatHelper.getUserName(), toChatUsername, content);
        EMChatManager.getInstance().sendMessage(message, new ChatActivitySendCallback(this));
        // The input is cleared as soon as the send starts, before the result is known.
        inputEdit.setText("");
    }

    /** 新消息：来自当前对方的消息在UI线程刷新列表 */
    @Override
    public void onEvent(EMNotifierEvent event) {
        // The cast holds because only EventNewMessage is registered for.
        EMMessage message = (EMMessage) event.getData();
        Logger.d(TAG, "new message " + message);
        // Messages from any other user are ignored here; for example, a message from user B while
        // chatting with A doesn't refresh the list.
        if (toChatUsername.equals(message.getFrom())) {
            // The event may arrive off the UI thread, and the adapter and list must be touched on
            // it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshMessages();
                }
            });
        }
    }
}
