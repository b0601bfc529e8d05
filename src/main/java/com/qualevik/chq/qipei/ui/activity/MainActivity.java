package com.qualevik.chq.qipei.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.activity.ChatMainActivity;
import com.qualevik.chq.qipei.chat.base.db.FriendRequestDao;
import com.qualevik.chq.qipei.chat.domain.FriendInviteMessage;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.chat.utils.UnreadCounter;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.ui.adapter.MainTabAdapter;
import com.qualevik.chq.qipei.util.Logger;
import com.viewpagerindicator.TabPageIndicator;

/**
 * Home screen: the five tabs of MainTabAdapter under a TabPageIndicator, the city in the title (tap it to
 * choose another city, request 1000), the unread badge and the top-bar actions. MainActivity_ binds the
 * views and wires the actions.
 */
public class MainActivity extends BaseFragmentActivity {

    static final String TAG = MainActivity.class.getSimpleName();

    Context context;

    TextView titleView;
    TextView unreadView;
    TextView tabTextView;
    TextView actionTextView;
    ImageView imageView;
    ViewPager viewPager;
    TabPageIndicator tabIndicator;
    View loadingView;

    MainTabAdapter pagerAdapter;
    int currentPage = 0;

    /** City name shown in the title. */
    String title;
    /** The city id: what the tabs reload with, filter their cache by and page with. */
    public String city;
    public String cityId;
    public String companyFilter;

    ChatHelper userDao;
    FriendRequestDao inviteDao;

    Handler refreshHandler;
    MyBroadcastReceiver receiver;

    // Runs before the content view is set (called from MainActivity_)
    void init() {
        Logger.d(TAG, "@AfterInject");
        context = this;
        title = AppPreferences.getCity(context);
        city = AppPreferences.getCityId(context);
        cityId = city;
        companyFilter = city;
        userDao = new ChatHelper(context);
        inviteDao = new FriendRequestDao(context);
        refreshHandler = new MainHandler(this);
        receiver = new MyBroadcastReceiver(this);
    }

    // Runs once the views are bound (called from MainActivity_)
    void initViews() {
        titleView.setText(title);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivityForResult(CityActivity_.class, 1000);
            }
        });
        pagerAdapter = new MainTabAdapter(getSupportFragmentManager(), context);
        viewPager.setAdapter(pagerAdapter);
        tabIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new MainPageChangeListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        EMContactManager.getInstance().setContactListener(new MainContactListener(this));
        IntentFilter filter = new IntentFilter("com.qipei.chenq.new.message");
        filter.addAction("com.qipei.chenq.new.comment");
        filter.addAction("com.chenq.wx.pay.success");
        registerReceiver(receiver, filter);
        loadData();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            Logger.d(TAG, e.getMessage());
        }
    }

    /**
     * Result of the city picker (request 1000): keeps the chosen city, then MainHandler sets the title and
     * reloads the visible tab.
     */
    void onResultReceived(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null) {
            title = data.getStringExtra("city");
            city = data.getStringExtra("cityId");
            cityId = city;
            companyFilter = city;
            AppPreferences.setCity(context, title);
            AppPreferences.setCityId(context, city);
            refreshHandler.sendEmptyMessage(1000);
        }
    }

    // Runs in the background (MainActivity_)
    public void loadData() {
        refreshUnreadCount();
    }

    /**
     * Shows the unread chat messages, friend requests, friend-circle messages, comments and payments on
     * the messages action. MainActivity_ runs it on the UI thread.
     */
    public void refreshUnreadCount() {
        int count = UnreadCounter.getMessageUnreadCount() + UnreadCounter.getFriendUnreadCount()
                + AppPreferences.getFriendCircleMsgUnread(context) + AppPreferences.getCommentUnread(context)
                + AppPreferences.getPayUnread(context);
        unreadView.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    void onNewMessage() {
        refreshUnreadCount();
    }

    /**
     * Saves the invite and raises the unread count of the "item_new_friends" contact entry.
     */
    void handleNewFriend(FriendInviteMessage msg) {
        inviteDao.saveRequest(msg);
        User user = QiPeiApplication.chatHelper.getContactMap().get("item_new_friends");
        if (user != null)
            user.setUnreadCount(user.getUnreadCount() + 1);
        refreshUnreadCount();
    }

    // MainActivity_ runs it on the UI thread
    public void onBaseResponse(RespBaseModel result) {
        if (result != null && !"0001".equals(result.respCode) && result.respInfo != null) {
            Toast.makeText(context, result.respInfo, Toast.LENGTH_SHORT).show();
        }
    }

    void openSearch() {
        openActivity(SearchActivity_.class);
    }

    void openMe() {
        if (!ensureLoggedIn()) {
            openActivity(MeActivity_.class);
        }
    }

    /** Shows the category page, the last tab. */
    void openClassify() {
        viewPager.setCurrentItem(4);
    }

    void openAdd() {
        if (!ensureLoggedIn()) {
            openActivity(PublishMessageActivity_.class);
        }
    }

    void openContacts() {
        if (!ensureLoggedIn()) {
            openActivity(ChatMainActivity.class);
        }
    }

    void openMessages() {
        if (!ensureLoggedIn()) {
            openActivity(FriendCircleActivity_.class);
        }
    }

    void openFeatured() {
        openActivity(DiscoverActivity_.class);
    }

    /**
     * A new friend-circle message, a new comment or a payment changes the unread badge.
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        String newMessageAction = "com.qipei.chenq.new.message";
        String newCommentAction = "com.qipei.chenq.new.comment";
        String paySuccessAction = "com.chenq.wx.pay.success";
        final MainActivity activity;

        public MyBroadcastReceiver(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.error(MainActivity.TAG, "--------onReceive------" + intent.getAction());
            if (intent.getAction().equals(newMessageAction)) {
                activity.onNewMessage();
            }

            if (intent.getAction().equals(newCommentAction)) {
                activity.refreshUnreadCount();
            }

            if (intent.getAction().equals(paySuccessAction)) {
                activity.refreshUnreadCount();
            }
        }
    }
}
