/*
 * Shows a pull-to-refresh list of companies and a paged strip of company pictures with a circle
 * indicator. initAfterInject fills the list from the local database, highest ad_order first and
 * limited to the current city when one is set, then starts the picture request. initAfterViews
 * wires the list and pager, so the adapters must exist before it runs. Server results arrive
 * through onCompanyPicsLoaded and onCompanyListLoaded, which change the companies and companyPics
 * lists that the adapters display. refreshHandler gets message 10000 five seconds after pictures
 * are set, and onStop cancels that message.
 */
package com.qualevik.chq.qipei.ui.fragment;

import android.os.Handler;
import android.support.v4.view.ViewPager;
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
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.activity.MainActivity_;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapter;
import com.qualevik.chq.qipei.ui.adapter.SmallAdAdapter;
import com.qualevik.chq.qipei.util.Logger;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class MainJingPinFragment extends BaseFragment {

    public static final String TAG = MainJingPinFragment.class.getSimpleName();

    PullToRefreshListView listView;
    ViewPager adViewPager;
    CirclePageIndicator pageIndicator;

    CompanyAdapter companyAdapter;
    SmallAdAdapter smallAdAdapter;

    /**
     * Handed to smallAdAdapter via setPics. It is created in initAfterInject, which runs before
     * onStart, so the null check in onStart passes once injection is done.
     */
    public ArrayList<CompanyPicModel> companyPics;

    MainActivity_ activity;

    /**
     * Backing list for companyAdapter. The load methods clear it or append to it, then call
     * setCompanies again so the adapter sees the change.
     */
    private ArrayList<CompanyModel> companies;

    /**
     * Also the hasMore threshold: a page with fewer than 20 rows means there is no further page.
     */
    public final int pageSize = 20;

    /**
     * Page index sent to the server and used as the database offset. This class never changes it,
     * and while it is 0 a successful load replaces the list instead of appending to it.
     */
    int page = 0;
    boolean hasMore = false;

    int selectedIndex = 0;

    Handler refreshHandler = new JingPinHandler(this);

    /**
     * Set only after a successful load that returns at least one company; until then every onStart
     * starts a refresh.
     */
    boolean loaded = false;

    // Called by the generated subclass once its beans are injected.
    void initAfterInject() {
        Logger.d(TAG, "--------initAfterInject----------");
        activity = (MainActivity_) getActivity();

        // With page 0 the limit is offset 0 and 20 rows, so the cached list shows the first page
        // in descending ad_order.
        QueryBuilder query = new QueryBuilder(CompanyModel.class)
                .appendOrderDescBy("ad_order")
                .limit(page * pageSize, pageSize);
        // With no city set, the query covers every cached city.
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

        companyPics = new ArrayList<>();
        // The picture request starts here, before any view exists. Its callback only uses
        // companyPics, the adapter, the handler and the activity.
        loadCompanyPics();
    }

    // Called by the generated subclass once its views are bound.
    void initAfterViews() {
        Logger.d(TAG, "--------initAfterViews----------");
        listView.setOnRefreshListener(new JingPinRefreshListener(this));
        listView.setAdapter(companyAdapter);
        listView.setOnItemClickListener(new MainJingPinItemClickListener(this));
        TextView emptyView = new TextView(activity);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText(R.string.list_empty);
        listView.setEmptyView(emptyView);

        adViewPager.setAdapter(smallAdAdapter);
        pageIndicator.setViewPager(adViewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gives the pictures back to the adapter and restarts the 5-second message that onStop
        // cancelled.
        if (companyPics != null) {
            smallAdAdapter.setPics(companyPics);
            refreshHandler.sendEmptyMessageDelayed(10000, 5000);
        }

        // Puts the list into its refreshing state on each start until a load has succeeded.
        if (!loaded) {
            listView.setRefreshing(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d(TAG, "--------onStop----------");
        // Cancels the pending message so it does not fire while the fragment is stopped.
        refreshHandler.removeMessages(10000);
    }

    public void refreshByCity(String cityId) {
        // Shows a progress dialog, which onCompanyListLoaded dismisses.
        showProgressDialog(activity.getString(R.string.data_loading));
        loadCompanyList(cityId);
    }

    void loadCompanyPics() {
        ApiRequest request = new ApiRequest(Request.Method.GET, ApiUrls.COMPANY_PIC_LIST,
                RespCompanyPicListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(activity)),
                null,
                new MainJingPinPicListListener(this),
                createErrorListener());
        sendRequest(request, false, null);
    }

    // The generated subclass posts this to the main thread.
    void onCompanyPicsLoaded(RespCompanyPicListModel response) {
        // Only code 0001 counts as success. Any other code shows respInfo as a toast when it is
        // present.
        if (response != null && response.respCode.equals("0001")) {
            companyPics.clear();
            if (response.companyPics != null) companyPics.addAll(response.companyPics);
            smallAdAdapter.setPics(companyPics);
            // Removing before sending leaves a single pending message 10000 when the pictures
            // reload.
            refreshHandler.removeMessages(10000);
            refreshHandler.sendEmptyMessageDelayed(10000, 5000);
        } else {
            if (response != null && response.respInfo != null) {
                Toast.makeText(activity, response.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    void loadCompanyList(String cityId) {
        // Users who are not logged in are sent type 0; otherwise the stored user's type is used.
        int userType = 0;
        App_userModel currentUser = QiPeiApplication.getCurrentUser(activity);
        if (currentUser != null) {
            userType = currentUser.type;
        }

        // For cityId 12, page 0 and a user of type 2, this yields COMPANY_LIST followed by
        // ?cityId=12&index=0&page=0&type=2.
        String url = ApiUrls.COMPANY_LIST +
                "?cityId=" + cityId + "&index=0&page=" + page + "&type=" + userType;
        ApiRequest request = new ApiRequest(Request.Method.GET, url,
                RespCompanyListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(activity)),
                null,
                new MainJingPinCompanyListListener(this),
                new MainJingPinErrorListener(this));
        sendRequest(request, false, null);
    }

    // The generated subclass posts this to the main thread.
    void onCompanyListLoaded(RespCompanyListModel response) {
        // The dialog and the pull-to-refresh spinner are closed first, whatever the outcome.
        dismissProgressDialog();
        if (listView != null && listView.isRefreshing()) {
            listView.onRefreshComplete();
        }
        if (response == null || !response.respCode.equals("0001")) {
            // Code 0007 on the first page empties the list so the empty view shows. On later
            // pages, or with any other code, the list is kept and respInfo is shown as a toast.
            if (response != null && response.respCode.equals("0007") && page == 0) {
                hasMore = false;
                companies.clear();
                companyAdapter.setCompanies(companies);
            } else {
                if (response != null && response.respInfo != null) {
                    Toast.makeText(activity, response.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // A successful response with no companies changes nothing and leaves loaded false.
            if (response.companys != null && response.companys.size() > 0) {
                // For example, 20 rows set hasMore to true and 13 rows set it to false.
                if (response.companys.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }

                if (page == 0) {
                    companies.clear();
                    // On the first page the whole CompanyModel table is wiped, not just the
                    // current city's rows, before the new rows are saved.
                    AppPreferences.getDbHelper(activity).deleteAll(CompanyModel.class);
                }
                AppPreferences.getDbHelper(activity).save(response.companys);
                companies.addAll(response.companys);
                companyAdapter.setCompanies(companies);

                loaded = true;
                // Called only after the list has been updated, so display does not depend on the
                // owners being saved.
                saveCompanyUsers(response);
            }
        }
    }

    // The generated subclass runs this in the background.
    void saveCompanyUsers(RespCompanyListModel response) {
        // Any exception is printed and ends the loop. The remaining owners are then skipped, but
        // the error does not reach the caller.
        try {
            if (response.companys != null && response.companys.size() > 0) {
                ChatHelper chatHelper = new ChatHelper(activity);
                for (CompanyModel companyModel : response.companys) {
                    // Only owners that shouldSaveUser reports are written, so repeated owners across
                    // pages are not saved again.
                    if (chatHelper.shouldSaveUser(companyModel.belong_user_name)) {
                        // Each owner is put in ChatUserCache under the same name checked by
                        // shouldSaveUser, then persisted through ChatHelper.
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
