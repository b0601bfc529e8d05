/*
 * Shows a city's name from BaseCity.getCityName in its one TextView; textView has to be assigned
 * before bind is called.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualevik.chq.qipei.model.city.BaseCity;

public class BoundTextView extends LinearLayout {
	TextView textView;
	
	public BoundTextView(Context context) {
		super(context);
	}
	
	public void bind(BaseCity city){
		textView.setText(city.getCityName());
	}
}
