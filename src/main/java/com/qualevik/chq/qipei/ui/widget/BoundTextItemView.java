/*
 * Builds a LinearLayout that inflates R.layout.bound_text_view into itself and puts the inner
 * TextView into the parent's textView field. The constructor registers the view with its own
 * OnViewChangedNotifier. onFinishInflate inflates once and fires that notifier, and its callback
 * onViewChanged does the lookup, so bind works only after onFinishInflate has run.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BoundTextItemView extends BoundTextView implements OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public BoundTextItemView(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly because a view built in code never gets the callback that XML
     * inflation would trigger; without it textView stays null.
     */
    public static BoundTextView create(Context context) {
        BoundTextItemView view = new BoundTextItemView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.bound_text_view, this);
            onViewChangedNotifier_.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        textView = (TextView) hasViews.findViewById(R.id.bound_text_view);
    }
}
