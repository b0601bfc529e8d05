/*
 * Forwards item taps on the product add screen to picGridViewItemClicked with only the tapped
 * position; the parent, view and row id are ignored.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class ProductAddItemClickListener
        implements AdapterView.OnItemClickListener {

    final ProductAddActivity_ activity;

    ProductAddItemClickListener(ProductAddActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.picGridViewItemClicked(position);
    }
}
