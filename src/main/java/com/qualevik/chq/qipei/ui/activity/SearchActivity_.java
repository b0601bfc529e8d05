package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.Request;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.ContextSimpleAdapter;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Adds view binding, listener wiring and background request sending on top of SearchActivity.
 */
public final class SearchActivity_
  extends SearchActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier changeNotifier = new OnViewChangedNotifier();
  
  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // This activity's notifier is installed while init runs, so registerOnViewChangedListener
    // attaches to it. The previous notifier is put back afterwards so other instances are not
    // affected.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.changeNotifier);
    // init runs before super.onCreate because requestWindowFeature must be called before any
    // content is set.
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Called last. The setContentView override notifies listeners, which runs onViewChanged and
    // binds the views.
    setContentView(R.layout.activity_search);
  }
  
  private void init(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The adapter is created before the layout is set, so it already exists when onViewChanged
    // calls initViews.
    this.historyAdapter = ContextSimpleAdapter.newInstance(this);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    initContext();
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
    this.searchIconView = ((ImageView)paramHasViews.findViewById(R.id.search_icon));
    this.historyListView = ((ListView)paramHasViews.findViewById(R.id.search_history_list));
    this.searchEditText = ((EditText)paramHasViews.findViewById(R.id.search_edit));
    this.backButton = ((ImageView)paramHasViews.findViewById(R.id.search_back));
    // A view may be absent from the layout, so a listener is attached only when its view is found.
    if (this.backButton != null) {
      this.backButton.setOnClickListener(new SearchActivityBackClickListener(this));
    }
    if (this.searchIconView != null) {
      this.searchIconView.setOnClickListener(new SearchActivitySearchClickListener(this));
    }
    if (this.historyListView != null) {
      this.historyListView.setOnItemClickListener(new SearchActivityItemClickListener(this));
    }
    // Runs only after every view field above has been assigned.
    initViews();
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
        SearchActivity_.super.sendRequest(paramRequest);
      }
    });
  }
}
