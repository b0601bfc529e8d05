/*
 * Builds a CompanyItemView in code. The constructor registers the instance as a view-change
 * listener. build() then calls onFinishInflate, which inflates company_item_view into the view and
 * reports it, so onViewChanged can fill the parent's view fields by id. Use build(), because those
 * fields stay null until the inflate step runs.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyItemViewImpl extends CompanyItemView
		implements OnViewChangedListener {

	/**
	 * Stops the layout from being inflated twice if onFinishInflate is called again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CompanyItemViewImpl(Context context) {
		super(context);
        init();
	}

	public static CompanyItemView build(Context context) {
		CompanyItemViewImpl instance = new CompanyItemViewImpl(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.company_item_view, this);
			onViewChangedNotifier_.notifyViewChanged(this::findViewById);
		}
		super.onFinishInflate();

	}

    private void init() {
        // Swaps in this instance's notifier so the static register call attaches the listener to
        // it, then restores the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
                onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		avatarView = (ImageView) hasViews.findViewById(R.id.avatar);
		sevenDayView = (TextView) hasViews.findViewById(R.id.is_seven_day);
		mainBusinessView = (TextView) hasViews.findViewById(R.id.main_business);
		nameView = (TextView) hasViews.findViewById(R.id.name);
		realProductView = (TextView) hasViews.findViewById(R.id.is_real_product);
		certifiedView = (TextView) hasViews.findViewById(R.id.is_certified);
	}

}
