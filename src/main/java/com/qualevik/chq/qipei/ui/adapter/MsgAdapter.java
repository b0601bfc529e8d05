package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.MsgModel;
import com.qualevik.chq.qipei.ui.widget.MessageActionListener;
import com.qualevik.chq.qipei.ui.widget.MessageItemView;
import com.qualevik.chq.qipei.ui.widget.MessageItemView_;

import java.util.ArrayList;
import java.util.List;

/**
 * One MessageItemView per message, bound with the shared listener and its row position.
 */
public class MsgAdapter extends BaseAdapter {
	Context context;

	private static final String TAG = CompanyAdapter.class.getSimpleName();

	private List<MsgModel> messages = new ArrayList<MsgModel>();

	/**
	 * context stays null here; MsgAdapterImpl.create sets it.
	 */
	public MsgAdapter() {
		super();
	}

	/**
	 * A null list is ignored; otherwise the list is replaced and refresh errors are printed.
	 */
	public void setMessages(List<MsgModel> msgs) {
		if (msgs != null) {
			this.messages.clear();
			this.messages.addAll(msgs);
			try {
				this.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private MessageActionListener listener;

	/**
	 * Used by rows bound later; no refresh is triggered.
	 */
	public void setListener(final MessageActionListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MsgModel msg = messages.get(position);
		MessageItemView messageItemView;

		if (convertView == null) {
			messageItemView = MessageItemView_.create(context);
		} else {
			messageItemView = (MessageItemView) convertView;
		}

		messageItemView.bind(msg, listener, position);
		return messageItemView;
	}
}
