/*
 * Inflates R.layout.money_record_view into a MoneyRecordView and assigns its dateView, typeView
 * and countView from that layout. The constructor registers the view on its own notifier.
 * onFinishInflate inflates once and fires it, which calls onViewChanged, so bindRecord needs
 * onFinishInflate to have run first.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MoneyRecordItemView extends MoneyRecordView implements OnViewChangedListener {

    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MoneyRecordItemView(Context context) {
        super(context);
        init_();
    }
    
    /**
     * Use this for views made in code; it runs the inflation and lookup that XML inflation would
     * otherwise trigger.
     */
    public static MoneyRecordView create(Context context) {
        MoneyRecordItemView view = new MoneyRecordItemView(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout a second time if onFinishInflate is called again.
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.money_record_view, this);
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
        dateView = (TextView) hasViews.findViewById(R.id.item_time);
        typeView = (TextView) hasViews.findViewById(R.id.money_record_type);
        countView = (TextView) hasViews.findViewById(R.id.money_record_count);
    }
}
