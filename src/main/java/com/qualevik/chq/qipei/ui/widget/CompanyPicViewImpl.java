/*
 * Builds a CompanyPicView in code and sets up its threads. The constructor registers it as a
 * view-change listener, and build() calls onFinishInflate, which inflates company_pic once.
 * onViewChanged then finds the picture and check views and hooks a click on the check view to
 * deletePic. The delete request starts from a background executor, and the server's answer is
 * posted to the main looper before the parent handles it.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CompanyPicViewImpl extends CompanyPicView
		implements OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CompanyPicViewImpl(Context context) {
		super(context);
		init();
    }

    public static CompanyPicView build(Context context) {
		CompanyPicViewImpl instance = new CompanyPicViewImpl(context);
		instance.onFinishInflate();
		return instance;
    }

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.company_pic, this);
			onViewChangedNotifier_.notifyViewChanged(this::findViewById);
		}
		super.onFinishInflate();

	}

	/**
	 * Makes this instance's notifier the current one so registration goes to it, then puts the
	 * previous notifier back.
	 */
	private void init() {
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		picView = (ImageView) hasViews.findViewById(R.id.pic);
		checkView = (ImageView) hasViews.findViewById(R.id.check);

        // The click is attached only if the layout has a check view.
        if (checkView != null) {
            checkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
					CompanyPicViewImpl.this.deletePic();
                }
            });
        }
	}

    /**
     * Bound to the main looper, so posted work runs on the UI thread, where the parent shows
     * toasts and closes the dialog.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Delivers the response on the main thread
    @Override
    public void handleDeleteResponse(final RespBaseModel model) {
        handler.post(new Runnable() {
            @Override
            public void run() {
				CompanyPicViewImpl.super.handleDeleteResponse(model);
            }
        });
    }

    // Runs the delete request on a background thread
    @Override
    public void requestDelete() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
				try {
					CompanyPicViewImpl.super.requestDelete();
				} catch (Throwable localThrowable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(),
                            localThrowable);
                    return;
                }
            }
        });
    }
}
