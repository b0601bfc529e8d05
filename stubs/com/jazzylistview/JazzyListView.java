// Stand-in for JazzyListView (com.jazzylistview.JazzyListView): a plain ListView; item animations are not
// reproduced.
package com.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class JazzyListView extends ListView {
    public JazzyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The effect of showing items: not reproduced. */
    public void setTransitionEffect(int effect) {
    }
}
