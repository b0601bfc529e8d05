/*
 * Connects MyCompanyActivity to the AndroidAnnotations runtime. onCreate runs init_ (listener
 * registration, no title bar, initData) with this class's notifier installed. setContentView then
 * fires onViewChanged, which looks up the views, attaches click listeners and calls refreshView.
 * onActivityResult routes request codes to the base handlers. Network work goes to
 * BackgroundExecutor tasks and results are posted to the main looper; the callSuper and super
 * method pairs let those tasks reach the base code without coming back into the overrides.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyCompanyActivity_
    extends MyCompanyActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notified by every setContentView overload, so views are rebound whenever the content view is
     * replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so posted result handlers run on the UI thread whatever thread
     * delivered the reply.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // Let the background tasks and posted runnables reach the superclass implementations
    static void callSuperUploadPic(MyCompanyActivity_ activity) {
        activity.superUploadPic();
    }

    static void callSuperSendRequest(MyCompanyActivity_ activity, Request request) {
        activity.superSendRequest(request);
    }

    static void callSuperOnSaveResult(MyCompanyActivity_ activity, RespBaseModel respModel) {
        activity.superOnSaveResult(respModel);
    }

    static void callSuperOnUploadResult(MyCompanyActivity_ activity, String result) {
        activity.superOnUploadResult(result);
    }

    // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With this notifier installed, registerOnViewChangedListener in init_ attaches this
        // activity to onViewChangedNotifier_; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so views are bound and refreshView runs only
        // here, after initData has loaded company.
        setContentView(R.layout.activity_my_company);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must be called before any setContentView, or Android throws, which is why init_ runs
        // before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameEdit = ((EditText) hasViews.findViewById(R.id.edt_company_name));
        pageViewText = ((TextView) hasViews.findViewById(R.id.tv_company_page_view));
        headImage = ((ImageView) hasViews.findViewById(R.id.layout_company_head));
        mainBusinessEdit = ((EditText) hasViews.findViewById(R.id.edt_main_business));
        titleView = ((TextView) hasViews.findViewById(R.id.title_text));
        dealCountText = ((TextView) hasViews.findViewById(R.id.tv_company_deal_count));
        backButton = ((ImageButton) hasViews.findViewById(R.id.btn_back));
        phoneContainer = ((LinearLayout) hasViews.findViewById(R.id.lst_phones));
        addressEdit = ((EditText) hasViews.findViewById(R.id.edt_address));
        editButton = ((ImageButton) hasViews.findViewById(R.id.btn_right));
        editIcon = ((ImageView) hasViews.findViewById(R.id.img_edit_main_business));
        regionText = ((TextView) hasViews.findViewById(R.id.tv_company_region));
        calledCountText = ((TextView) hasViews.findViewById(R.id.tv_company_called_count));
        contentLayout = ((RelativeLayout) hasViews.findViewById(R.id.layout_company_info));
        // Each listener is attached only if its view exists in the layout.
        if (backButton!= null) {
            backButton.setOnClickListener(new MyCompanyCloseClickListener(this));
        }
        if (editButton!= null) {
            editButton.setOnClickListener(new MyCompanyToggleEditClickListener(this));
        }
        if (headImage!= null) {
            headImage.setOnClickListener(new MyCompanyAvatarClickListener(this));
        }
        
        View tempTarget = null;
        
        tempTarget = hasViews.findViewById(R.id.tv_pictures);
        if (tempTarget!= null) {
            tempTarget.setOnClickListener(new MyCompanyPicsClickListener(this));
        }
        if (regionText!= null) {
            regionText.setOnClickListener(new MyCompanyCityClickListener(this));
        }
        
        tempTarget = hasViews.findViewById(R.id.lyt_phone);
        if (tempTarget!= null) {
            tempTarget.setOnClickListener(new MyCompanyPhoneClickListener(this));
        }
        if (editIcon!= null) {
            // Tapping the edit icon beside the main business field opens the products screen.
            editIcon.setOnClickListener(new MyCompanyProductsClickListener(this));
        }
        // Runs last, once every view field above has been assigned.
        refreshView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1110 is the camera reply, 12 is both the picker and the crop, and 10000 is the city
            // picker.
            case  1110 :
                onCameraResult(resultCode, data);
                break;
            case  12 :
                onPickResult(resultCode, data);
                break;
            case  10000 :
                onCityResult(resultCode, data);
                break;
            default:
                break;
            }
    }

    @Override
    public void onSaveResult(final RespBaseModel respModel) {
        // Delays the base handler to a later main-thread turn, so it may run after this call
        // returns.
        mainHandler.post(new MyCompanySaveResultRunnable(this, respModel));
    }

    @Override
    public void onUploadResult(final String result) {
        mainHandler.post(new MyCompanyUploadResultRunnable(this, result));
    }

    @Override
    public void sendRequest(final Request<?> request) {
        // Moves the send off the calling thread; superSendRequest gives the task the base
        // behaviour.
        BackgroundExecutor.execute(new MyCompanyRequestTask(this, "", 0, "", request));
    }

    @Override
    public void uploadPic() {
        // The task gets no data from here, so the base uploadPic reads picFile, picFileName and
        // company as they are when it runs.
        BackgroundExecutor.execute(new MyCompanyUploadPicTask(this, "", 0, ""));
    }

    /**
     * These call the base methods directly; calling the overridden names would re-post or re-queue
     * and never reach the base code.
     */
    private void superUploadPic() {
        super.uploadPic();
    }

    private void superSendRequest(Request request) {
        super.sendRequest(request);
    }

    private void superOnSaveResult(RespBaseModel respModel) {
        super.onSaveResult(respModel);
    }

    private void superOnUploadResult(String result) {
        super.onUploadResult(result);
    }

}
