// Stand-in for Android-PullToRefresh's PullToRefreshBase: a frame around a refreshable view. Dragging down at
// its start or up at its end (or setRefreshing) starts a refresh and calls the listener; isRefreshing() tells
// whether one runs, onRefreshComplete() ends it. The loading layout shows the state. OnRefreshListener gets one
// call for both directions, OnRefreshListener2 one for each.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends FrameLayout {
    protected final LoadingLayout loadingLayout;
    protected final T refreshableView;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private float downY;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingLayout = new LoadingLayout(context);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isAtStart();

    protected abstract boolean isAtEnd();

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /** Starts a pull-down refresh as if the user had pulled (the listener is called). */
    public final void setRefreshing(boolean doScroll) {
        // doScroll is ignored and the pull-down callback is always used; the library scrolls the
        // header in only when doScroll is true and refreshes in its current mode's direction.
        if (!refreshing) refresh(true);
    }

    /** Whether a refresh is running. */
    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the running refresh. */
    public final void onRefreshComplete() {
        refreshing = false;
        loadingLayout.show(null);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final LoadingLayout getLoadingLayoutProxy() {
        return loadingLayout;
    }

    /**
     * Both directions always respond here once the finger moves 48dp; the library allows only the
     * directions its Mode enables, by default only the pull from the start.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing) {
            float pulled = event.getY() - downY, threshold = 48 * getResources().getDisplayMetrics().density;
            if (pulled > threshold && isAtStart()) refresh(true);
            else if (pulled < -threshold && isAtEnd()) refresh(false);
        }
        return super.dispatchTouchEvent(event);
    }

    private void refresh(boolean pullDown) {
        refreshing = true;
        loadingLayout.show("正在载入...");
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        } else if (onRefreshListener2 != null) {
            if (pullDown) onRefreshListener2.onPullDownToRefresh(this);
            else onRefreshListener2.onPullUpToRefresh(this);
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The loading row: hidden (no height) unless a refresh runs. */
    public static class LoadingLayout extends LinearLayout {
        private final TextView state;
        private final TextView lastUpdated;

        LoadingLayout(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            state = new TextView(context);
            lastUpdated = new TextView(context);
            addView(state);
            addView(lastUpdated);
            show(null);
        }

        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdated.setText(label == null ? "" : "最后更新：" + label);
        }

        void show(CharSequence text) {
            state.setText(text);
            state.setVisibility(text == null ? GONE : VISIBLE);
            lastUpdated.setVisibility(text == null || lastUpdated.length() == 0 ? GONE : VISIBLE);
            int pad = text == null ? 0 : (int) (8 * getResources().getDisplayMetrics().density);
            setPadding(0, pad, 0, pad);
        }
    }
}
