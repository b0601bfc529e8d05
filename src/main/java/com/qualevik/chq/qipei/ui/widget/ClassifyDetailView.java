/*
 * Binds one ClassifyDetailModel row: loads its picture from BASE_URL plus classify_detail_pic into
 * avatarView with a no_icon placeholder, sets the name, and shows a section header only where one
 * starts.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.ClassifyDetailModel;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

public class ClassifyDetailView extends LinearLayout {

	ImageView avatarView;

	TextView nameView;

	TextView headerView;

	private final BitmapUtils imageLoader;

	public ClassifyDetailView(Context context) {
		super(context);
		imageLoader = ImageLoaderFactory
				.getLoaderWithPlaceholder(context, R.drawable.no_icon);
	}

	public void bind(ClassifyDetailModel detail, int position,
			ClassifyDetailModel preDetail) {
		String url = ApiUrls.BASE_URL + detail.classify_detail_pic;
		imageLoader.display(avatarView, url, new DefaultBitmapLoadCallBack());
		nameView.setText(detail.classify_detail_text);

		String header = detail.header;
		// preDetail is not read at position 0. Later rows show the header when it is non-null and
		// differs from the previous row's, e.g. headers A, A, B show at rows 0 and 2.
		if (position == 0
				|| (header != null && !header.equals(preDetail.header))) {
			// An empty header hides the view even where it starts a new group.
			if ("".equals(header)) {
				headerView.setVisibility(View.GONE);
			} else {
				headerView.setVisibility(View.VISIBLE);
				headerView.setText(header);
			}
		} else {
			headerView.setVisibility(View.GONE);
		}
	}
}
