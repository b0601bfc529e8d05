/*
 * Builds one product row. Construction registers the row with its own notifier. onFinishInflate
 * inflates address_item_view and binds the image, selection icon and name, and the icon gets a
 * ProductItemClickListener. sendDeleteRequest runs in the background, and onDeleteResponse moves
 * the answer onto the main thread before the base class handles it. Rows built in code need create
 * so the inflate step runs.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductItemView_ extends ProductItemView implements OnViewChangedListener {

    /**
     * Turns true on the first inflate. Later calls only reach super.onFinishInflate.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper, so anything posted from any thread runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public ProductItemView_(Context context) {
        super(context);
        init_();
    }
    
    /**
     * A view built in code gets no inflate callback, so create() triggers it to inflate the layout
     * and bind the views.
     */
    public static ProductItemView create(Context context) {
        ProductItemView_ view = new ProductItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag stops the layout from being inflated twice if the framework calls this again.
        if (!initialized) {
            initialized = true;
            // Inflated into this view, so the layout's children become this row's children.
            inflate(getContext(), R.layout.address_item_view, this);
            // This view's own findViewById serves as the lookup for binding.
            onViewChangedNotifier_.notifyViewChanged(this::findViewById);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swapping in this view's notifier makes the registration below attach here; restoring the
        // previous one leaves other views' registration untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        productImage = (ImageView) hasViews.findViewById(R.id.product_image_view);
        selectedIcon=(ImageView) hasViews.findViewById(R.id.product_selected_view);
        nameText = (TextView) hasViews.findViewById(R.id.product_name);
        // Only the selection icon gets a click listener. A layout without it leaves the row with
        // no click handling.
        if (selectedIcon != null) {
        	selectedIcon.setOnClickListener(new ProductItemClickListener(this));
        }
    }

    @Override
	public void onDeleteResponse(final RespBaseModel resp) {
		// Posting to the main looper makes the base handling run on the UI thread, whatever thread
		// calls this.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Calling super runs the base handling. Calling onDeleteResponse here would post
				// again without end.
				ProductItemView_.super.onDeleteResponse(resp);
			}
		});
	}

    @Override
	public void sendDeleteRequest() {
		// The base request runs off the UI thread, and any throwable goes to the default uncaught
		// handler instead of being dropped.
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
        	@Override
        	public void execute() {
        		try {
        			// Calling super runs the real request. Calling sendDeleteRequest here would
        			// only schedule another task.
        			ProductItemView_.super.sendDeleteRequest();
        		} catch (Throwable e) {
        			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        		}
        	}
        });
	}
}
