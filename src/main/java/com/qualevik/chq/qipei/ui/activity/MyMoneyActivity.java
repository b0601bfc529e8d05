/*
 * Lists the current user's money records page by page in a pull-to-refresh list. initView sets up
 * the header, the list listeners and an empty-state label, then calls loadRecords. loadRecords
 * sends a GET with the user id and page number. onRecordsLoaded stops the refresh indicator and,
 * on a "0001" reply, replaces the list when page is 0 or appends to it otherwise. hasMore is set
 * when a full page of 20 arrives.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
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
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespMoneyRecordListModel;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.MoneyRecordModel;
import com.qualevik.chq.qipei.ui.adapter.MoneyRecordAdapter;
import com.qualevik.chq.qipei.util.Logger;

import java.util.ArrayList;

public class MyMoneyActivity extends BaseActivity {
	static final String TAG = MyMoneyActivity.class.getSimpleName();
	ImageButton backButton;
	ImageButton rightButton;
	TextView titleView;
	PullToRefreshListView listView;
	
	/**
	 * Sent as the page query parameter; 0 clears earlier records when results arrive.
	 */
	int page;
	ArrayList<MoneyRecordModel> records;
	MoneyRecordAdapter adapter;
	/**
	 * Set in initData; loadRecords and the views read it.
	 */
	Context context;
	boolean hasMore;
	Handler handler = new MyMoneyHandler(this);
	
	void closeActivity() {
		finish();
	}
	
	void initData() {
		Logger.i(TAG, "@AfterInject");
		context = this;
		records = new ArrayList<MoneyRecordModel>();
	}
	
	void initView() {
		Logger.i(TAG, "AfterViews");
		backButton.setImageResource(R.drawable.back_red_drawable);
		rightButton.setVisibility(View.INVISIBLE);
		titleView.setText(R.string.my_money_ecord);
		titleView.setTextColor(context.getResources().getColor(R.color.red));
		listView.setOnRefreshListener(new MyMoneyPullRefreshListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MyMoneyItemClickListener(this));
		TextView emptyText = new TextView(context);
		emptyText.setGravity(Gravity.CENTER);
		emptyText.setText(R.string.no_record);
		listView.setEmptyView(emptyText);
		loadRecords();
	}
	
	void loadRecords() {
		App_userModel user = QiPeiApplication.getCurrentUser(context);
		// With no current user no request is sent, and the list shows the empty label.
		if (user != null) {
			ApiRequest request = 
					new ApiRequest<RespMoneyRecordListModel>(Request.Method.GET, 
							ApiUrls.MONEY_RECORD_LIST_URL + "?user_id=" + 
			user.id + "&page=" + page, RespMoneyRecordListModel.class, 
							AuthHeaders.build(AppPreferences.getSessionKey(context)), 
							null,
							new MyMoneyResponseListener(this), 
							createErrorListener());
			String url = ApiUrls.MONEY_RECORD_LIST_URL + "?user_id=" + 
					user.id + "&page=" + page;
			Logger.d(TAG, "url = " + url);
			requestWithProgress(request, false, null);
		}
	}
	
	void onRecordsLoaded(RespMoneyRecordListModel respModel) {
		dismissProgress();
		// The refresh indicator stops on every reply, including errors.
		if (listView != null && listView.isRefreshing()) {
			listView.onRefreshComplete();
		}
		if (respModel != null && respModel.respCode.equals("0001")) {
			if (respModel.moneyRecords != null && respModel.moneyRecords.size() > 0) {
				// A page of exactly 20 records sets hasMore, and 19 or fewer clears it. An empty
				// page leaves hasMore and the list as they were.
				if (respModel.moneyRecords.size() == 20) {
					hasMore = true;
				} else {
					hasMore = false;
				}
				if (page == 0) {
					records.clear();
				}
				records.addAll(respModel.moneyRecords);
				// The adapter gets the same accumulated list each time, not just the new page.
				adapter.setData(records);
			}
		} else if (respModel != null && respModel.respInfo != null) {
			Toast.makeText(context, respModel.respInfo, Toast.LENGTH_SHORT)
					.show();
		}
	}
}
