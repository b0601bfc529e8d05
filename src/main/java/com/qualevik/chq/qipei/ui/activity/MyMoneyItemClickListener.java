/*
 * List item click listener for MyMoneyActivity whose onItemClick takes no action, so tapping a row
 * changes nothing.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class MyMoneyItemClickListener implements AdapterView.OnItemClickListener {

	final MyMoneyActivity activity;

	MyMoneyItemClickListener(MyMoneyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
