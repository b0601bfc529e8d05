/*
 * Robolectric screen tests for the company screens: search and its results, company detail,
 * product detail and buying, editing one's own company, company pictures, publishing and deleting
 * products, full-screen pictures and the category list. Each test drives an activity against the
 * local server that ScreenTestSupport.startServer starts. It then checks the screen, the server's
 * copy (read back through http and company) and the local database. The helpers http, logIn,
 * newSeller and picture build server-side and file state before a page is opened. Work that
 * finishes in the background is awaited with waitFor, and messages are read from the latest toast.
 */
package com.qualevik.chq.qipei.ui.activity;

import static com.qualevik.chq.qipei.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualevik.chq.qipei.ScreenTestSupport;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.CallLog;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.google.gson.Gson;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.reqmodel.ReqLoginModel;
import com.qualevik.chq.qipei.http.reqmodel.ReqRegistModel;
import com.qualevik.chq.qipei.http.respmodel.RespCheckBuyLimitModel;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyModel;
import com.qualevik.chq.qipei.http.respmodel.RespGetClassifyModel;
import com.qualevik.chq.qipei.http.respmodel.RespLoginModel;
import com.qualevik.chq.qipei.http.respmodel.RespRegistModel;
import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.orm.ClassifyDetailModel;
import com.qualevik.chq.qipei.orm.ClassifyModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.adapter.PickPhotoAdapter;
import com.qualevik.chq.qipei.ui.widget.CompanyPicViewImpl;
import com.qualevik.chq.qipei.ui.widget.PhoneItem;
import com.qualevik.chq.qipei.ui.widget.ProductItemView_;
import com.qualevik.chq.qipei.util.CityCodeUtil;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.StorageUtil;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class CompanyScreensTest {
    /**
     * Application context returned by startServer; every preference, database, string and
     * content-resolver call in the tests goes through it.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Must come first: the preference writes below and all helpers need the context this
        // returns.
        context = ScreenTestSupport.startServer();
        // Off by default so opening a screen does not start StudyActivity first, which would
        // otherwise be the next started activity the tests inspect; the company detail test turns
        // it on to check exactly that.
        AppPreferences.setShowStudyTalk(context, false);
        // External storage is reported as mounted in every test, because pictures are written to
        // and read from StorageUtil's picture directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // logIn and newSeller start a chat session, so it is closed after each test to keep the
        // next test from inheriting the last login.
        EMChatManager.getInstance().logout(null);
    }


    /** A call to the server stand-in as the app makes it: JSON body, answer parsed into the app's model. */
    static <T> T http(String path, Object body, Class<T> type) throws IOException {
        // The path is appended to BASE_URL as it stands, so it may carry a query string, as
        // company() passes the id.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.BASE_URL + path).openConnection();
        // Without a body the request is sent with no output; enabling output and writing to it
        // makes HttpURLConnection send a POST.
        if (body != null) {
            c.setDoOutput(true);
            // The output stream is closed before the answer is read, so the whole JSON body has
            // been sent when the server replies.
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        // The whole answer is read as UTF-8 and mapped onto the given class by Gson; an error
        // status makes getInputStream throw IOException, which fails the test.
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), type);
    }

    /** Logs in through the server and keeps the user and session key as LoginActivity does. */
    void logIn(String userName) throws IOException {
        ReqLoginModel req = new ReqLoginModel();
        req.userName = userName;
        // Every account these tests log into shares one password, sent hashed with
        // CredentialUtils.md5, as the registration in newSeller also sends it.
        req.password = CredentialUtils.md5("123456");
        RespLoginModel resp = http("user/login", req, RespLoginModel.class);
        AppPreferences.setSessionKey(context, resp.sessionKey);
        AppPreferences.setLatestLoginId(context, resp.data.id);
        AppPreferences.getDbHelper(context).save(resp.data);
        // Cleared after the new user row is saved, so the next read of the current user is not an
        // earlier cached one.
        QiPeiApplication.clearCurrentUser();
        QiPeiApplication.chatHelper.setUserName(userName);
        // The chat login result is not awaited: all three callbacks are empty, and no test depends
        // on it succeeding.
        EMChatManager.getInstance().login(userName, "123456", new EMCallBack() {
            public void onSuccess() {}
            public void onError(int code, String message) {}
            public void onProgress(int progress, String status) {}
        });
    }

    static CompanyModel company(long id) throws IOException {
        // Reads the server's current copy, bypassing the local database, so tests can compare what
        // the server holds with what screens stored.
        return http("company/detail?id=" + id, null, RespCompanyModel.class).company;
    }

    /** A new seller registered on the server, logged in, its company kept in the database as Me keeps it. */
    CompanyModel newSeller() throws IOException {
        ReqRegistModel req = new ReqRegistModel();
        // A new 11-digit user name per call: 139 followed by the last eight digits of nanoTime,
        // zero-padded; for example nanoTime 1234567890123 gives 13967890123.
        req.userName = String.format("139%08d", System.nanoTime() % 100000000);
        req.password = CredentialUtils.md5("123456");
        req.accountType = 1;
        // The company name is what myCompanyIsEditedAndSaved expects in the name field when the
        // page opens.
        req.companyName = "新开汽配";
        req.province = "山东";
        req.city = "济南";
        req.area = "历下区";
        req.cityId = "120101";
        RespRegistModel reg = http("user/regist", req, RespRegistModel.class);
        // Logging in before fetching the company makes the new seller the current user for the
        // screens the test opens next.
        logIn(req.userName);
        CompanyModel company = company(reg.companyId);
        // Stored locally because screens opened with only a company_id look the company up in the
        // database.
        AppPreferences.getDbHelper(context).save(company);
        return company;
    }

    /** A small picture file in the app's picture directory, as the camera or album would leave one. */
    static File picture(String name) throws IOException {
        // Headless mode lets java.awt create and encode an image in a JVM without a display.
        System.setProperty("java.awt.headless", "true");
        // Written into the picture directory the app uses, so screens that look for a file by name
        // there find it.
        File file = new File(StorageUtil.getPicDir(RuntimeEnvironment.getApplication()), name);
        // A blank 60 by 20 image is enough; the tests only need a real image file to exist.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", file);
        return file;
    }

    static String toast() {
        // Null until a toast has been shown, which is why tests reset ShadowToast before waiting
        // for toast() to be non-null.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void searchKeepsTheHistoryAndOpensTheResults() {
        // A stored history entry must show as the first history row once the page is set up.
        AppPreferences.addSearchHistory(context, "刹车片");
        SearchActivity_ search = Robolectric.buildActivity(SearchActivity_.class).setup().get();
        assertEquals("刹车片", search.historyListView.getAdapter().getItem(0));

        // With the text field empty the icon only shows a toast and starts nothing.
        search.searchIconView.performClick();
        assertEquals(context.getString(R.string.msg_fill_in_search_text), toast());
        assertNull(shadowOf(search).getNextStartedActivity());

        search.searchEditText.setText("机油");
        search.searchIconView.performClick();
        assertEquals("机油", shadowOf(search).getNextStartedActivity().getStringExtra("searchText"));
        // Tapping a history row searches its text, just as the icon searches typed text.
        search.historyListView.performItemClick(null, 0, 0);
        assertEquals("刹车片", shadowOf(search).getNextStartedActivity().getStringExtra("searchText"));
        search.backButton.performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchResultsListTheCitysCompanies() throws Exception {
        // The city id the result list is filtered by; the first company expected below is the
        // server's company for it.
        AppPreferences.setCityId(context, "120101");
        Intent intent = new Intent(context, SearchResultActivity_.class).putExtra("searchText", "刹车片");
        final SearchResultActivity_ result = Robolectric.buildActivity(SearchResultActivity_.class, intent).setup().get();
        // Results come from a background request, so the test polls until the adapter has rows.
        waitFor(() -> result.adapter.getCount() > 0);
        CompanyModel first = (CompanyModel) result.adapter.getItem(0);
        assertEquals("泉城汽配城", first.name);
        // Results are also written to the local database, where they can be found by company id.
        assertEquals(first.name, AppPreferences.getDbHelper(context).queryById(first.id, CompanyModel.class).name);
        assertTrue(AppPreferences.getSearchHistory(context).contains("刹车片"));
        // A next page that fails is asked for again on the next pull-up.
        result.hasMore = true;
        ShadowToast.reset();
        new SearchResultRefreshListener(result).onPullUpToRefresh(result.listView);
        waitFor(() -> toast() != null);
        // page stays 0 after the failure, so the next pull-up asks for the same page again.
        assertEquals(0, result.page);

        ListView list = result.listView.getRefreshableView();
        // The list has one row before its first company, so position 1 opens the first result, as
        // the id check below confirms.
        list.performItemClick(null, 1, 0);
        Intent detail = shadowOf(result).getNextStartedActivity();
        assertEquals(CompanyDetailActivity_.class.getName(), detail.getComponent().getClassName());
        assertEquals(first.id, ((CompanyModel) detail.getSerializableExtra("company")).id);

        // A text nothing matches: the server's answer is shown and the list stays empty.
        ShadowToast.reset();
        Intent none = new Intent(context, SearchResultActivity_.class).putExtra("searchText", "没有这种配件");
        SearchResultActivity_ empty = Robolectric.buildActivity(SearchResultActivity_.class, none).setup().get();
        waitFor(() -> toast() != null);
        assertEquals(0, empty.adapter.getCount());
    }

    @Test
    public void companyDetailShowsTheProfileProductsAndPictures() throws Exception {
        // Turned on only here, so the first started activity is the study screen, checked before
        // any other start.
        AppPreferences.setShowStudyTalk(context, true);
        Intent intent = new Intent(context, CompanyDetailActivity_.class).putExtra("company_id", 811L);
        final CompanyDetailActivity_ detail = Robolectric.buildActivity(CompanyDetailActivity_.class, intent).setup().get();
        assertEquals(StudyActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // The single product arriving marks the company as loaded; name, pictures and the stored
        // copy are checked after it.
        waitFor(() -> detail.productGrid.getAdapter().getCount() == 1);
        assertEquals("青岛重卡配件", detail.nameText.getText().toString());
        assertEquals("重卡离合器片", ((ProductModel) detail.productGrid.getAdapter().getItem(0)).name);
        assertEquals(1, detail.picGrid.getAdapter().getCount());
        assertEquals("青岛重卡配件", AppPreferences.getDbHelper(context).queryById(811L, CompanyModel.class).name);

        detail.picGrid.performItemClick(null, 0, 0);
        Intent pics = shadowOf(detail).getNextStartedActivity();
        // Stored picture paths are turned into full URLs under BASE_URL before being passed to the
        // picture viewer.
        assertEquals(Arrays.asList(ApiUrls.BASE_URL + "seed/c811_shop.png"), pics.getStringArrayListExtra("pics"));
        detail.productGrid.performItemClick(null, 0, 0);
        assertEquals(ProductDetailActivity_.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Logged out, calling asks to log in first and dials nothing.
        detail.findViewById(R.id.company_call_button).performClick();
        // No dialog button is pressed, so nothing is dialled or started.
        assertEquals(context.getString(R.string.please_login_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void companyDetailWithoutACompanyIgnoresTapsAndEmptyAnswers() throws Exception {
        // Logged in, so the taps below are not stopped by the login check but only by the missing
        // company.
        ScreenTestSupport.logIn(context, 3, "13800000003", "京东快修", 0);
        // Opened by a user name no company belongs to: the company stays unknown.
        Intent intent = new Intent(context, CompanyDetailActivity_.class).putExtra("belong_user_name", "13999999999");
        CompanyDetailActivity_ detail = Robolectric.buildActivity(CompanyDetailActivity_.class, intent).setup().get();
        detail.findViewById(R.id.company_chat_button).performClick();
        detail.addFriendButton.performClick();
        detail.findViewById(R.id.company_call_button).performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Answers that arrive empty are dropped.
        detail.onCompanyResponse(null);
        detail.onCompanyListResponse(null);
        detail.onBaseResponse(null);
        detail.onCallRecordResponse(null);
        // Runs any work the handlers posted to the main thread before the flag is read.
        ShadowLooper.idleMainLooper();
        assertFalse(detail.needUploadCallRecord);
    }

    @Test
    public void callingACompanyCountsAPageViewAndUploadsTheCall() throws Exception {
        logIn("13800000003");
        // The server's page view count before the page opens, so the check below needs an increase
        // of exactly one.
        int pageViews = company(811).page_view;
        Intent intent = new Intent(context, CompanyDetailActivity_.class).putExtra("company_id", 811L);
        ActivityController<CompanyDetailActivity_> controller = Robolectric.buildActivity(CompanyDetailActivity_.class, intent).setup();
        CompanyDetailActivity_ detail = controller.get();
        // The call button needs the loaded company, so the test waits until its name is shown.
        waitFor(() -> detail.nameText.getText().length() > 0);
        detail.findViewById(R.id.company_call_button).performClick();
        // Item 0 of the number dialog is the company's first phone number, which the dial intent
        // must carry.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
        // The page view is counted on the server when calling, so the test polls the server's
        // copy.
        waitFor(() -> company(811).page_view == pageViews + 1);

        // A call log row dated now with a 65 second duration is served for the call log URI, so
        // the page can read the call that was just made.
        RoboCursor calls = new RoboCursor();
        calls.setColumnNames(Arrays.asList(CallLog.Calls.DATE, CallLog.Calls.DURATION));
        calls.setResults(new Object[][]{{String.valueOf(System.currentTimeMillis()), 65}});
        shadowOf(context.getContentResolver()).setCursor(CallLog.Calls.CONTENT_URI, calls);
        // Pausing and resuming, as returning from the dialler does, is what makes the page read
        // the call log and upload the call.
        controller.pause().resume();
        waitFor(() -> !calls("13800000002").isEmpty());
        assertEquals(65, calls("13800000002").get(0).duration);
        // The pending-upload flag is cleared once the call record has been stored.
        assertFalse(detail.needUploadCallRecord);
    }

    /**
     * Local call records to the given number; query may give null, which becomes an empty list so
     * callers can poll isEmpty safely.
     */
    List<CallRecordModel> calls(String number) {
        List<CallRecordModel> calls = AppPreferences.getDbHelper(context)
                .query(new QueryBuilder(CallRecordModel.class).where("call_to_num=?", new Object[]{number}));
        return calls == null ? new ArrayList<CallRecordModel>() : calls;
    }

    @Test
    public void chatAndFriendRequestsGoToTheOwner() throws Exception {
        // The new seller is the logged-in user, and company 811 belongs to another user, so chat
        // and friend requests are allowed.
        CompanyModel mine = newSeller();
        Intent intent = new Intent(context, CompanyDetailActivity_.class).putExtra("company", company(811));
        CompanyDetailActivity_ detail = Robolectric.buildActivity(CompanyDetailActivity_.class, intent).setup().get();
        detail.findViewById(R.id.company_chat_button).performClick();
        // The chat screen receives the company owner's user name as userId.
        assertEquals("13800000002", shadowOf(detail).getNextStartedActivity().getStringExtra("userId"));

        detail.addFriendButton.performClick();
        // Adding a friend first shows a dialog; confirming it sends the request, and a success
        // toast follows once the server answers.
        AlertDialog reason = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        reason.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> context.getString(R.string.send_successful).equals(toast()));

        // Chatting with one's own company is refused.
        intent = new Intent(context, CompanyDetailActivity_.class).putExtra("company", company(mine.id));
        // Opened with the seller's own company as the server holds it.
        detail = Robolectric.buildActivity(CompanyDetailActivity_.class, intent).setup().get();
        detail.findViewById(R.id.company_chat_button).performClick();
        assertEquals(context.getString(R.string.Cant_chat_with_yourself), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void productDetailShowsTheDiscountAndBuysWithinTheLimit() throws Exception {
        logIn("13800000003");
        // Product 202 of the server's company 1 is passed in together with its company, as the
        // company detail page passes them.
        CompanyModel seller = company(1);
        ProductModel oil = null;
        for (ProductModel p : seller.products) if (p.id == 202) oil = p;
        Intent intent = new Intent(context, ProductDetailActivity_.class).putExtra("from", CompanyDetailActivity.TAG)
                .putExtra("company", seller).putExtra("product", oil);
        final ProductDetailActivity_ detail = Robolectric.buildActivity(ProductDetailActivity_.class, intent).setup().get();
        // The product opens in discountState 2, with the countdown shown and 199 in the discount
        // price text.
        assertEquals(2, detail.discountState);
        assertEquals(View.VISIBLE, detail.countdownView.getVisibility());
        assertTrue(detail.discountPriceView.getText().toString().contains("199"));
        assertEquals(1, detail.picAdapter.getCount());

        // A count of 3 is over the limit; the limit check with the server answers with a toast
        // whose %d is the limit, 2.
        detail.countInput.setText("3");
        detail.findViewById(R.id.backLayout).performClick();
        waitFor(() -> context.getString(R.string.product_buy_limit_full2).replace("%d", "2").equals(toast()));

        detail.countInput.setText("1");
        detail.findViewById(R.id.backLayout).performClick();
        // The pay screen starts only after the server's limit check answers; peek is used so the
        // intent is still there to be taken below.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(PayActivity_.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets the discounted unit price, 199, and the count of 1.
        assertEquals(199f, pay.getFloatExtra("price", 0), 0.001);
        assertEquals(1, pay.getIntExtra("count", 0));

        // One already bought: two more would pass the limit of two.
        ShadowToast.reset();
        detail.countInput.setText("2");
        // A hand-built answer is passed straight to handleBuyLimitResponse so the already-bought
        // count can be set exactly, without the server.
        RespCheckBuyLimitModel bought = new RespCheckBuyLimitModel();
        bought.respCode = "0001";
        bought.count = 1;
        detail.handleBuyLimitResponse(bought);
        waitFor(() -> toast() != null);
        assertEquals(context.getString(R.string.product_buy_limit_full).replace("%d", "2"), toast());
        // Null because the pay intent started earlier was already taken above and no new one
        // follows this refusal.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Redrawn after edits: two pictures, then a product with one picture and no discount.
        oil.pics.add(oil.pics.get(0));
        // Handled as the edit screen's result would be: RESULT_OK with the edited product in the
        // extras.
        detail.onProductEdited(Activity.RESULT_OK, new Intent().putExtra("product", oil));
        // Runs the posted redraw so the pager has been rebuilt before its pages are counted.
        ShadowLooper.idleMainLooper();
        assertEquals(2, detail.picPager.getChildCount());
        ProductModel brakes = null;
        for (ProductModel p : seller.products) if (p.id == 201) brakes = p;
        detail.onProductEdited(Activity.RESULT_OK, new Intent().putExtra("product", brakes));
        ShadowLooper.idleMainLooper();
        assertEquals(1, detail.picPager.getChildCount());
        // The countdown of the earlier drawings has stopped, and so has that of a closed page.
        String shown = detail.countdownView.getText().toString();
        ActivityController<ProductDetailActivity_> closed = Robolectric.buildActivity(ProductDetailActivity_.class, intent).setup();
        String shownClosed = closed.get().countdownView.getText().toString();
        // Closed through the full pause, stop and destroy sequence, so its countdown is ended by
        // the lifecycle alone.
        closed.pause().stop().destroy();
        // Advancing the main looper three seconds fires any countdown tick still scheduled.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(shown, detail.countdownView.getText().toString());
        assertEquals(shownClosed, closed.get().countdownView.getText().toString());
    }

    @Test
    public void myCompanyIsEditedAndSaved() throws Exception {
        CompanyModel mine = newSeller();
        Intent intent = new Intent(context, MyCompanyActivity_.class).putExtra("company_id", mine.id);
        MyCompanyActivity_ my = Robolectric.buildActivity(MyCompanyActivity_.class, intent).setup().get();
        // The registered company name fills the name field when the page opens.
        assertEquals("新开汽配", my.nameEdit.getText().toString());

        // The first tap switches to editing; the second tries to save and is refused because the
        // name is empty.
        my.editButton.performClick();
        my.nameEdit.setText("");
        my.editButton.performClick();
        assertEquals(context.getString(R.string.input_company_name), toast());

        my.nameEdit.setText("新开汽配城");
        my.mainBusinessEdit.setText("刹车片 机油");
        // lyt_phone adds a phone row; a save with only a blank row is refused.
        my.findViewById(R.id.lyt_phone).performClick();
        my.editButton.performClick();
        assertEquals(context.getString(R.string.create_at_least_one_phone_item), toast());
        ((TextView) my.phoneContainer.getChildAt(0).findViewById(R.id.phone_edit)).setText("13912345678");
        // A blank row between two numbers is skipped and the order is kept.
        my.findViewById(R.id.lyt_phone).performClick();
        my.findViewById(R.id.lyt_phone).performClick();
        ((TextView) my.phoneContainer.getChildAt(2).findViewById(R.id.phone_edit)).setText("053188886666");
        my.addressEdit.setText("经十路1号");
        // The region is chosen on a screen started for a result; receiveResult hands back a new
        // area and city id as that screen would.
        my.regionText.performClick();
        Intent city = shadowOf(my).getNextStartedActivityForResult().intent;
        shadowOf(my).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra("province", "山东")
                .putExtra("city", "济南").putExtra("area", "市中区").putExtra("cityId", "120103"));
        my.editButton.performClick();
        // The save goes to the server and then to the local database, so the test polls the stored
        // name.
        waitFor(() -> "新开汽配城".equals(AppPreferences.getDbHelper(context).queryById(mine.id, CompanyModel.class).name));
        // After a successful save the fields are no longer editable.
        assertFalse(my.nameEdit.isEnabled());
        CompanyModel saved = company(mine.id);
        assertEquals("新开汽配城", saved.name);
        // Phones are kept as one string with each number followed by a comma; the blank middle row
        // left no empty entry.
        assertEquals("13912345678,053188886666,", saved.phones);
        assertEquals("市中区", saved.area);

        // An empty answer to a save is dropped; a page opened again reads its stored numbers.
        my.onSaveResult(null);
        ShadowLooper.idleMainLooper();
        MyCompanyActivity_ again = Robolectric.buildActivity(MyCompanyActivity_.class, intent).setup().get();
        // Index 1 holds the second number, so the reopened page built one row per stored number
        // and no row for the blank one.
        assertEquals("053188886666", ((PhoneItem) again.phoneContainer.getChildAt(1)).getPhone());
    }

    @Test
    public void myCompanyHeadPictureIsUploaded() throws Exception {
        final CompanyModel mine = newSeller();
        // An empty media-store cursor, so any image query the page makes finds nothing.
        RoboCursor none = new RoboCursor();
        none.setColumnNames(Arrays.asList(MediaStore.Images.Media._ID));
        shadowOf(context.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, none);
        Intent intent = new Intent(context, MyCompanyActivity_.class).putExtra("company_id", mine.id);
        MyCompanyActivity_ my = Robolectric.buildActivity(MyCompanyActivity_.class, intent).setup().get();

        // The page reads a file of this name from the picture directory once the camera result
        // arrives.
        picture("tempCompHead.jpg");
        // Result code 12 comes with no data, so the picture is taken from the file alone.
        my.onActivityResult(12, Activity.RESULT_OK, null);
        // The upload ends with the head stored locally, so the test polls until it is set, then
        // checks it against the server.
        waitFor(() -> AppPreferences.getDbHelper(context).queryById(mine.id, CompanyModel.class).head != null);
        assertEquals(company(mine.id).head, AppPreferences.getDbHelper(context).queryById(mine.id, CompanyModel.class).head);
        // The temporary file is removed once it has been uploaded.
        assertFalse(new File(StorageUtil.getPicDir(context), "tempCompHead.jpg").exists());
    }

    @Test
    public void companyPicturesAreUploadedShownAndDeleted() throws Exception {
        CompanyModel mine = newSeller();
        // With type 2 the title is the honor-picture title, and an uploaded picture is given type
        // 2.
        Intent intent = new Intent(context, CompanyPicActivity_.class).putExtra("company_id", mine.id)
                .putExtra("type", 2).putExtra("is_edit", true);
        final CompanyPicActivity_ pics = Robolectric.buildActivity(CompanyPicActivity_.class, intent).setup().get();
        assertEquals(context.getString(R.string.title_honor_pic), pics.titleView.getText().toString());

        // Request code 110 with a file URI is handled as a picked picture and uploaded.
        pics.onActivityResult(110, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("shop.png"))));
        waitFor(() -> pics.adapter.getCount() == 1);
        final CompanyPicModel pic = (CompanyPicModel) pics.adapter.getItem(0);
        assertEquals(2, pic.type);
        assertEquals(1, company(mine.id).pics.size());

        pics.gridView.performItemClick(null, 0, 0);
        // Company pictures are shown as IMAGE_BASE_URL plus their stored path, unlike the seeded
        // ones under BASE_URL in the detail test.
        assertEquals(Arrays.asList(ApiUrls.IMAGE_BASE_URL + pic.pic), shadowOf(pics).getNextStartedActivity().getStringArrayListExtra("pics"));

        // A long press switches the grid into the mode where items can be deleted.
        pics.gridView.getOnItemLongClickListener().onItemLongClick(pics.gridView, null, 0, 0);
        // A new item view from the adapter, built in that mode.
        View item = pics.adapter.getView(0, null, pics.gridView);
        // An empty answer to a delete keeps the picture.
        ((CompanyPicViewImpl) item).handleDeleteResponse(null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, pics.adapter.getCount());
        // Tapping check deletes on the server and locally; the adapter empties when both are done.
        item.findViewById(R.id.check).performClick();
        waitFor(() -> pics.adapter.getCount() == 0);
        // The server may answer with no picture list or an empty one; either means the picture is
        // gone.
        assertTrue(company(mine.id).pics == null || company(mine.id).pics.isEmpty());
        assertNull(AppPreferences.getDbHelper(context).queryById(pic.id, CompanyPicModel.class));
    }

    @Test
    public void aProductIsPublishedListedAndDeleted() throws Exception {
        CompanyModel mine = newSeller();
        Intent intent = new Intent(context, ProductAddActivity_.class).putExtra("company_id", mine.id);
        ActivityController<ProductAddActivity_> controller = Robolectric.buildActivity(ProductAddActivity_.class, intent).setup();
        final ProductAddActivity_ add = controller.get();
        // No field holds focus: a tap past the photos hides the keyboard and opens the photo popup.
        add.picGridView.performItemClick(null, PickPhotoAdapter.selectedPhotos.size(), 0);
        assertTrue(add.popupWindow.isShowing());
        add.stockInput.setText("12");
        // A stock alone is not enough: the save is refused with the empty-name toast.
        add.rightButton.performClick();
        assertEquals(context.getString(R.string.empty_product_name), toast());

        // An empty answer, or one without a code, leaves the page open.
        add.onUploadResponse("");
        add.onUploadResponse("{}");
        ShadowLooper.idleMainLooper();
        assertFalse(add.isFinishing());

        add.nameInput.setText("雨刮器");
        // The price field keeps two decimals and cuts the rest without rounding: 35.999 becomes
        // 35.99.
        add.priceInput.setText("35.999");
        assertEquals("35.99", add.priceInput.getText().toString());
        PhotoItem photo = new PhotoItem();
        photo.filePath = picture("wiper.png").getPath();
        // The save uploads the photos in the adapter's static selection, so the file is added
        // there.
        PickPhotoAdapter.selectedPhotos.add(photo);
        add.rightButton.performClick();
        // The page finishes once the product and its picture are saved.
        waitFor(add::isFinishing);
        controller.destroy();

        // is_edit true opens the owner's list, where the long-press delete below is available.
        Intent list = new Intent(context, CompanyProductActivity_.class).putExtra("company", mine).putExtra("is_edit", true);
        final CompanyProductActivity_ products = Robolectric.buildActivity(CompanyProductActivity_.class, list).setup().get();
        assertEquals(1, products.adapter.getCount());
        ProductModel wiper = (ProductModel) products.adapter.getItem(0);
        assertEquals("雨刮器", wiper.name);
        assertEquals(1, wiper.pics.size());
        assertEquals(1, company(mine.id).products.size());
        // A second list page, opened before the delete, still holding the product.
        ActivityController<CompanyProductActivity_> other = Robolectric.buildActivity(CompanyProductActivity_.class, list).setup();

        products.gridView.getOnItemLongClickListener().onItemLongClick(products.gridView, null, 0, 0);
        // An empty answer to a delete keeps the product.
        ((ProductItemView_) products.adapter.getView(0, null, products.gridView)).onDeleteResponse(null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, products.adapter.getCount());
        // product_selected_view is the control that carries out the delete in that mode.
        products.adapter.getView(0, null, products.gridView).findViewById(R.id.product_selected_view).performClick();
        waitFor(() -> products.adapter.getCount() == 0);
        // Another page of the list drops the product deleted here when it comes back.
        other.pause().resume();
        assertEquals(0, other.get().adapter.getCount());
        // The server may answer with no product list or an empty one; either means the product is
        // gone.
        assertTrue(company(mine.id).products == null || company(mine.id).products.isEmpty());
        assertNull(AppPreferences.getDbHelper(context).queryById(wiper.id, ProductModel.class));
    }

    @Test
    public void picturesShowFullScreenAndTheShownOneIsSaved() throws Exception {
        ArrayList<String> urls = new ArrayList<String>(Arrays.asList(ApiUrls.BASE_URL + "seed/c1_shop.png", ApiUrls.BASE_URL + "seed/p201.png"));
        // position 1 opens the viewer on the second picture.
        Intent intent = new Intent(context, PicShowActivity_.class).putExtra("position", 1).putStringArrayListExtra("pics", urls);
        final PicShowActivity_ show = Robolectric.buildActivity(PicShowActivity_.class, intent).setup().get();
        assertEquals(1, show.viewPager.getCurrentItem());
        // Waits until both pages exist and have their tags set, so the shown picture is ready to
        // be saved.
        waitFor(() -> show.viewPager.getChildCount() == 2
                && show.viewPager.getChildAt(0).getTag() != null && show.viewPager.getChildAt(1).getTag() != null);

        show.viewPager.setCurrentItem(0);
        // The save toast is the hint_image_saved text followed by the file path; cutting off the
        // hint's length leaves just the path.
        show.rightButton.performClick();
        String saved = toast().substring(context.getString(R.string.hint_image_saved).length());
        assertTrue(new File(saved).exists());
    }

    @Test
    public void classifyListsTheCategorysDetailsAndReturnsTheChoice() throws Exception {
        // Kept as MainClassifyFragment keeps the server's categories: details with their header letter.
        List<ClassifyModel> classes = http("classify/list", null, RespGetClassifyModel.class).classifyModels;
        // Old details are removed so the list holds only the rows of this answer.
        AppPreferences.getDbHelper(context).deleteAll(ClassifyDetailModel.class);
        for (ClassifyModel c : classes) {
            // Each detail gets the header letter CityCodeUtil.getHeaderLetter gives for its text;
            // the list sorts and splits into sections by it.
            for (ClassifyDetailModel d : c.details) d.header = CityCodeUtil.getHeaderLetter(d.classify_detail_text);
            AppPreferences.getDbHelper(context).save(c.details);
        }
        ClassifyModel cars = classes.get(0);
        // The first category is opened, so its detail count is the expected row count.
        Intent intent = new Intent(context, ClassifyActivity_.class).putExtra("classify_id", cars.id);
        ClassifyActivity_ classify = Robolectric.buildActivity(ClassifyActivity_.class, intent).setup().get();
        AdapterView<?> list = classify.listView;
        assertEquals(cars.details.size(), list.getAdapter().getCount());
        // The empty string sorts before any header, so the first comparison always passes.
        String previous = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String header = ((ClassifyDetailModel) list.getAdapter().getItem(i)).header;
            assertTrue(previous.compareTo(header) <= 0);
            previous = header;
        }
        // The fast-scroll sections: one per header from the first row on, each starting at its first row.
        android.widget.SectionIndexer indexer = (android.widget.SectionIndexer) list.getAdapter();
        Object[] sections = indexer.getSections();
        assertEquals(((ClassifyDetailModel) list.getAdapter().getItem(0)).header, sections[0]);
        for (int s = 0; s < sections.length; s++) {
            // Each section's first position holds a row with that section's header, and mapping
            // that position back gives the same section.
            assertEquals(sections[s], ((ClassifyDetailModel) list.getAdapter().getItem(indexer.getPositionForSection(s))).header);
            assertEquals(s, indexer.getSectionForPosition(indexer.getPositionForSection(s)));
        }

        // This list has no row before its items, so adapter item 1 is the row a click at position
        // 1 chooses.
        ClassifyDetailModel chosen = (ClassifyDetailModel) list.getAdapter().getItem(1);
        list.performItemClick(null, 1, 0);
        // Choosing a row returns RESULT_OK with the detail text as text and closes the page.
        assertEquals(Activity.RESULT_OK, shadowOf(classify).getResultCode());
        assertEquals(chosen.classify_detail_text, shadowOf(classify).getResultIntent().getStringExtra("text"));
        assertTrue(classify.isFinishing());
    }
}
