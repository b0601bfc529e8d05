/*
 * Shows the companies found for a search text passed in the intent extras, paged 20 at a time in a
 * pull-to-refresh list. initData reads the text and creates the list, and initViews sets up the
 * title bar and empty view and starts the first search. searchCompanies sends a GET for the
 * current page. onSearchResult merges that page into the list, saves it through the database
 * helper, updates hasMore and records the text in search history, while a failure code rolls page
 * back by one.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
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
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapter;
import com.qualevik.chq.qipei.util.CredentialUtils;

import java.util.ArrayList;

public class SearchResultActivity
  extends BaseActivity
{
  static final String TAG = SearchActivity.class.getSimpleName();
  PullToRefreshListView listView;
  private String searchText;
  private TextView emptyView;
  Context context;
  ImageButton backButton;
  TextView title;
  ImageButton rightButton;
  private ArrayList<CompanyModel> companies;
  CompanyAdapter adapter;
  /**
   * A page shorter than this means the server has no more results.
   */
  public final int pageSize = 20;
  /**
   * Zero-based page index sent to the server; page 0 replaces the list, later pages append to it.
   */
  int page = 0;
  boolean hasMore = false;
  Handler handler = new SearchResultActivityHandler(this);
  
  void initData()
  {
    this.context = this;
    // getExtras() must not be null here, so the activity has to be started with a searchText
    // extra.
    this.searchText = getIntent().getExtras().getString("searchText");
    this.companies = new ArrayList<>();
  }
  
  void initViews()
  {
    this.backButton.setImageResource(R.mipmap.title_back);
    this.rightButton.setVisibility(View.INVISIBLE);
    this.title.setText(R.string.title_activity_search_result);
    this.title.setTextColor(this.context.getResources().getColor(R.color.text_gray));
    // An empty or null text starts no search, and the empty view keeps the text set below.
    if (!TextUtils.isEmpty(this.searchText)) {
      searchCompanies();
    }
    this.listView.setOnRefreshListener(new SearchResultRefreshListener(this));
    this.listView.setAdapter(this.adapter);
    this.listView.setOnItemClickListener(new SearchResultItemClickListener(this));
    // Centered empty view. Its text is replaced when a search returns no companies.
    this.emptyView = new TextView(this.context);
    this.emptyView.setGravity(Gravity.CENTER);
    this.emptyView.setText(R.string.searching);
    this.listView.setEmptyView(this.emptyView);
  }
  
  void goBack()
  {
    finish();
  }
  
  void searchCompanies()
  {
    if (!TextUtils.isEmpty(this.searchText))
    {
      App_userModel user = QiPeiApplication.getCurrentUser(this.context);
      int userType = user != null ? user.type : 0;
      // Example: page 0, no user: "...?search_text=<encoded text>&page=0&city_id=<city>&type=0".
      // The text goes through CredentialUtils.urlEncode before it is put in the query.
      String url = ApiUrls.COMPANY_SEARCH + "?search_text=" + CredentialUtils.urlEncode(this.searchText) + "&page=" + this.page + "&city_id=" + AppPreferences.getCityId(this.context) + "&type=" + userType;
      // The session key goes into the auth headers.
      requestWithProgress(new ApiRequest(Request.Method.GET, url, RespCompanyListModel.class, AuthHeaders.build(AppPreferences.getSessionKey(this.context)), null, new SearchResultResponseListener(this), new SearchResultErrorListener(this)), false, null);
    }
  }
  
  void onSearchResult(RespCompanyListModel response)
  {
    dismissProgress();
    // Stops the pull-to-refresh spinner when this result came from a pull.
    if ((this.listView != null) && (this.listView.isRefreshing())) {
      this.listView.onRefreshComplete();
    }
    // Any code other than "0001" counts as a failure. The server message is shown if present, and
    // the list is left as it was; a failed next page is asked for again on the next pull-up.
    if ((response != null) && (!response.respCode.equals("0001")))
    {
      // Example: a failed page 2 puts page back to 1, and page 0 is never made negative.
      if (this.page > 0) {
        this.page -= 1;
      }
      if (response.respInfo != null) {
        Toast.makeText(this.context, response.respInfo, Toast.LENGTH_SHORT).show();
      }
    }
    else if ((response != null) && (response.companys != null) && (response.companys.size() > 0))
    {
      // Example: 20 companies sets hasMore to true, and 7 sets it to false.
      if (response.companys.size() < pageSize) {
        this.hasMore = false;
      } else {
        this.hasMore = true;
      }
      if (this.page == 0) {
        this.companies.clear();
      }
      // Each page is also written to the local database before it is shown.
      AppPreferences.getDbHelper(this.context).save(response.companys);
      this.companies.addAll(response.companys);
      this.adapter.setCompanies(this.companies);
    }
    else
    {
      // Reached for a null response or for a success with no companies; the list content is left
      // untouched.
      this.emptyView.setText(R.string.no_data);
    }
    // Runs on every result, success or failure, so the text enters history even when the search
    // failed.
    AppPreferences.addSearchHistory(this.context, this.searchText);
  }
}
