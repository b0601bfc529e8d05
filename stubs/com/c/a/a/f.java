// Stand-in for xUtils 2 PauseOnScrollListener (obfuscated com.c.a.a.f): holds back the loader's image loads
// while a list is scrolled and/or flung, and lets them go when it comes to rest.
package com.c.a.a;

import android.widget.AbsListView;

import com.c.a.a_2;

public class f implements AbsListView.OnScrollListener {
    private final a_2 loader;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    public f(a_2 loader, boolean pauseOnScroll, boolean pauseOnFling) {
        this.loader = loader;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) loader.resumeTasks();
        else if (scrollState == SCROLL_STATE_TOUCH_SCROLL ? pauseOnScroll : pauseOnFling) loader.pauseTasks();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
