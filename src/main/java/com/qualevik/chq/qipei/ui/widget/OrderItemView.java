/*
 * Inflates R.layout.order_view into an OrderView and assigns its time, nickname, status, avatar
 * and count views. Registration with the view's own notifier happens in the constructor.
 * onFinishInflate inflates once and fires the notifier, whose onViewChanged does the lookups, so
 * bind must come after it.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderItemView extends OrderView implements
		OnViewChangedListener {

	private boolean initialized = false;
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public OrderItemView(Context context) {
		super(context);
		init_();
	}

	/**
	 * Runs onFinishInflate directly so a view built in code has its child views before bind.
	 */
	public static OrderView create(Context context) {
		OrderItemView view = new OrderItemView(context);
		view.onFinishInflate();
		return view;
	}

	@Override
	public void onFinishInflate() {
		if (!initialized) {
			initialized = true;
			inflate(getContext(), R.layout.order_view, this);
			onViewChangedNotifier_.notifyViewChanged(this::findViewById);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// The static current notifier is swapped for this view's own just long enough to register
		// this view, then the previous one is put back.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		timeView = (TextView) hasViews
				.findViewById(R.id.order_time_view);
		nicknameView = (TextView) hasViews
				.findViewById(R.id.item_nickname);
		statusView = (TextView) hasViews
				.findViewById(R.id.order_status_view);
		avatarView = (ImageView) hasViews
				.findViewById(R.id.item_avatar);
		countView=(TextView) hasViews
				.findViewById(R.id.order_count_view);
	}
}
