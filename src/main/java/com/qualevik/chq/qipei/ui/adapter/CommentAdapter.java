/*
 * Shows CommentModel rows, binding each through a CommentView with the message, message position
 * and action listener held by the adapter. setComments replaces the rows and refreshes. setMsg,
 * setMsgPosition and setListener only store values shared by every row; they take effect at the
 * next getView because none of them refreshes the list.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.CommentModel;
import com.qualevik.chq.qipei.orm.MsgModel;
import com.qualevik.chq.qipei.ui.widget.CommentView;
import com.qualevik.chq.qipei.ui.widget.MessageActionListener;
import com.qualevik.chq.qipei.ui.widget.TextItemView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
	Context context;

	private static final String TAG = CommentAdapter.class.getSimpleName();

	List<CommentModel> comments = new ArrayList<CommentModel>();

	/**
	 * Null leaves the current comments; otherwise the elements are copied in and the list
	 * refreshes.
	 */
	public void setComments(List<CommentModel> comments) {
		if (comments != null) {
			this.comments.clear();
			this.comments.addAll(comments);
			try {
				this.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CommentModel comment = comments.get(position);
		CommentView itemView;
		if (convertView == null) {
			// New rows come from TextItemView.build; a recycled view is cast to CommentView, so
			// only views from this adapter may be passed back.
			itemView = TextItemView.build(context);
		} else {
			itemView = (CommentView) convertView;
		}
		itemView.bind(comment, msg, msgPosition, listener);
		return itemView;
	}

	private MsgModel msg;

	public void setMsg(MsgModel msg) {
		this.msg = msg;
	}

	/**
	 * Stays 0 until setMsgPosition is called.
	 */
	private int msgPosition;

	public void setMsgPosition(int msgPosition) {
		this.msgPosition = msgPosition;
	}

	private MessageActionListener listener;

	public void setListener(final MessageActionListener listener) {
		this.listener = listener;
	}
}
