/*
 * Inflates R.layout.user_info_item into a CallRecordItem and assigns its phone, direction icon,
 * nickname, time, avatar and duration views from that layout, then attaches a
 * UserInfoClickListener to the call button. The constructor registers the view on its own
 * notifier, and onFinishInflate inflates once and fires it, so the lookups and the listener exist
 * only after onFinishInflate.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserInfoItemView extends CallRecordItem implements OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public UserInfoItemView(Context context) {
        super(context);
        init_();
    }
    
    /**
     * Builds the view in code and runs onFinishInflate at once, since no XML inflation will call
     * it.
     */
    public static CallRecordItem create(Context context) {
        UserInfoItemView view = new UserInfoItemView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.user_info_item, this);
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
        phoneText = (TextView) hasViews.findViewById(R.id.entry_phone_number);
        directionIcon = (ImageView) hasViews.findViewById(R.id.entry_direction_icon);
        nicknameText = (TextView) hasViews.findViewById(R.id.item_nickname);
        timeText = (TextView) hasViews.findViewById(R.id.item_time);
        avatar = (ImageView) hasViews.findViewById(R.id.item_avatar);
        durationText=(TextView) hasViews.findViewById(R.id.entry_duration);
        View view_ = hasViews.findViewById(R.id.call_phone_button);
        // The button is wired only when the layout contains call_phone_button; without it, taps
        // never reach redial.
        if (view_ != null) {
            view_.setOnClickListener(new UserInfoClickListener(this));
        }
    }
}
