package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.widget.ProductItemView;
import com.qualevik.chq.qipei.ui.widget.ProductItemView_;
import com.qualevik.chq.qipei.ui.widget.ProductDeleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Product list. The editable flag is passed to each row when the row is bound.
 */
public class ProductListAdapter extends BaseAdapter {
	List<ProductModel> products=new ArrayList<ProductModel>();
	Context context;
	private boolean editable;
	private static final String TAG = ProductListAdapter.class
			.getSimpleName();
	
	/**
	 * A null list is ignored. Otherwise the entries are copied, so later changes to the caller's
	 * list do not touch this one.
	 */
	public void setProducts(List<ProductModel> msgList) {
		if (msgList != null) {
			this.products.clear();
			this.products.addAll(msgList);
			try {
				this.notifyDataSetChanged();
			} catch (Exception exc) {
				exc.printStackTrace();
			}
		}
	}
	private ProductDeleteListener itemListener;
	
	public void setItemListener(ProductDeleteListener listener) {
		this.itemListener = listener;
	}
	
	@Override
	public int getCount() {
		return this.products.size();
	}

	@Override
	public Object getItem(int position) {
		return this.products.get(position);
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ProductModel prd = (ProductModel) this.getItem(position);

		ProductItemView itemView = null;

		if (convertView == null) {
			// Must produce a ProductItemView, because reused views are cast to that type.
			itemView = ProductItemView_.create(this.context);
		} else {

			itemView = (ProductItemView) convertView;
		}

		itemView.bind(prd, editable, itemListener);

		return itemView;

	}
	/**
	 * Redraws at once so every visible row picks up the new mode.
	 */
	public void setEditable(boolean editable) {
		this.editable=editable;
		this.notifyDataSetChanged();
	}
}
