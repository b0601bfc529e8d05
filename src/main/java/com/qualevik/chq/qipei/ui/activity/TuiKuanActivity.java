package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Screen with only a title bar. initData has no work to do.
 */
public class TuiKuanActivity extends BaseActivity {
    private static final String TAG = TuiKuanActivity.class.getSimpleName();
    ImageButton backButton;

    ImageButton rightButton;

    TextView titleView;

    void initData() {

    }

    /**
     * Needs the three title-bar views bound before it runs.
     */
    void initViews() {
        backButton.setImageResource(2130903250);
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(2131165676);
        titleView.setTextColor(getResources().getColor(2131493113));
    }

    void goBack() {
        onBackPressed();
    }
}
