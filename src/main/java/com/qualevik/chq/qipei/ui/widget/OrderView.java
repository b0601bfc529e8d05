/*
 * Shows one payment order from the signed-in user's side: the other party's avatar and nickname,
 * the real amount signed by direction, a relative creation time, and a colored status label.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.OrderModel;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

public class OrderView extends LinearLayout {

	private Context context;

	TextView statusView;

	TextView timeView;

	TextView countView;

	TextView nicknameView;

	ImageView avatarView;
	
	/**
	 * Loader that shows header_image as a placeholder while an avatar URL loads.
	 */
	private BitmapUtils imageLoader;
	
	private static final String tag=OrderView.class.getSimpleName();
	
	private OrderModel order;

	public OrderView(Context context) {
		super(context);
		this.context = context;
		imageLoader=ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.drawable.header_image);
	}

	public void bind(OrderModel order) {
		this.order = order;
		// If the current user is not the payer, the order is incoming: show the payer and "+".
		// Otherwise show the payee and "-", e.g. count_real 50 paid by the current user shows
		// "-50".
		if (QiPeiApplication.getCurrentUser(context).id != this.order.pay_from_user_id) {
			imageLoader.display(avatarView, ApiUrls.BASE_URL+this.order.pay_from_user_head, new DefaultBitmapLoadCallBack());
			nicknameView.setText(this.order.pay_from_user_nickname);
			countView.setText("+" + this.order.count_real);
		} else {
			imageLoader.display(avatarView, ApiUrls.BASE_URL+this.order.pay_to_user_head, new DefaultBitmapLoadCallBack());
			nicknameView.setText(this.order.pay_to_user_nickname);
			countView.setText("-" + this.order.count_real);
		}

		timeView.setText(CredentialUtils.formatTimeAgo(this.order.create_time));

		// Status values 1, 2 and 3 each set a label and a color; any other value keeps this
		// default label and leaves the text color as it was.
		String status = "未支付";
		if (this.order.pay_status == 1) {
			status = "未支付";
			statusView.setTextColor(context.getResources()
					.getColor(R.color.status_unpaid));
		}
		if (this.order.pay_status == 2) {
			status = "已支付";
			statusView.setTextColor(context.getResources()
					.getColor(R.color.green));
		}
		if (this.order.pay_status == 3) {
			status = "支付失败";
			statusView.setTextColor(context.getResources()
					.getColor(R.color.red));
		}
		statusView.setText(status);
	}
}
