/*
 * List adapter over a private copy of money records. setData replaces the copy and notifies the
 * list. getView reuses a recycled MoneyRecordView or creates a MoneyRecordItemView, then binds the
 * record at that position.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.MoneyRecordModel;
import com.qualevik.chq.qipei.ui.widget.MoneyRecordItemView;
import com.qualevik.chq.qipei.ui.widget.MoneyRecordView;

import java.util.ArrayList;
import java.util.List;

/**
 * 资金记录列表。context由ContextMoneyRecordAdapter设置。
 */
public class MoneyRecordAdapter extends BaseAdapter {

	private List<MoneyRecordModel> records = new ArrayList<MoneyRecordModel>();

	Context context;

	public void setData(List<MoneyRecordModel> list) {
		// A null list is ignored and the current rows stay; an empty list clears them.
		if (list != null) {
			// Because the list is copied, later changes to the caller's list show only after
			// setData is called again.
			this.records = new ArrayList<MoneyRecordModel>(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled views are cast to MoneyRecordView, so the list must only hand back views this
		// adapter created.
		MoneyRecordView view = convertView == null ? MoneyRecordItemView.create(context) : (MoneyRecordView) convertView;
		view.bindRecord(records.get(position));
		return view;
	}
}
