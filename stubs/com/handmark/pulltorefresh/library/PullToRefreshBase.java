// Stand-in for Android-PullToRefresh's PullToRefreshBase under its readable name (over the obfuscated g),
// with its OnRefreshListener (one call for both directions) and OnRefreshListener2 (down/up) turned into p.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class PullToRefreshBase<T extends View> extends g<T> {

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnRefreshListener<V extends View> extends p<V> {
        void onRefresh(PullToRefreshBase<V> refreshView);

        default void a(g<V> refreshView) {
            onRefresh((PullToRefreshBase<V>) refreshView);
        }

        default void b(g<V> refreshView) {
            onRefresh((PullToRefreshBase<V>) refreshView);
        }
    }

    public interface OnRefreshListener2<V extends View> extends p<V> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);

        default void a(g<V> refreshView) {
            onPullDownToRefresh((PullToRefreshBase<V>) refreshView);
        }

        default void b(g<V> refreshView) {
            onPullUpToRefresh((PullToRefreshBase<V>) refreshView);
        }
    }
}
