/*
 * Adapter for one chat's messages. Each row shows the message text, aligned right when the sender
 * is the user given at construction and left otherwise. setMessages replaces the whole list.
 */
package com.qualevik.chq.qipei.chat.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.qualevik.chq.qipei.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天消息列表：自己发的靠右，对方发的靠左。
 */
class ChatMessageAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The own chat user name compared with each sender; if it is null, every message aligns left.
     */
    private final String me;
    private List<EMMessage> messages = new ArrayList<EMMessage>();

    ChatMessageAdapter(Context context, String me) {
        this.context = context;
        this.me = me;
    }

    void setMessages(List<EMMessage> list) {
        messages = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the root of row_chat_message to be a TextView.
        TextView view = convertView == null
                ? (TextView) LayoutInflater.from(context).inflate(R.layout.row_chat_message, parent, false)
                : (TextView) convertView;
        EMMessage message = messages.get(position);
        view.setText(message.getText());
        view.setGravity(message.getFrom().equals(me) ? Gravity.RIGHT : Gravity.LEFT);
        return view;
    }
}
