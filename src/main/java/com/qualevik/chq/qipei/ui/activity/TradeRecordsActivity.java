/*
 * Screen that lists the current user's trade records with pull-to-refresh and a local cache.
 * initData fills the list from orders stored in the database and clears the unread payment count.
 * initViews sets up the title bar, list, refresh listener and empty view, and starts a refresh
 * while no page has loaded. loadTradeRecords requests page pageIndex for the current user.
 * handleTradeRecords runs on the UI thread after the response: it ends the refresh, saves the
 * records and their products, and replaces the list on page 0 or appends on later pages.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespTradeRecordListModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.OrderModel;
import com.qualevik.chq.qipei.ui.adapter.TradeRecordAdapter;

import java.util.ArrayList;

public class TradeRecordsActivity extends BaseActivity {

    static final String TAG = TradeRecordsActivity.class.getSimpleName();

    ImageButton backButton;

    TextView titleView;

    ImageButton rightButton;

    PullToRefreshListView listView;

    TradeRecordAdapter adapter;

    /**
     * Rows shown by the adapter; cleared and refilled when page 0 arrives.
     */
    ArrayList<OrderModel> orders;
    /**
     * Page number sent in the request; 0 replaces orders, any other value appends.
     */
    int pageIndex = 0;
    /**
     * False once a page has fewer than 20 records or page 0 returns code "0007".
     */
    boolean hasMore = true;

    // Shows the cached orders first and clears the unread counter
    void initData() {
        activityContext = this;
        orders = new ArrayList<OrderModel>();
        // Cached orders from earlier visits are shown before any network result.
        ArrayList<OrderModel> orderModels = AppPreferences.getDbHelper(activityContext).queryAll(OrderModel.class);
        if (orderModels != null) {
            orders.addAll(orderModels);
            adapter.setData(orderModels);
        }
        // Opening this screen resets the unread payment count to 0.
        AppPreferences.setPayUnread(activityContext, 0);
    }

    void initViews() {
        backButton.setImageResource(R.mipmap.title_back);
        rightButton.setVisibility(View.INVISIBLE);
        titleView.setText(R.string.me_trade_record);
        titleView.setTextColor(getResources().getColor(R.color.text_gray));
        listView.setOnRefreshListener(new TradeRecordsRefreshListener(this));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TradeRecordsItemClickListener(this));
        TextView empty = new TextView(activityContext);
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.content_null);
        // The centered empty-list text appears whenever the adapter has no rows.
        listView.setEmptyView(empty);
        // dataLoaded starts false, so on first display the list is put into its refreshing state.
        if (!dataLoaded) {
            listView.setRefreshing(false);
        }
    }

    void goBack() {
        onBackPressed();
    }

    /**
     * Becomes true after the first successful page that holds at least one record.
     */
    private boolean dataLoaded = false;
    void loadTradeRecords() {
        App_userModel appUserModel = QiPeiApplication.getCurrentUser(activityContext);
        // Without a current user no request is sent, so the list keeps only its cached rows.
        if (appUserModel != null) {
            // Example: user id 15 at page 0 gives tradeRecordsUrl followed by
            // "?user_id=15&page=0".
            String url = ApiUrls.tradeRecordsUrl + "?user_id=" + appUserModel.id +
                    "&page=" + pageIndex;


            ApiRequest request = new ApiRequest(
                    Request.Method.GET,
                    url,
                    RespTradeRecordListModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(activityContext)),
                    null,
                    new TradeRecordsResponseListener(this),
                    new TradeRecordsErrorListener(this)
            );
            requestWithProgress(request, false, null);
        }
    }

    // Stores the received page and updates the list; TradeRecordsActivity_ posts this to the UI thread
    void handleTradeRecords(RespTradeRecordListModel respTradeRecordListModel) {
       dismissProgress();
        if (listView != null) {
            // The refresh indicator is stopped before the response is checked, so it ends on
            // success and failure alike.
            if (listView.isRefreshing()) {
                listView.onRefreshComplete();
            }
        }
        if (respTradeRecordListModel != null) {
            // Code "0001" marks success; an empty or null record list then changes nothing.
            if (respTradeRecordListModel.respCode.equals("0001")) {
                if (respTradeRecordListModel.tradeRecords != null && respTradeRecordListModel.tradeRecords.size() > 0) {
                    // a page shorter than 20 records is the last one
                    if (respTradeRecordListModel.tradeRecords.size() < 20) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    // Records and then each order's product list are written to the database,
                    // which initData reads on the next visit.
                    AppPreferences.getDbHelper(activityContext).save(respTradeRecordListModel.tradeRecords);
                    for (OrderModel orderModel : respTradeRecordListModel.tradeRecords) {
                        if (orderModel.orderProductModelArrayList != null) {
                            AppPreferences.getDbHelper(activityContext).save(orderModel.orderProductModelArrayList);
                        }
                    }
                    // Page 0 replaces the shown rows; any later page appends after them.
                    if (pageIndex == 0) {
                        orders.clear();
                    }
                    orders.addAll(respTradeRecordListModel.tradeRecords);
                    adapter.setData(orders);
                    dataLoaded = true;
                }
            } else {

                // Code "0007" on page 0 shows an empty list and stops paging; on other pages it
                // falls through to the toast.
                if (respTradeRecordListModel.respCode.equals("0007") && pageIndex == 0) {
                    hasMore = false;
                    orders.clear();
                    adapter.setData(orders);
                } else {
                    if (respTradeRecordListModel.respInfo != null) {
                        // Any other failure code shows respInfo as a short toast when present.
                        Toast.makeText(activityContext, respTradeRecordListModel.respInfo, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * TradeRecordsHandler is built with this activity.
     */
    Handler handler = new TradeRecordsHandler(this);

}
