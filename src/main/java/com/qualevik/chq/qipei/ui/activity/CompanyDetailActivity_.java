package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyPicAdapterImpl;
import com.qualevik.chq.qipei.ui.adapter.ContextProductListAdapter;
import com.qualevik.chq.qipei.ui.widget.MyGridView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyDetailActivity_ extends CompanyDetailActivity
    implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    private Handler uiHandler = new Handler(Looper.getMainLooper());

    // Let the background tasks and posted runnables reach the superclass implementations
    static void callSuperSendRequest(CompanyDetailActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnCompanyListResponse(CompanyDetailActivity_ activity, RespCompanyListModel model) {
        activity.superOnCompanyListResponse(model);
    }

    static void callSuperOnCallRecordResponse(CompanyDetailActivity_ activity, RespCallRecordModel model) {
        activity.superOnCallRecordResponse(model);
    }

    static void callSuperOnCompanyResponse(CompanyDetailActivity_ activity, RespCompanyModel model) {
        activity.superOnCompanyResponse(model);
    }

    static void callSuperOnBaseResponse(CompanyDetailActivity_ activity, RespBaseModel model) {
        activity.superOnBaseResponse(model);
    }

    static void callSuperAddContact(CompanyDetailActivity_ activity, String reason) {
        activity.superAddContact(reason);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in while init_ and super.onCreate run, so the listener
        // registered in init_ attaches to this activity. The previous notifier is then restored
        // for other screens.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds views and then calls setupViews. It
        // must come after init_ has created the adapters and loaded the intent data.
        setContentView(R.layout.activity_company_detail);
    }

    /**
     * Adapters must exist before loadIntentData, because it calls picAdapter.setPics.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        productAdapter = ContextProductListAdapter.newInstance(this);
        picAdapter = CompanyPicAdapterImpl.create(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadIntentData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameText = ((TextView) hasViews.findViewById(R.id.titlebar_title));
        picGrid = ((MyGridView) hasViews.findViewById(R.id.company_pic_grid));
        addFriendButton = ((ImageButton) hasViews.findViewById(R.id.titlebar_right_button));
        productGrid = ((MyGridView) hasViews.findViewById(R.id.company_product_grid));
        mainBusinessText = ((TextView) hasViews.findViewById(R.id.company_main_business_text));
        addressText = ((TextView) hasViews.findViewById(R.id.company_address_text));
        backButton = ((ImageButton) hasViews.findViewById(R.id.titlebar_back_button));
        locationText = ((TextView) hasViews.findViewById(R.id.city_text));
        dealCountText = ((TextView) hasViews.findViewById(R.id.company_deal_count_text));
        calledCountText = ((TextView) hasViews.findViewById(R.id.company_called_count_text));
        pageViewText = ((TextView) hasViews.findViewById(R.id.company_page_view_text));
        headImage = ((ImageView) hasViews.findViewById(R.id.company_head_image));
        View payButton = hasViews.findViewById(R.id.company_pay_button);

        // Each listener is attached only when the layout contains that view.
        if (payButton != null) {
            payButton.setOnClickListener(new CompanyDetailPayClickListener(this));
        }

        View chatButton = hasViews.findViewById(R.id.company_chat_button);
        if (chatButton != null) {
            chatButton.setOnClickListener(new CompanyDetailChatClickListener(this));
        }

        if (addFriendButton != null) {
            addFriendButton.setOnClickListener(new CompanyDetailAddFriendClickListener(this));
        }

        if (backButton != null) {
            backButton.setOnClickListener(new CompanyDetailCloseClickListener(this));
        }

        View callButton = hasViews.findViewById(R.id.company_call_button);
        if (callButton != null) {
            callButton.setOnClickListener(new CompanyDetailCallClickListener(this));
        }

        if (productGrid != null) {
            productGrid.setOnItemClickListener(new CompanyDetailProductItemClickListener(this));
        }

        if (picGrid != null) {
            picGrid.setOnItemClickListener(new CompanyDetailPicItemClickListener(this));
        }

        setupViews();
    }

    @Override
    public void onCompanyListResponse(RespCompanyListModel model) {
        // These handlers touch views, so they are posted to the main looper whatever thread
        // delivered the response.
        uiHandler.post(new CompanyListUiRunnable(this, model));
    }

    @Override
    public void onCallRecordResponse(RespCallRecordModel model) {
        uiHandler.post(new CallRecordUiRunnable(this, model));
    }

    @Override
    public void onCompanyResponse(RespCompanyModel model) {
        uiHandler.post(new CompanyModelUiRunnable(this, model));
    }

    @Override
    public void onBaseResponse(RespBaseModel model) {
        uiHandler.post(new BaseModelUiRunnable(this, model));
    }

    @Override
    public void sendRequest(Request<?> request) {
        // Requests are queued on BackgroundExecutor, not on the calling thread.
        BackgroundExecutor.execute(new CompanyDetailRequestTask(this, "", 0, "", request));
    }

    @Override
    public void addContact(String reason) {
        // The contact request blocks, so it runs in the background. The base method posts its
        // toasts back to the UI thread.
        BackgroundExecutor.execute(new CompanyDetailAddContactTask(this, "", 0, "", reason));
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnCompanyListResponse(RespCompanyListModel model) {
        super.onCompanyListResponse(model);
    }

    private void superOnCallRecordResponse(RespCallRecordModel model) {
        super.onCallRecordResponse(model);
    }

    private void superOnCompanyResponse(RespCompanyModel model) {
        super.onCompanyResponse(model);
    }

    private void superOnBaseResponse(RespBaseModel model) {
        super.onBaseResponse(model);
    }

    private void superAddContact(String reason) {
        super.addContact(reason);
    }

}
