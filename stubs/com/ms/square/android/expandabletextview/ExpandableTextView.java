// Stand-in for com.ms.square.android.expandabletextview.ExpandableTextView: a vertical LinearLayout showing
// the text in its first TextView child (made when the layout gives none); no expand/collapse.
package com.ms.square.android.expandabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {
    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setText(CharSequence text) {
        // This stub makes its own TextView when no TextView comes first, while the library's view
        // takes its text view from the layout and collapses it to a set number of lines.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof TextView)) addView(new TextView(getContext()), 0);
        ((TextView) getChildAt(0)).setText(text);
    }
}
