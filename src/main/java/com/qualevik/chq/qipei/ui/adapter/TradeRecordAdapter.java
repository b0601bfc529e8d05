/*
 * Backs a list of orders. setData copies the given list and asks for a redraw, and getView either
 * reuses a recycled OrderView or builds a new one, then binds the order at that position to it.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.OrderModel;
import com.qualevik.chq.qipei.ui.widget.OrderItemView;
import com.qualevik.chq.qipei.ui.widget.OrderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录列表。context由ContextTradeRecordAdapter设置。
 */
public class TradeRecordAdapter extends BaseAdapter {

	/**
	 * Starts empty, so getCount returns 0 until setData is first called with a list.
	 */
	private List<OrderModel> orders = new ArrayList<OrderModel>();

	Context context;

	public void setData(List<OrderModel> list) {
		if (list != null) {
			// The adapter keeps its own copy, so later edits to the caller's list don't show until
			// setData is called again. A null list keeps the current rows and sends no refresh.
			this.orders = new ArrayList<OrderModel>(list);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the id, so ids are not stable across setData calls.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderView view = convertView == null ? OrderItemView.create(context) : (OrderView) convertView;
		view.bind(orders.get(position));
		return view;
	}
}
