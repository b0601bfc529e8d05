/*
 * Shows the discover page's title bar with a back button and opens the scratch-card screen
 * GuaGuaLeActivity_ after an ensureLoggedIn check and a user-type check.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.util.Logger;

public class DiscoverActivity extends BaseActivity {
    private static final String TAG = DiscoverActivity.class.getSimpleName();

    ImageButton backButton;
    TextView titleView;

    ImageButton rightButton;

    Context context;

    void initAfterInject(){
        Logger.i(TAG, "@AfterInject");
        context = this;
    }

    void initViews(){
        backButton.setImageResource(R.mipmap.title_back);
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.main_discover);
        titleView.setTextColor(context.getResources().getColor(R.color.text_gray));
    }

    void closePage(){
        finish();
    }

    void openGuaGuaLe(){
        // The branch runs only when ensureLoggedIn returns false. User types 1, 3 and 5 get a
        // toast whose text names them as dealers not taking part in the activity; any other type
        // opens GuaGuaLeActivity_.
        if (!ensureLoggedIn()) {
            App_userModel user = QiPeiApplication.getCurrentUser(context);
            if (user.type == 1
                    || user.type == 3
                    || user.type == 5) {
                Toast.makeText(context, "经销商暂时不参与刮刮乐活动！", Toast.LENGTH_SHORT).show();
            } else {
                openActivity(GuaGuaLeActivity_.class);
            }
        }
    }
}
