/*
 * Wires the discover screen's views and clicks once its layout is set, and moves outgoing requests
 * off the calling thread. onCreate installs this activity's notifier, then init registers the
 * activity as a view-change listener, drops the title bar and runs initAfterInject. It then
 * restores the earlier notifier and sets the layout. Each setContentView overload notifies the
 * notifier, which calls onViewChanged to bind the title-bar fields, attach click handlers and
 * finally run initViews.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;

import com.qualevik.chq.qipei.R;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DiscoverActivity_
  extends DiscoverActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

  // HasViews asks for View findViewById(int); the platform's is generic, so it is bridged here
  @Override
  public View findViewById(int id)
  {
    return super.findViewById(id);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // Install this activity's notifier while initializing, then restore the previous one
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier);
    // Registration inside init goes to whichever notifier is installed at that moment, so it must
    // run between the two replaceNotifier calls.
    init(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // The overrides below notify this activity's own notifier directly, so onViewChanged still
    // fires after the previous notifier is restored.
    setContentView(R.layout.activity_discover);
  }

  private void init(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // The platform requires window features to be requested before any content view is set, which
    // is why init runs before setContentView.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    initAfterInject();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // findViewById yields null when the layout lacks an id; the casts accept null, and only the
    // views given listeners are null-checked.
    this.rightButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_right_button));
    this.backButton = ((ImageButton)paramHasViews.findViewById(R.id.titlebar_back_button));
    this.titleView = ((TextView)paramHasViews.findViewById(R.id.titlebar_title));
    View localView = paramHasViews.findViewById(R.id.discover_gua_gua_le);
    if (localView != null)
      localView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          DiscoverActivity_.this.openGuaGuaLe();
        }
      });
    if (this.backButton != null)
      this.backButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public void onClick(View paramView)
        {
          DiscoverActivity_.this.closePage();
        }
      });
    // Runs last so that initViews sees every field already bound.
    initViews();
  }

  // Sends the request from a background thread
  @Override
  public void sendRequest(final Request<?> paramRequest) {
    // The task has zero delay, so it is queued straight away and this method returns at once.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
      @Override
      public void execute() {
        // Calling the superclass method directly avoids re-entering this override and queueing the
        // request again.
        DiscoverActivity_.super.sendRequest(paramRequest);
      }
    });
  }
}
