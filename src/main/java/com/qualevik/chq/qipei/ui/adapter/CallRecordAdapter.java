package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.ui.widget.CallRecordItem;
import com.qualevik.chq.qipei.ui.widget.IdPhoneListener;
import com.qualevik.chq.qipei.ui.widget.UserInfoItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * List of call records. context must be set, as ContextCallRecordAdapter does, before getView
 * runs.
 */
public class CallRecordAdapter extends BaseAdapter {

	private List<CallRecordModel> records = new ArrayList<CallRecordModel>();

	/**
	 * A null list is ignored and the old records stay. Otherwise the entries are copied, so later
	 * changes to recordsList are not seen here.
	 */
	public void setRecords(List<CallRecordModel> recordsList) {
		if (recordsList != null) {
			this.records.clear();
			this.records.addAll(recordsList);
			try {
				this.notifyDataSetChanged();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}

	IdPhoneListener listener;
	Context context;
	private static final String TAG = CallRecordAdapter.class.getSimpleName();

	public void setCallback(IdPhoneListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return this.records.size();
	}

	@Override
	public Object getItem(int position) {
		return this.records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CallRecordModel model = records.get(position);

		CallRecordItem itemView = null;
		if (convertView == null) {
			// Reused views are cast to CallRecordItem, so every view created here must be one.
			itemView = UserInfoItemView.create(this.context);
		} else {
			itemView = (CallRecordItem) convertView;
		}

		itemView.bind(model, this.listener);

		return itemView;
	}

}
