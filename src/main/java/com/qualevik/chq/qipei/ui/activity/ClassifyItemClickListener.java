/*
 * Item click listener that passes the tapped detail row of a list to its ClassifyActivity_.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.ClassifyDetailModel;

class ClassifyItemClickListener
        implements AdapterView.OnItemClickListener {
    final ClassifyActivity_ activity;

    ClassifyItemClickListener(ClassifyActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // The adapter item is cast to ClassifyDetailModel, so the adapter must hold only those
        // models or the cast throws.
        activity.onDetailSelected((ClassifyDetailModel) adapterview.getAdapter().getItem(position));
    }
}
