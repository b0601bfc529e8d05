/*
 * Shows one company as a list row: an avatar loaded from the server or a default image, the name
 * and main business text, and three badges shown or hidden by the company's flags. Its child views
 * are not looked up here; a subclass inflates the layout and assigns them, so setCompany works
 * only after that step.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;

public class CompanyItemView extends LinearLayout {
    private static final String TAG = CompanyItemView.class.getSimpleName();

    private CompanyModel company;
    private Context context;

    /**
     * Obtained once per view, with the default avatar as its placeholder.
     */
    private BitmapUtils imageLoader;

    ImageView avatarView;
    TextView nameView;
    TextView mainBusinessView;
    TextView realProductView;
    TextView certifiedView;
    TextView sevenDayView;

    public CompanyItemView(Context context) {
        super(context);
        this.context = context;
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(this.context, R.mipmap.default_avatar);
    }

    /**
     * Expects a non-null company, since its fields are read directly. A null name or main business
     * becomes empty text, so a reused row never keeps the previous company's values.
     */
    public void setCompany(CompanyModel company) {
        this.company = company;
        if (!TextUtils.isEmpty(this.company.belong_user_head)) {
            // The head path is appended to BASE_URL as it is, so it must be relative to that base.
            String url = ApiUrls.BASE_URL + this.company.belong_user_head;
            imageLoader.display(avatarView, url, new DefaultBitmapLoadCallBack());
        } else {
            // Set explicitly because a reused view may still show the previous company's avatar.
            avatarView.setImageResource(R.mipmap.default_avatar);
        }
        nameView.setText(this.company.name == null ? "" : this.company.name);
        mainBusinessView.setText(this.company.main_business == null ? "" : this.company.main_business);
        // Each badge uses GONE rather than INVISIBLE, so hidden badges take no room in the row.
        if (this.company.is_real_product) {
            realProductView.setVisibility(VISIBLE);
        } else {
            realProductView.setVisibility(GONE);
        }
        if (this.company.is_renzheng) {
            certifiedView.setVisibility(VISIBLE);
        } else {
            certifiedView.setVisibility(GONE);
        }
        if (this.company.is_seven_day) {
            sevenDayView.setVisibility(VISIBLE);
        } else {
            sevenDayView.setVisibility(GONE);
        }
    }
}
