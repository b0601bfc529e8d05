// Stand-in for Android-PullToRefresh's OnRefreshListener2 (obfuscated com.handmark.pulltorefresh.library.p):
// a() on pull-down (and setRefreshing), b() on pull-up.
package com.handmark.pulltorefresh.library;

import android.view.View;

public interface p<V extends View> {
    void a(g<V> refreshView);

    void b(g<V> refreshView);
}
