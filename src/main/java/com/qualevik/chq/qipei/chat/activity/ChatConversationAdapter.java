/*
 * Rows of the conversation list. Each row shows the contact's nick (or the peer's user name when
 * it isn't a contact or has no nick), the text of the last message and the unread count. The list
 * is replaced as a whole by setConversations.
 */
package com.qualevik.chq.qipei.chat.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.domain.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话列表的每一行：对方（好友显示昵称）、最后一条消息和未读数，未读为0时不显示。
 */
class ChatConversationAdapter extends BaseAdapter {

    private final Context context;
    private List<EMConversation> conversations = new ArrayList<EMConversation>();

    ChatConversationAdapter(Context context) {
        this.context = context;
    }

    /**
     * The conversation must hold at least one message, otherwise get(-1) throws; ChatMainActivity
     * passes only non-empty conversations and also uses this for sorting.
     */
    static EMMessage lastMessage(EMConversation conversation) {
        List<EMMessage> messages = conversation.getAllMessages();
        return messages.get(messages.size() - 1);
    }

    void setConversations(List<EMConversation> list) {
        // Keeps the caller's list itself rather than a copy.
        conversations = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and overwrites all its fields.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.row_chat_conversation, parent, false);
        EMConversation conversation = conversations.get(position);
        // Looks the peer up in the shared contact map; a non-contact gives null and falls back to
        // the user name.
        User user = QiPeiApplication.chatHelper.getContactMap().get(conversation.getUserName());
        ((TextView) view.findViewById(R.id.name)).setText(user != null && user.getNick() != null
                ? user.getNick() : conversation.getUserName());
        ((TextView) view.findViewById(R.id.message)).setText(lastMessage(conversation).getText());
        TextView unread = (TextView) view.findViewById(R.id.unread_count);
        int count = conversation.getUnreadMsgCount();
        unread.setText(String.valueOf(count));
        // INVISIBLE keeps the badge's space, so rows line up whether or not they have unread
        // messages.
        unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
