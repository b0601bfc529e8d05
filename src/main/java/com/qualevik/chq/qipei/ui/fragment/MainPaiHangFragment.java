/*
 * Shows a pull-to-refresh list of companies ordered by page_view, first from the local database
 * and then from the server with index=1 in the request. initAfterInject fills companies from the
 * cache before any view exists. initAfterViews then attaches the adapter, the listeners and an
 * empty-list text view. onCompanyListLoaded updates both the in-memory list and the database, then
 * passes the owners to saveCompanyUsers. Until a load returns at least one company, onStart keeps
 * putting the list into its refreshing state.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.litesuits.orm.db.assit.QueryBuilder;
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
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.activity.MainActivity_;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapter;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;

public class MainPaiHangFragment extends BaseFragment {

    public static final String TAG = MainPaiHangFragment.class.getSimpleName();

    PullToRefreshListView listView;

    CompanyAdapter companyAdapter;

    private ArrayList<CompanyModel> companies;

    MainActivity_ activity;

    /**
     * Also the hasMore threshold: a page shorter than 20 rows means there is no further page.
     */
    public final int pageSize = 20;

    int page = 0;
    boolean hasMore = false;

    Handler refreshHandler = new MainPaiHangFragmentHandler(this);

    /**
     * Becomes true only after a successful load that returns at least one company, which stops
     * onStart from starting more refreshes.
     */
    boolean loaded = false;

    void initAfterInject() {
        Logger.d(TAG, "--------initAfterInject----------");
        activity = (MainActivity_) getActivity();

        // With page 0 this reads the first 20 cached rows, most-viewed first.
        QueryBuilder query = new QueryBuilder(CompanyModel.class)
                .appendOrderDescBy("page_view")
                .limit(page * pageSize, pageSize);
        // When no city is set, rows from every city are included.
        if (!TextUtils.isEmpty(activity.cityId)) {
            query = query.where("city_id=?", new Object[]{activity.cityId});
        }

        companies = new ArrayList<>();
        ArrayList<CompanyModel> companyList =
                AppPreferences.getDbHelper(activity).query(query);
        // A null query result leaves the list empty instead of failing.
        if (companyList != null) {
            companies.addAll(companyList);
        }

        companyAdapter.setCompanies(companies);
    }

    void initAfterViews() {
        Logger.d(TAG, "--------initAfterViews----------");
        listView.setOnRefreshListener(new MainPaiHangFragmentRefreshListener(this));
        listView.setAdapter(companyAdapter);
        listView.setOnItemClickListener(new MainPaiHangFragmentItemClickListener(this));
        TextView emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.list_empty);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts a refresh on each start until a load has succeeded.
        if (!loaded) {
            listView.setRefreshing(false);
        }
    }

    public void refreshByCity(String cityId) {
        showProgressDialog(activity.getString(R.string.data_loading));
        // Resetting to page 0 makes the response replace the list instead of extending it.
        page = 0;
        loadCompanyList(cityId);
    }

    void loadCompanyList(String cityId) {
        // Type 0 is sent when no user is logged in.
        int userType = 0;
        App_userModel currentUser = QiPeiApplication.getCurrentUser(activity);
        if (currentUser != null) {
            userType = currentUser.type;
        }

        // For cityId 12, page 0 and user type 2, this gives COMPANY_LIST followed by
        // ?cityId=12&index=1&page=0&type=2.
        String url = ApiUrls.COMPANY_LIST +
                "?cityId=" + cityId + "&index=1&page=" + page + "&type=" + userType;
        Logger.error(TAG, "url = " + url);
        ApiRequest request = new ApiRequest(Request.Method.GET, url,
                RespCompanyListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(activity)),
                null,
                new MainPaiHangFragmentCompanyListListener(this),
                new MainPaiHangFragmentErrorListener(this));
        sendRequest(request, false, null);
    }

    void onCompanyListLoaded(RespCompanyListModel response) {
        // The dialog and the refresh spinner close first, whatever the result.
        dismissProgressDialog();
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
        if (response != null && !response.respCode.equals("0001")) {
            // Code 0007 on the first page empties the list so the empty view appears. Any other
            // code except 0001 keeps the list and shows respInfo as a toast when present.
            if (response.respCode.equals("0007") && page == 0) {
                hasMore = false;
                companies.clear();
                companyAdapter.setCompanies(companies);
            } else {
                if (response.respInfo != null) {
                    Toast.makeText(activity, response.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // An empty company list leaves everything unchanged, including loaded.
            if (response.companys != null && response.companys.size() > 0) {
                // For example, 20 rows set hasMore to true and 13 rows set it to false.
                if (response.companys.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                // Rows are saved without clearing the table first, so companies cached by earlier
                // loads stay in the database. Only the in-memory list is reset on page 0.
                AppPreferences.getDbHelper(activity).save(response.companys);
                if (page == 0) {
                    companies.clear();
                }
                companies.addAll(response.companys);
                companyAdapter.setCompanies(companies);

                loaded = true;
                saveCompanyUsers(response);
            }
        }
    }

    void saveCompanyUsers(RespCompanyListModel response) {
        // Any exception is printed and ends the loop, so the remaining owners are skipped without
        // the error reaching the caller.
        try {
            if (response.companys != null && response.companys.size() > 0) {
                ChatHelper chatHelper = new ChatHelper(activity);
                for (CompanyModel companyModel : response.companys) {
                    // Owners already handled by shouldSaveUser are not written again.
                    if (chatHelper.shouldSaveUser(companyModel.belong_user_name)) {
                        // The owner is put in ChatUserCache under its user name, then persisted
                        // through ChatHelper.
                        User user = new User(companyModel.belong_user_name);
                        user.setNick(companyModel.belong_user_nickname);
                        user.setAvatar(companyModel.belong_user_head);
                        ChatUserCache.put(companyModel.belong_user_name, user);
                        chatHelper.saveUser(user);
                        Logger.d(TAG, "save user------" + user.getUsername());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
