/*
 * Builds one message list row. The constructor creates the picture and comment adapters and
 * registers for view binding. onFinishInflate inflates layout_msg_list_item into this view and
 * fires the notifier. onViewChanged then stores the child views in MessageItemView's fields and
 * attaches click listeners to the avatar, name, reply button, delete text, like count and picture
 * grid. Rows built in code must go through create so the inflate step runs.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.CommentAdapterImpl;
import com.qualevik.chq.qipei.ui.adapter.MsgPicAdapterImpl;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MessageItemView_
        extends MessageItemView
        implements OnViewChangedListener {

    /**
     * Set before inflating, so a repeated call skips straight to super.onFinishInflate.
     */
    private boolean inflated = false;
    /**
     * Holds only this row's registration, so notifying it binds this row alone.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MessageItemView_(Context context) {
        super(context);
        // init_ runs during construction, before onFinishInflate, so the adapters already exist
        // when the views are bound.
        init_();
    }

    /**
     * Not inflated from XML, so onFinishInflate is called by hand to load the layout.
     */
    public static MessageItemView create(Context context) {
        MessageItemView_ view = new MessageItemView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes sure the layout is inflated and the views bound only once, even if the
        // framework calls this again.
        if (!inflated) {
            inflated = true;
            // Passing this as the root attaches the layout's children directly to this row.
            inflate(getContext(), R.layout.layout_msg_list_item, this);
            // View.findViewById is final (and generic) here, so HasViews is given as a lookup
            onViewChangedNotifier_.notifyViewChanged(id -> findViewById(id));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Registrations made while onViewChangedNotifier_ is current reach notifyViewChanged in
        // onFinishInflate. The previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each row gets its own picture and comment adapters, created while this row's notifier is
        // current.
        picAdapter = MsgPicAdapterImpl.create(getContext());
        commentAdapter = CommentAdapterImpl.create(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Any id missing from the layout leaves that field null.
        commentList = (MyListView) finder.findViewById(R.id.list_item_comment);
        nameText = (TextView) finder.findViewById(R.id.company_name);
        contentText = (ExpandableTextView) finder.findViewById(R.id.expand_text_view);
        publishTimeText = (TextView) finder.findViewById(R.id.publish_time);
        replyButton = (ImageButton) finder.findViewById(R.id.btnReply);
        zanCountText = (TextView) finder.findViewById(R.id.replyCount);
        picGrid = (MyGridView) finder.findViewById(R.id.gridShowImg);
        deleteText = (TextView) finder.findViewById(R.id.txtDelete);
        avatar = (ImageView) finder.findViewById(R.id.msg_company_avatar);
        // Each view may be missing from the layout, so listeners are attached only to the ones
        // found.
        if (avatar != null) {
            // Every listener holds this row and calls back into it, so one set of listeners serves
            // one row.
            avatar.setOnClickListener(new CompanyClickListener(this));
        }
        if (nameText != null) {
            nameText.setOnClickListener(new NameClickListener(this));
        }
        if (replyButton != null) {
            replyButton.setOnClickListener(new ReplyClickListener(this));
        }
        if (deleteText != null) {
            deleteText.setOnClickListener(new DeleteClickListener(this));
        }
        if (zanCountText != null) {
            zanCountText.setOnClickListener(new ZanClickListener(this));
        }
        if (picGrid != null) {
            picGrid.setOnItemClickListener(new PicItemClickListener(this));
        }
    }
}
