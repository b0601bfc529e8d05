/*
 * Title-bar-only screen: initViews shows the back icon, hides the right button and sets the about
 * title, and goBack behaves like the back key; initData does nothing.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.qualevik.chq.qipei.R;

public class TuiKuanActivity extends BaseActivity {
    private static final String TAG = TuiKuanActivity.class.getSimpleName();
    ImageButton backButton;

    ImageButton rightButton;

    TextView titleView;

    void initData() {

    }

    void initViews() {
        backButton.setImageResource(R.mipmap.title_back);
        // INVISIBLE keeps the right button's space, so the title stays in place.
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.setting_about);
        titleView.setTextColor(getResources().getColor(R.color.text_gray));
    }

    void goBack() {
        onBackPressed();
    }
}
