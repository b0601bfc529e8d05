/*
 * Builds a CommentView in code whose single text view comes from the text_item_view layout.
 * build() triggers the one-time inflate, after which onViewChanged assigns textView.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TextItemView extends CommentView
		implements OnViewChangedListener {

	/**
	 * Set before inflating, so a second onFinishInflate call does not add the layout again.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public TextItemView(Context context) {
		super(context);
        init();
	}

	public static CommentView build(Context context) {
		TextItemView instance = new TextItemView(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.text_item_view, this);
			// View.findViewById is final (and generic) here, so HasViews is given as a lookup
			onViewChangedNotifier_.notifyViewChanged(id -> findViewById(id));
		}
		super.onFinishInflate();

	}

    /**
     * Registers this instance on its own notifier by swapping it in as the current notifier, then
     * putting the previous one back.
     */
    private void init() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(
                onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		textView = (TextView) hasViews.findViewById(R.id.text_view);
	}

}
