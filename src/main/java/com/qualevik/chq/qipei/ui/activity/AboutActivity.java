package com.qualevik.chq.qipei.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The view fields are assigned by AboutActivity_ before it calls setupViews. Used on its own, this
 * class leaves them null.
 */
public class AboutActivity extends BaseActivity
{

    private static final String tag2 = AboutActivity.class.getSimpleName();

    ImageButton backButton;

    ImageButton rightButton;

    TextView titleView;

    void afterInject()
    {
    }

    void setupViews()
    {
        backButton.setImageResource(2130903250);
        rightButton.setVisibility(View.INVISIBLE);

        titleView.setText(2131165676);

        int gray = getResources().getColor(2131493113);
        titleView.setTextColor(gray);

    }

    void goBack()
    {
        onBackPressed();
    }
}
