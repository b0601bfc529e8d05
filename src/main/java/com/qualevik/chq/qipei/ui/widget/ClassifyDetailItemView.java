/*
 * Inflates R.layout.classify_detail_view into a ClassifyDetailView and fills its nameView,
 * headerView and avatarView from that layout. Registration happens in the constructor, and the
 * lookups happen when onFinishInflate fires the notifier, so create or framework inflation must
 * run before bind.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ClassifyDetailItemView extends ClassifyDetailView implements OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ClassifyDetailItemView(Context context) {
        super(context);
        init_();
    }

    public static ClassifyDetailView create(Context context) {
        ClassifyDetailItemView view = new ClassifyDetailItemView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being inflated and looked up twice if onFinishInflate
        // runs more than once.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.classify_detail_view, this);
            onViewChangedNotifier_.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // replaceNotifier returns the previous static notifier. Installing this view's notifier
        // makes registerOnViewChangedListener add this view to it, and restoring the previous one
        // keeps later registrations from other views off this notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameView = (TextView) hasViews.findViewById(R.id.classify_detail_name);
        headerView = (TextView) hasViews.findViewById(R.id.classify_detail_section_head);
        avatarView = (ImageView) hasViews.findViewById(R.id.classify_detail_avatar);
    }
}
