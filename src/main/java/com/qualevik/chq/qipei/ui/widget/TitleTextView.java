/*
 * Holds one TextView and sets its text in setTitle; textView must be assigned before setTitle is
 * called.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleTextView extends LinearLayout{

	TextView textView;
	
	public TitleTextView(Context context) {
		super(context);
	}
	
	public void setTitle(String title){
		textView.setText(title);
	}

}
