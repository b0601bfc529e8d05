/*
 * Exercises the pay, order, money, call-record and push screens under Robolectric against the test
 * server started before each test. Tests create server state directly through post, which sends
 * JSON with the current session key. logIn sets that key, either for a seeded account or after
 * registering a fresh phone number from newPhone, and must come before any post that needs a user.
 * order creates an order to seller account 1 on the server, and screens are then built and checked
 * against the stored or listed data. IWXAPI.setInstalled(false) in setUp makes the payment app
 * count as not installed for every test.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.qualevik.chq.qipei.ScreenTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.OrderModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoneyScreensTest {
    private Context context;
    /**
     * Session key from the last logIn; while it is null, post sends no sessionKey header.
     */
    private String session;

    @Before
    public void setUp() throws Exception {
        context = ScreenTestSupport.startServer();
        IWXAPI.setInstalled(false);
    }

    /** Sends a JSON body to the server stand-in with the session key, as the app does. */
    JsonObject post(String path, String json) throws Exception {
        // The base address comes from the qipei.server system property, with the path appended to
        // it.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qipei.server") + path).openConnection();
        c.setDoOutput(true);
        if (session != null) c.setRequestProperty("sessionKey", session);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes("UTF-8"));
        }
        // The whole response is read as UTF-8 and parsed as one JSON object. An error status makes
        // getInputStream throw, which fails the test.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }

    /** A seeded account, or a new one registered on the server, stored as the logged-in user. */
    void logIn(long id, String userName) throws Exception {
        if (id == 0) {
            // The session is cleared first so the registration is sent without the previous user's
            // key.
            session = null;
            id = post("user/regist", "{\"userName\":\"" + userName + "\",\"password\":\"e14fcd72fc01736928c70c08a0328de5\","
                    + "\"companyName\":\"历城汽修\",\"accountType\":0,\"province\":\"山东\",\"city\":\"济南\",\"area\":\"历城区\","
                    + "\"cityId\":\"120112\"}").get("userId").getAsLong();
        }
        // Either way, the user is then stored locally through ScreenTestSupport.logIn, whose
        // returned key becomes the session for later posts.
        session = ScreenTestSupport.logIn(context, id, userName, "历城汽修", 0);
    }

    static String newPhone() {
        // The last eight decimal digits of System.nanoTime, zero-padded, follow 137. A remainder
        // of 42 gives 137 then 00000042, so each test registers a different number.
        return "137" + String.format("%08d", System.nanoTime() % 100000000L);
    }

    /** An order of one brake pad set (product 201) to the seller account 1, made on the server. */
    OrderModel order(int red) throws Exception {
        // count_real is 180 minus the red envelope, so order(3) makes one with 177 actually paid;
        // its single line is product 201 at 180.
        JsonObject r = post("order/create", "{\"pay_to_user_id\":1,\"count_all\":180,\"count_red\":" + red
                + ",\"count_real\":" + (180 - red) + ",\"pay_msg\":\"刹车片\",\"pay_type\":1,\"receiver_name\":\"张三\","
                + "\"orderProductModelArrayList\":[{\"product_id\":201,\"count\":1,\"price\":180}]}");
        return new Gson().fromJson(r.get("orderModel"), OrderModel.class);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void payCreatesTheOrderThenWeChatIsNotInstalledSoItStaysUnpaid() throws Exception {
        logIn(0, newPhone());
        ProductModel product = new ProductModel();
        product.id = 201;
        product.name = "陶瓷刹车片";
        CompanyModel seller = new CompanyModel();
        seller.belong_user_id = 1;
        seller.name = "泉城汽配城";
        Intent intent = new Intent(context, PayActivity_.class).putExtra("company", seller).putExtra("product", product)
                .putExtra("count", 2).putExtra("price", 12.5f).putExtra("freight", 8);
        final PayActivity_ pay = Robolectric.buildActivity(PayActivity_.class, intent).setup().get();
        // No company of the buyer is stored yet, so the address comes from the server.
        ScreenTestSupport.waitFor(() -> pay.addressEdit.length() > 0);
        // The address joins province, city and area as registered. The amount 25 is count 2 times
        // price 12.5.
        assertEquals("山东济南历城区", pay.addressEdit.getText().toString());
        assertEquals("25", pay.amountEdit.getText().toString());

        pay.messageEdit.setText("尽快发货");
        // A red envelope of 11 is refused with the toast before any order is made.
        pay.redEdit.setText("11");
        pay.submitButton.performClick();
        assertEquals("红包最多使用10元", toast());

        pay.redEdit.setText("");
        pay.submitButton.performClick();
        // With the envelope cleared, the order is created and stored, then payment stops at the
        // missing app. count_real 33 is the amount 25 plus freight 8, pay_status stays 1, and
        // nothing was sent through IWXAPI.
        ScreenTestSupport.waitFor(() -> "没有安装微信".equals(toast()));
        OrderModel order = AppPreferences.getDbHelper(context).queryAll(OrderModel.class).get(0);
        assertEquals(33f, order.count_real, 0f);
        assertEquals(1, order.pay_status);
        assertTrue(IWXAPI.sent.isEmpty());

        // Paying the company itself, no product: no freight.
        final PayActivity_ direct = Robolectric.buildActivity(PayActivity_.class,
                new Intent(context, PayActivity_.class).putExtra("company", seller)).setup().get();
        ScreenTestSupport.waitFor(() -> direct.addressEdit.length() > 0);
        // Without a product the amount is typed in; the wait for a second stored order shows this
        // payment also creates one.
        direct.amountEdit.setText("30");
        direct.messageEdit.setText("货款");
        direct.submitButton.performClick();
        ScreenTestSupport.waitFor(() -> AppPreferences.getDbHelper(context).queryAll(OrderModel.class).size() == 2);
    }

    @Test
    public void payResultShowsTheOrderLineAmountsAndStatus() throws Exception {
        logIn(0, newPhone());
        OrderModel order = order(0);
        // The order and its lines are saved locally, then the lines are dropped from the object
        // passed in the intent. The result screen must therefore show the product name and count
        // without them.
        AppPreferences.getDbHelper(context).save(order);
        AppPreferences.getDbHelper(context).save(order.orderProductModelArrayList);
        order.orderProductModelArrayList = null;

        PayResultActivity_ result = Robolectric.buildActivity(PayResultActivity_.class,
                new Intent(context, PayResultActivity_.class).putExtra("order", order)).setup().get();
        assertEquals("陶瓷刹车片", result.productNameView.getText().toString());
        assertEquals("1件", result.countView.getText().toString());
        assertEquals("泉城汽配城", result.payeeNameView.getText().toString());
        // realAmountView shows count_real, 180 for an order with no envelope; 未支付 and 去支付 mark it
        // unpaid.
        assertEquals("180.0", result.realAmountView.getText().toString());
        assertEquals("未支付", result.statusView.getText().toString());
        assertEquals("去支付", result.actionButton.getText().toString());
    }

    @Test
    public void tradeRecordsListMyOrdersPageByPageAndOpenOne() throws Exception {
        logIn(0, newPhone());
        order(0);
        order(0);
        AppPreferences.setPayUnread(context, 2);
        final TradeRecordsActivity_ trade = Robolectric.buildActivity(TradeRecordsActivity_.class).setup().get();
        // Opening the screen resets the pay unread count set just before to 0.
        assertEquals(0, AppPreferences.getPayUnread(context));
        ScreenTestSupport.waitFor(() -> trade.adapter.getCount() == 2 && !trade.listView.isRefreshing());

        // Both orders came on a short first page, so pulling up asks for no more.
        ScreenTestSupport.pull(trade.listView, -300);
        assertEquals("已全部加载", toast());
        ScreenTestSupport.waitFor(() -> !trade.listView.isRefreshing());
        // pageIndex stays 0 because no second page was requested.
        assertEquals(0, trade.pageIndex);

        // Position 1 is the first order below the header, so the started PayResultActivity_ must
        // carry adapter item 0.
        trade.listView.getRefreshableView().performItemClick(null, 1, 1);
        Intent opened = shadowOf(trade).getNextStartedActivity();
        assertEquals(PayResultActivity_.class.getName(), opened.getComponent().getClassName());
        assertEquals(((OrderModel) trade.adapter.getItem(0)).out_trade_no,
                ((OrderModel) opened.getSerializableExtra("order")).out_trade_no);
    }

    @Test
    public void myMoneyListsTheRedEnvelopeSpentOnAnOrder() throws Exception {
        // Seeded account 3 is used, with an order spending a red envelope of 3.
        logIn(3, "13800000003");
        order(3);
        final MyMoneyActivity_ money = Robolectric.buildActivity(MyMoneyActivity_.class).setup().get();
        ScreenTestSupport.waitFor(() -> money.adapter.getCount() > 0);
        ListView list = money.listView.getRefreshableView();
        // Laying the list out gives it child views. Child 1 is the first record after the header
        // and shows -3.0 for the envelope spent.
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(1);
        assertEquals("-3.0", text(row, R.id.money_record_count));
        assertEquals("支付货款", text(row, R.id.money_record_type));

        ScreenTestSupport.pull(money.listView, -300);
        // Pulling up when everything fits on one page gives the 没有更多了 toast.
        assertEquals("没有更多了", toast());

        // Pulling down reloads the first page, with the envelope spent since, and ends the refresh.
        ScreenTestSupport.waitFor(() -> !money.listView.isRefreshing());
        // A second order spending 2 is made before the pull, so the reloaded first page must hold
        // two records.
        order(2);
        ScreenTestSupport.pull(money.listView, 300);
        ScreenTestSupport.waitFor(() -> money.adapter.getCount() == 2 && !money.listView.isRefreshing());
    }

    @Test
    public void callRecordsRedialAndLogTheCallOnTheServer() throws Exception {
        String phone = newPhone();
        logIn(0, phone);
        // A 30-second call to user 1 is logged on the server first, so the list starts with one
        // record.
        post("call/upload", "{\"call_to_user_id\":1,\"call_to_num\":\"13800000001\",\"duration\":30,"
                + "\"call_start_time\":\"2024-05-01 10:00:00\"}");
        ActivityController<CallRecordsActivity_> controller = Robolectric.buildActivity(CallRecordsActivity_.class).setup();
        final CallRecordsActivity_ calls = controller.get();
        ScreenTestSupport.waitFor(() -> calls.adapter.getCount() == 1 && !calls.listView.isRefreshing());
        ListView list = calls.listView.getRefreshableView();
        list.layout(0, 0, 480, 800);
        View row = list.getChildAt(1);
        assertEquals("泉城汽配城", text(row, R.id.item_nickname));

        // The row's button opens the dialer with the row's number rather than placing a call.
        row.findViewById(R.id.call_phone_button).performClick();
        Intent dial = shadowOf(calls).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // Back without having called: the call log holds no outgoing call to that number, nothing is logged.
        RoboCursor log = new RoboCursor();
        log.setColumnNames(Arrays.asList(CallLog.Calls.DATE, CallLog.Calls.DURATION));
        log.setResults(new Object[0][]);
        shadowOf(calls.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, log);
        controller.pause().resume();
        // pendingUpload stays set, so the next return to the screen checks the call log again.
        assertTrue(calls.pendingUpload);

        log = new RoboCursor();
        log.setColumnNames(Arrays.asList(CallLog.Calls.DATE, CallLog.Calls.DURATION));
        // One row dated now and lasting 65 seconds counts as the call. After the next resume it is
        // uploaded, the list reloads to two records with the new one first, pendingUpload clears,
        // and both records are stored locally.
        log.setResults(new Object[][]{{String.valueOf(System.currentTimeMillis()), 65}});
        shadowOf(calls.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, log);
        controller.pause().resume();
        ScreenTestSupport.waitFor(() -> calls.adapter.getCount() == 2 && !calls.listView.isRefreshing());
        assertFalse(calls.pendingUpload);
        assertEquals(65, ((CallRecordModel) calls.adapter.getItem(0)).duration);
        assertEquals(2, AppPreferences.getDbHelper(context).queryAll(CallRecordModel.class).size());
    }

    @Test
    public void tuiKuanShowsItsTitleAndGoesBack() throws Exception {
        TuiKuanActivity_ tuiKuan = Robolectric.buildActivity(TuiKuanActivity_.class).setup().get();
        // The title shows the about-us text, and the back button finishes the screen.
        assertEquals("关于我们", tuiKuan.titleView.getText().toString());
        tuiKuan.backButton.performClick();
        assertTrue(tuiKuan.isFinishing());
    }

    @Test
    public void pushMessagesRaiseCountersBadgeAndNotifications() throws Exception {
        logIn(0, newPhone());
        // Notifications are turned on so that pushes post them.
        AppPreferences.setNotify(context, true);
        Intent push = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "有人评论了你")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"user_name\":\"13800000001\",\"msg_type\":2}");
        // Without the extra JSON, or without title and ticker, the message is dropped.
        context.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "有人评论了你"));
        context.sendBroadcast(push);
        // Idling runs the receiver's work; neither message counts as a comment, so the counter is
        // still 0.
        ShadowLooper.idleMainLooper();
        assertEquals(0, AppPreferences.getCommentUnread(context));

        // The same intent is reused with a full extra JSON. msg_type 2 raises the comment counter
        // and 3 the pay counter, each to 1.
        for (int type = 2; type <= 3; type++) {
            context.sendBroadcast(push.putExtra(JPushInterface.EXTRA_EXTRA, "{\"user_name\":\"13800000001\",\"msg_type\":"
                    + type + ",\"title\":\"新消息\",\"ticker\":\"新消息\"}"));
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, AppPreferences.getCommentUnread(context));
        assertEquals(1, AppPreferences.getPayUnread(context));
        List<String> sent = new ArrayList<String>();
        // badge keeps the last badge_count seen among all sent broadcasts, staying -1 if none
        // carries one; it must end at 1.
        int badge = -1;
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            sent.add(i.getAction());
            badge = i.hasExtra("badge_count") ? i.getIntExtra("badge_count", -1) : badge;
        }
        assertTrue(sent.containsAll(Arrays.asList("com.qipei.chenq.new.comment", "com.chenq.wx.pay.success")));
        assertEquals(1, badge);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are posted with their msg_type as id: 2 for the comment and 3 for the
        // payment.
        Notification comment = shadowOf(manager).getNotification(2), pay = shadowOf(manager).getNotification(3);
        Intent opens = shadowOf(comment.contentIntent).getSavedIntent();
        assertEquals(FriendCircleActivity_.class.getName(), opens.getComponent().getClassName());
        // The comment notification opens FriendCircleActivity_ marked as coming from a
        // notification, and the payment one opens TradeRecordsActivity_.
        assertEquals("notify", opens.getStringExtra("from"));
        assertEquals(TradeRecordsActivity_.class.getName(),
                shadowOf(pay.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
