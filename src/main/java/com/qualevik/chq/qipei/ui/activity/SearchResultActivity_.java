/*
 * Builds the search result screen around SearchResultActivity. onCreate installs a per-activity
 * view-change notifier, creates the company adapter and calls initData, then sets the
 * activity_search_result layout. Setting content fires onViewChanged, which binds the title bar
 * and list, attaches the back listener and calls initViews, which may start the first search.
 * sendRequest moves base request work to a background executor, and onSearchResult moves results
 * back to the main thread through mainHandler.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.ui.adapter.CompanyAdapterImpl;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultActivity_
  extends SearchResultActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier changeNotifier = new OnViewChangedNotifier();
  /**
   * Bound to the main looper, so runnables posted here run on the UI thread whatever thread posts
   * them.
   */
  private Handler mainHandler = new Handler(Looper.getMainLooper());
  
  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Swapping in our notifier lets init register this activity on it; the previous one is
    // restored once super.onCreate returns.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.changeNotifier);
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Triggers onViewChanged, so views are bound only after init and super.onCreate.
    setContentView(R.layout.activity_search_result);
  }
  
  private void init(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The adapter must exist before initViews hands it to the list view.
    this.adapter = CompanyAdapterImpl.create(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // initData must run before setContentView, because initViews reads the search text that
    // initData stores.
    initData();
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.changeNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.changeNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.changeNotifier.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_back_button));
    this.listView = ((PullToRefreshListView)paramHasViews.findViewById(R.id.search_result_list));
    this.title = ((TextView)paramHasViews.findViewById(R.id.titlebar_title));
    this.rightButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_right_button));
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new SearchResultClickListener(this));
    }
    // Runs after the view fields are set, since initViews dereferences them without checks.
    initViews();
  }
  
  @Override
  public void onSearchResult(final RespCompanyListModel response)
  {
    // delivers the result on the main thread
    this.mainHandler.post(new Runnable()
    {
      @Override
      public void run()
      {
        // The base method dismisses the progress dialog, updates the list and shows toasts, all of
        // which need the UI thread.
        SearchResultActivity_.super.onSearchResult(response);
      }
    });
  }
  
  @Override
  public void sendRequest(final Request<?> paramRequest)
  {
    // runs the base request handling off the UI thread
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "")
    {
      @Override
      public void execute()
      {
        SearchResultActivity_.super.sendRequest(paramRequest);
      }
    });
  }
}
