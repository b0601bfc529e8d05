/*
 * Inflates R.layout.title_text_view into a TitleTextView and assigns its textView from that
 * layout. The constructor registers the view on its own notifier. onFinishInflate inflates once
 * and fires it, triggering onViewChanged, so setTitle only works after onFinishInflate has run.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TitleTextItemView extends TitleTextView implements OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public TitleTextItemView(Context context) {
        super(context);
        init_();
    }

    public static TitleTextView create(Context context) {
        TitleTextItemView view = new TitleTextItemView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.title_text_view, this);
            onViewChangedNotifier_.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Installing this view's notifier as the static current one makes the registration land on
        // it; restoring the previous one keeps other views' registrations separate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView = (TextView) hasViews.findViewById(R.id.title_text_view);
    }
}
