/*
 * Backs a list of past search strings with a private copy. setHistory swaps the copy and refreshes
 * the list. getView reuses or creates a TitleTextView and sets the string as its title.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.ui.widget.TitleTextItemView;
import com.qualevik.chq.qipei.ui.widget.TitleTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史列表，每项是搜索过的文字。context由ContextSearchHistoryAdapter设置。
 */
public class SearchHistoryAdapter extends BaseAdapter {

	private List<String> history = new ArrayList<String>();

	Context context;

	public void setHistory(List<String> list) {
		// A null list leaves the existing history untouched; an empty list clears the rows.
		if (list != null) {
			this.history = new ArrayList<String>(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return history.size();
	}

	@Override
	public Object getItem(int position) {
		return history.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// New rows need context, which ContextSearchHistoryAdapter assigns at construction.
		TitleTextView view = convertView == null ? TitleTextItemView.create(context) : (TitleTextView) convertView;
		view.setTitle(history.get(position));
		return view;
	}
}
