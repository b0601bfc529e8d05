/*
 * Opens CompanyDetailActivity_ for the tapped friend-list row, passing the company under the
 * bundle key "company".
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.activity.CompanyDetailActivity_;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final MainFriendFragment fragment;

	FriendItemClickListener(MainFriendFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The click position is one ahead of the adapter index, so position 1 reads adapter item
		// 0.
		CompanyModel model = (CompanyModel) fragment.adapter
				.getItem(paramInt - 1);
		Bundle bundle = new Bundle();
		bundle.putSerializable("company", model);
		fragment.openActivity(CompanyDetailActivity_.class, bundle);
	}
}
