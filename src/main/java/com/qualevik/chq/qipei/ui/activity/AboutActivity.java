/*
 * About screen with a back button, a hidden right button and a gray title; AboutActivity_ binds
 * the view fields before setupViews runs.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.qualevik.chq.qipei.R;

public class AboutActivity extends BaseActivity
{

    private static final String TAG = AboutActivity.class.getSimpleName();

    ImageButton backButton;

    ImageButton rightButton;

    TextView titleView;

    void afterInject()
    {
    }

    /**
     * Requires backButton, rightButton and titleView to be non-null. INVISIBLE keeps the right
     * button's layout space.
     */
    void setupViews()
    {
        backButton.setImageResource(R.mipmap.title_back);
        rightButton.setVisibility(View.INVISIBLE);

        titleView.setText(R.string.setting_about);

        int gray = getResources().getColor(R.color.text_gray);
        titleView.setTextColor(gray);

    }

    void goBack()
    {
        onBackPressed();
    }
}
