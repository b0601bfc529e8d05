/*
 * Backs a list with city entries. setItems copies a list into the adapter, getView binds each
 * entry to a recycled or newly created text row, and clearItems empties it. The context for
 * creating rows is a package field assigned by ContextItemListAdapter.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.qualevik.chq.qipei.model.city.BaseCity;
import com.qualevik.chq.qipei.ui.widget.BoundTextItemView;
import com.qualevik.chq.qipei.ui.widget.BoundTextView;

import java.util.ArrayList;
import java.util.List;

public class ItemListAdapter extends BaseAdapter {
    List<BaseCity> items = new ArrayList<BaseCity>();
    Context context;

    /**
     * Null is ignored and leaves the current entries; otherwise the contents are replaced, and an
     * exception from notifyDataSetChanged is printed rather than thrown.
     */
    public void setItems(List<BaseCity> itemList) {
        if (itemList != null) {
            this.items.clear();
            this.items.addAll(itemList);
            try {
                this.notifyDataSetChanged();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseCity city = this.items.get(position);

        BoundTextView textView = null;

        if (convertView == null) {
            textView = BoundTextItemView.create(this.context);
        } else {
            textView = (BoundTextView) convertView;
        }

        textView.bind(city);

        return textView;

    }

    /**
     * Unlike setItems, an exception from the refresh here is not caught.
     */
    public void clearItems() {
        items.clear();
        this.notifyDataSetChanged();
    }

}
