/*
 * Shows a paged, pull-to-refresh list of companies found by text search. Three tabs each open
 * ClassifyActivity_ to pick a classification. The search text is the picker's returned text when
 * present; otherwise it is the category string that updateTabs picks from classifyType, which
 * starts from the logged-in user's type. loadCompanies builds a GET URL from that text, the page
 * number and the stored city id. onCompaniesLoaded replaces or extends the list, updates hasMore
 * and passes the company owners to saveUsers. loadClassify separately refreshes the locally stored
 * classification tables.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.chat.utils.ChatUserCache;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespGetClassifyModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.ClassifyDetailModel;
import com.qualevik.chq.qipei.orm.ClassifyModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;
import com.qualevik.chq.qipei.ui.activity.ClassifyActivity_;
import com.qualevik.chq.qipei.ui.activity.MainActivity_;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapter;
import com.qualevik.chq.qipei.util.CityCodeUtil;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;

public class MainClassifyFragment extends BaseFragment {

    static final String TAG = MainClassifyFragment.class.getSimpleName();

    TextView tabPassengerCar;
    TextView tabAccessories;
    TextView tabCommercial;
    PullToRefreshListView listView;
    CompanyAdapter adapter;
    ArrayList<ClassifyModel> classifyModels;
    String category;
    String searchText;

    MainActivity_ activity;

    private ArrayList<CompanyModel> companies;
    /**
     * Chooses the tab and category in updateTabs. It is set from the user's type in initAfterViews
     * and by each tab handler.
     */
    private int classifyType;

    /**
     * Runs during onCreate, before any view exists. The host must be a MainActivity_, or the cast
     * throws ClassCastException.
     */
    void initAfterInject() {
        Logger.d(TAG, "--------initAfterInject----------");
        activity = (MainActivity_) getActivity();
        companies = new ArrayList<CompanyModel>();
        classifyModels = new ArrayList<ClassifyModel>();
    }

    void initAfterViews() {
        Logger.d(TAG, "--------initAfterViews----------");
        listView.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Another page is requested only when the last response filled a whole page.
                // Otherwise the spinner is stopped here, because no request will reach
                // onCompaniesLoaded to stop it.
                if (hasMore) {
                    page += 1;
                    loadCompanies();
                } else {
                    Toast.makeText(activity,
                            activity.getString(R.string.loading_finished),
                            Toast.LENGTH_SHORT).show();

                    listView.onRefreshComplete();
                }
            }
        });

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                Intent intent = new Intent(activity, ChatActivity.class);
                // The position counts the header row that the pull-to-refresh list places ahead of
                // the data, so one is subtracted to index companies. The chat opens with the
                // company owner's user name.
                intent.putExtra("userId",
                        companies.get(position - 1).belong_user_name);
                startActivity(intent);
            }
        });

        TextView emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.no_more_data);
        listView.setEmptyView(emptyView);

        // Without a logged-in user, classifyType keeps its default of 0, which selects the first
        // tab.
        App_userModel me = QiPeiApplication.getCurrentUser(activity);
        if (me != null) {
            classifyType = me.type;
        }
        updateTabs();
        // dataLoaded is set only after a non-empty company page arrives. When the view of an
        // instance that already holds data is recreated, the network calls are skipped.
        if(!dataLoaded) {
            loadClassify();
            loadCompanies();
        }
    }

    private void updateTabs() {

        // Values 0, 1 and 6 pick the first tab, 2 and 3 the second, and 4 and 5 the third. Any
        // other value leaves category and the tab backgrounds as they were. While category is
        // still null, loadCompanies sends nothing.
        if (classifyType == 0 || classifyType == 1 || classifyType == 6) {
            category = "乘用车";
            tabPassengerCar.setBackgroundResource(R.drawable.tab_pressed);
            tabAccessories.setBackgroundResource(R.drawable.tab_normal);
            tabCommercial.setBackgroundResource(R.drawable.tab_normal);
        } else if (classifyType == 2 || classifyType == 3) {
            category = "汽车装具";
            tabPassengerCar.setBackgroundResource(R.drawable.tab_normal);
            tabAccessories.setBackgroundResource(R.drawable.tab_pressed);
            tabCommercial.setBackgroundResource(R.drawable.tab_normal);
        } else if (classifyType == 4 || classifyType == 5) {
            category = "商用车";
            tabPassengerCar.setBackgroundResource(R.drawable.tab_normal);
            tabAccessories.setBackgroundResource(R.drawable.tab_normal);
            tabCommercial.setBackgroundResource(R.drawable.tab_pressed);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Resets paging and opens the picker with classify_id 1. The list reloads only when the picker
     * returns data to onClassifyResult.
     */
    void tabPassengerCar() {
        classifyType = 0;
        page = 0;

        Bundle bundle = new Bundle();
        bundle.putLong("classify_id", 1l);
        openActivityForResult(ClassifyActivity_.class, bundle,
                CLASSIFY_REQUEST_CODE);
    }

    /**
     * Same flow as tabPassengerCar, with type 2 and classify_id 2.
     */
    void tabAccessories() {
        classifyType = 2;
        page = 0;
        Bundle bundle = new Bundle();
        bundle.putLong("classify_id", 2l);
        openActivityForResult(ClassifyActivity_.class, bundle,CLASSIFY_REQUEST_CODE);
    }

    /**
     * Same flow as tabPassengerCar, with type 4 and classify_id 3.
     */
    void tabCommercial() {
        classifyType = 4;
        page = 0;
        Bundle bundle = new Bundle();
        bundle.putLong("classify_id",3l);
        openActivityForResult(ClassifyActivity_.class, bundle,CLASSIFY_REQUEST_CODE);
    }

    /**
     * MainClassifyFragment_.onActivityResult hands results with this code to onClassifyResult.
     */
    final int CLASSIFY_REQUEST_CODE = 1020;

    /**
     * resultCode is not checked, so any returned Intent counts. updateTabs runs here rather than
     * in the tab handler, so the highlight changes only after the picker returns. A missing or
     * empty "text" extra makes loadCompanies fall back to category.
     */
    void onClassifyResult(int resultCode, Intent data) {
        if (data != null) {
            updateTabs();
            searchText = data.getStringExtra("text");
            loadCompanies();
        }
    }

    /**
     * Sent without a progress dialog, using the stored session key to build the auth headers.
     */
    void loadClassify() {
        ApiRequest<RespGetClassifyModel> request = new ApiRequest<RespGetClassifyModel>(
                Request.Method.GET, ApiUrls.CLASSIFY,
                RespGetClassifyModel.class,
                AuthHeaders.build(AppPreferences
                        .getSessionKey(activity)), null,
                new MainClassifyResponseListener(this),
                createErrorListener());
        sendRequest(request, false, null);
    }

    void onClassifyLoaded(RespGetClassifyModel respCategoryModel) {
        dismissProgressDialog();
        // Only a respCode of "0001" with a non-empty list touches the database. Any other code
        // toasts respInfo when present. A null model does nothing beyond dismissing the dialog.
        if (respCategoryModel == null
                || !respCategoryModel.respCode.equals("0001")) {
            if (respCategoryModel != null && respCategoryModel.respInfo != null) {
                Toast.makeText(activity, respCategoryModel.respInfo,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            if (respCategoryModel.classifyModels != null
                    && respCategoryModel.classifyModels.size() > 0) {

                // Both tables are cleared before saving so no stale rows survive. An empty list
                // keeps the old cache, because this whole block is skipped.
                AppPreferences.getDbHelper(activity).deleteAll(
                        ClassifyModel.class);
                AppPreferences.getDbHelper(activity).deleteAll(
                        ClassifyDetailModel.class);

                AppPreferences.getDbHelper(activity).save(
                        respCategoryModel.classifyModels);


                for (ClassifyModel classifyModel : respCategoryModel.classifyModels) {
                    if (classifyModel.details != null
                            && classifyModel.details.size() > 0) {

                        // Each detail gets its header letter from classify_detail_text before its
                        // rows are stored. That is why details are saved in a separate call for
                        // each classification.
                        for (ClassifyDetailModel detail : classifyModel.details) {
                            detail.header = CityCodeUtil
                                    .getHeaderLetter(detail.classify_detail_text);
                        }

                        AppPreferences.getDbHelper(activity).save(
                                classifyModel.details);

                    }
                }
            }
        }
    }

    public final int pageSize = 20;
    int page = 0;
    /**
     * True only when the last successful page returned at least pageSize items: 20 items set it
     * true, 7 set it false.
     */
    boolean hasMore = false;

    /**
     * Uses searchText when it is non-empty, else category. Example: with no search text and page
     * 2, the URL ends "?search_text=<encoded category>&page=2&city_id=<stored id>".
     */
    void loadCompanies() {
        if (category != null) {
            String text = category;
            if (!TextUtils.isEmpty(searchText)) {
                text = searchText;
            }

            if (!TextUtils.isEmpty(text)) {
                String url = ApiUrls.COMPANY_SEARCH + "?search_text="
                        + CredentialUtils.urlEncode(text) + "&page=" + page
                        + "&city_id=" + AppPreferences.getCityId(activity);

                ApiRequest<RespCompanyListModel> request = new ApiRequest<RespCompanyListModel>(
                        Request.Method.GET, url, RespCompanyListModel.class,
                        AuthHeaders
                                .build(AppPreferences.getSessionKey(activity)),
                        null, new MainClassifyCompanyListListener(this),
                        new MainClassifyErrorListener(this));
                sendRequest(request, false, null);
            }
        }
    }

    void onCompaniesLoaded(RespCompanyListModel respCompanyListModel) {

        dismissProgressDialog();

        // The refresh spinner is stopped before any branching, so it ends whatever the response
        // holds.
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }

        if (respCompanyListModel == null
                || !respCompanyListModel.respCode.equals("0001")) {
            // "0007" on the first page empties the list so the empty view shows. On later pages it
            // falls through to the respInfo toast like any other code.
            if (respCompanyListModel != null && respCompanyListModel.respCode.equals("0007") && page == 0) {
                hasMore = false;
                companies.clear();
                adapter.setCompanies(companies);
            } else if (respCompanyListModel != null && respCompanyListModel.respInfo != null) {
                Toast.makeText(activity, respCompanyListModel.respInfo,
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            if (respCompanyListModel.companys != null
                    && respCompanyListModel.companys.size() > 0) {

                if (respCompanyListModel.companys.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                // Each page is stored locally before it is shown.
                AppPreferences.getDbHelper(activity).save(
                        respCompanyListModel.companys);

                // Page 0 replaces the list and later pages append. A successful but empty page
                // changes nothing and leaves hasMore as it was.
                if (page == 0)
                    companies.clear();

                companies.addAll(respCompanyListModel.companys);
                adapter.setCompanies(companies);

                dataLoaded = true;
                // In MainClassifyFragment_ this call runs on a background task, so the list is
                // already updated before the chat users are stored.
                saveUsers(respCompanyListModel);
            }
        }
    }

    /**
     * The text argument is unused. The current page and search text are reloaded behind a loading
     * dialog.
     */
    public void onReload(String text) {
        showProgressDialog(activity.getString(R.string.loading));
        loadCompanies();
    }

    void saveUsers(RespCompanyListModel respCompanyListModel) {
        try {
            // Only owners that ChatHelper.shouldSaveUser accepts are put in ChatUserCache and
            // saved. Any exception is printed and swallowed, which also ends the loop for the
            // remaining companies.
            if (respCompanyListModel.companys != null
                    && respCompanyListModel.companys.size() > 0) {
                ChatHelper helper = new ChatHelper(activity);
                for (CompanyModel model : respCompanyListModel.companys) {
                    if(helper.shouldSaveUser(model.belong_user_name)) {
                        User user = new User(model.belong_user_name);
                        user.setNick(model.belong_user_nickname);
                        user.setAvatar(model.belong_user_head);
                        ChatUserCache.put(model.belong_user_name, user);

                        helper.saveUser(user);
                        Logger.d(TAG, "save user------" + user.getUsername());
                    }
                }
            }

        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Any message whose what is not 1 reloads the list through onReload.
            if(msg.what!=1) {
                onReload("");
            }
        }
    };
    boolean dataLoaded = false;
}
