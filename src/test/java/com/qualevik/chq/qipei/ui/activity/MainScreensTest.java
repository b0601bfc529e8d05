/*
 * Drives the app's start and main screens under Robolectric against the test server that
 * ScreenTestSupport.startServer brings up before every test. It checks what each tab, the city
 * picker, the top bar and the featured page show. Each test builds a MainActivity_, StartActivity_
 * or CityActivity_ and reaches into its pager fragments through the static helpers list, names and
 * companies. Because the data arrives asynchronously, tests wait on conditions before asserting.
 * logIn seeds a stored user, chat credentials and one chat contact, and has to run before the
 * activity is built whenever a test needs a logged-in state.
 */
package com.qualevik.chq.qipei.ui.activity;

import static com.qualevik.chq.qipei.ScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualevik.chq.qipei.ScreenTestSupport;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;
import com.qualevik.chq.qipei.chat.activity.ChatMainActivity;
import com.qualevik.chq.qipei.chat.domain.User;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.ClassifyDetailModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.fragment.MainPaiHangFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.ui.adapter.ProductAdapter;
import com.qualevik.chq.qipei.ui.adapter.SmallAdAdapter;
import com.qualevik.chq.qipei.ui.fragment.MainClassifyFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainFriendFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainJingPinProductFragment_;
import com.qualevik.chq.qipei.ui.fragment.MainJingPinFragment_;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;


@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Application context returned by startServer, used for string lookups, preferences and the
     * chat helper.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ScreenTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // The splash test sets qipei.location; clearing it here keeps that location from reaching
        // later tests in the same run.
        System.clearProperty("qipei.location");
    }


    /** The names of the products a grid shows. */
    static List<String> names(AdapterView<?> view) {
        List<String> names = new ArrayList<String>();
        // The adapter is checked for null on every pass, so a grid whose data hasn't arrived yet
        // yields an empty list instead of throwing. Every item is cast to ProductModel, so this
        // helper only fits product grids.
        for (int i = 0; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            names.add(((ProductModel) view.getAdapter().getItem(i)).name);
        }
        return names;
    }

    /** The companies a list shows (its first row is the pull-to-refresh header). */
    static List<CompanyModel> companies(ListView view) {
        List<CompanyModel> companies = new ArrayList<CompanyModel>();
        // Starting at 1 means a list holding only its header gives an empty result, which the
        // waits below treat as not loaded yet.
        for (int i = 1; view.getAdapter() != null && i < view.getAdapter().getCount(); i++) {
            companies.add((CompanyModel) view.getAdapter().getItem(i));
        }
        return companies;
    }

    static ListView list(MainActivity main, int page, int id) {
        // Finds the container by id inside the fragment's view, then the inner list with
        // android.R.id.list inside it. The fragment at that page must already have a view, which
        // is why later pages are first shown with setCurrentItem and an idle main looper.
        return (ListView) main.pagerAdapter.getFragment(page).getView().findViewById(id).findViewById(android.R.id.list);
    }

    static void logIn(Context context) {
        App_userModel me = new App_userModel();
        me.user_name = "13800000001";
        me.nickname = "和平汽配城";
        me.type = 1;
        // The user is saved first and its id then recorded as the latest login, which the screens
        // read as the logged-in user. The chat credentials and the one saved contact decide which
        // companies the friends tab lists.
        AppPreferences.getDbHelper(context).save(me);
        AppPreferences.setLatestLoginId(context, me.id);
        QiPeiApplication.chatHelper.setUserName(me.user_name);
        QiPeiApplication.chatHelper.setPassword("123456");
        new ChatHelper(context).saveContact(new User("13800000002"));
    }

    @Test
    public void splashSavesTheCityShowsThePictureAndOpensMain() throws Exception {
        // The location is given as province, city and area separated by slashes; the asserts below
        // expect the city name and a city id in preferences derived from it.
        System.setProperty("qipei.location", "北京市/北京市/海淀区");
        final StartActivity_ start = Robolectric.buildActivity(StartActivity_.class).setup().get();
        // The splash picture loads asynchronously, so the test waits for a drawable before reading
        // preferences.
        waitFor(() -> start.splashImage.getDrawable() != null);
        assertEquals("北京市", AppPreferences.getCity(start));
        assertEquals("010100", AppPreferences.getCityId(start));

        // Advancing the main looper by four seconds runs the delayed step that starts
        // MainActivity_ and finishes the splash screen.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(MainActivity_.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void tabsShowTheServersData() throws Exception {
        logIn(context);
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final View featured = main.pagerAdapter.getFragment(0).getView();
        final AdapterView<?> products = featured.findViewById(R.id.gv_products);
        final AdapterView<?> discount = featured.findViewById(R.id.gv_discount_products);
        final android.support.v4.view.ViewPager ads = featured.findViewById(R.id.vp_small_ad);
        // Waits until both product grids and the small-ad pager have data; the disjoint check then
        // requires that no product name appears in both the normal and the discount grid.
        waitFor(() -> !names(products).isEmpty() && !names(discount).isEmpty() && ads.getAdapter().getCount() > 0);
        assertTrue(Collections.disjoint(names(products), names(discount)));

        final ListView ranking = list(main, 1, R.id.pullToRefreshListView);
        waitFor(() -> !companies(ranking).isEmpty());
        // Starting at Integer.MAX_VALUE lets the first company pass, and each next one must have
        // no more calls than the one before: 9, 5, 5 passes, while 5 followed by 7 fails. Every
        // company must also carry the same city id.
        int calls = Integer.MAX_VALUE;
        for (CompanyModel company : companies(ranking)) {
            assertEquals("120101", company.city_id);
            assertTrue(company.called_count <= calls);
            calls = company.called_count;
        }

        main.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        final ListView friends = list(main, 2, R.id.listView);
        waitFor(() -> !companies(friends).isEmpty());
        // Every company on the friends tab must belong to the one contact logIn saved.
        for (CompanyModel company : companies(friends)) assertEquals("13800000002", company.belong_user_name);

        // Contacts that own no company: the friends tab says so.
        QiPeiApplication.chatHelper.setUserName("13800000003");
        QiPeiApplication.chatHelper.saveContact(new User("13800000009"));
        // A second activity is built after the change, so its friends tab loads with the new chat
        // user; the list's empty view must then carry the no_add_favor_company text.
        final MainActivity_ other = Robolectric.buildActivity(MainActivity_.class).setup().get();
        other.viewPager.setCurrentItem(2);
        final ListView none = list(other, 2, R.id.listView);
        waitFor(() -> context.getString(R.string.no_add_favor_company).equals(((TextView) none.getEmptyView()).getText().toString()));

        // The last page is shown on the first activity again; the only check is that its fragment
        // reached the resumed state.
        main.viewPager.setCurrentItem(3);
        ShadowLooper.idleMainLooper();
        assertTrue(main.pagerAdapter.getFragment(3).isResumed());
    }

    @Test
    public void aNewCityReloadsTheRanking() throws Exception {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.viewPager.setCurrentItem(1);
        final ListView ranking = list(main, 1, R.id.pullToRefreshListView);
        waitFor(() -> !companies(ranking).isEmpty());
        // Writes 1 into the ranking fragment's private page field through reflection, so its
        // paging has moved on before the city changes. The asserts then require every shown
        // company to be from the new city.
        java.lang.reflect.Field page = MainPaiHangFragment.class.getDeclaredField("page");
        page.setAccessible(true);
        page.setInt(main.pagerAdapter.getFragment(1), 1);

        // Tapping the title starts CityActivity_ for a result, and the test hands back a city name
        // and id as the picker's answer. The ranking must reload with only that city's companies,
        // and the title and stored city id must follow the choice.
        main.titleView.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CityActivity_.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("city", "青岛").putExtra("cityId", "120201"));
        // The first row's city id is checked too, because the list is already non-empty before the
        // choice; only a list from the new city satisfies both parts.
        waitFor(() -> !companies(ranking).isEmpty() && "120201".equals(companies(ranking).get(0).city_id));
        for (CompanyModel company : companies(ranking)) assertEquals("120201", company.city_id);
        assertEquals("青岛", main.titleView.getText().toString());
        assertEquals("120201", AppPreferences.getCityId(main));
    }

    @Test
    public void cityPickerAsksAgainForCityAndAreaAfterANewChoice() throws Exception {
        final CityActivity_ picker = Robolectric.buildActivity(CityActivity_.class).setup().get();
        // More than one province is needed, since the test later picks the second one.
        waitFor(() -> picker.provinceAdapter.getCount() > 1);
        picker.provinceList.performItemClick(null, 0, 0);
        waitFor(() -> picker.cityAdapter.getCount() > 0);
        picker.cityList.performItemClick(null, 0, 0);
        waitFor(() -> picker.areaAdapter.getCount() > 0);
        picker.areaList.performItemClick(null, 0, 0);

        // Kept by reference so the wait below can tell when the city list has been refilled for
        // the new province.
        final Object oldCity = picker.cityAdapter.getItem(0);
        picker.provinceList.performItemClick(null, 1, 0);
        // Choosing another province drops the earlier city choice, so confirming now must ask for
        // a city with the hit_select_city toast.
        picker.rightButton.performClick();
        assertEquals(context.getString(R.string.hit_select_city), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        waitFor(() -> picker.cityAdapter.getCount() > 0 && picker.cityAdapter.getItem(0) != oldCity);
        picker.cityList.performItemClick(null, 0, 0);
        waitFor(() -> picker.areaAdapter.getCount() > 0);
        picker.areaList.performItemClick(null, 0, 0);
        // Tapping a city again after picking an area drops that area, so confirming asks for the
        // area and the picker must stay open.
        picker.cityList.performItemClick(null, 0, 0);
        picker.rightButton.performClick();
        assertEquals(context.getString(R.string.hit_select_area), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void unreadCommentsShowOnTheBadge() throws Exception {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The count is stored before the broadcast, so the screen finds 2 when it reacts and the
        // badge reads 消息(2).
        AppPreferences.setCommentUnread(main, 2);
        main.sendBroadcast(new Intent("com.qipei.chenq.new.comment"));
        waitFor(() -> main.unreadView.getText().toString().equals("消息(2)"));
    }

    @Test
    public void topBarActionsOpenTheirScreens() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Without a logged-in user the main_click_k action starts nothing.
        main.findViewById(R.id.main_click_k).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        logIn(context);
        // ids and screens pair up by index, so both arrays must keep the same length and order;
        // each click is checked against the next started activity.
        int[] ids = {R.id.main_action_text, R.id.main_click_n, R.id.main_click_k,
                R.id.main_click_m, R.id.main_click_f, R.id.main_unread};
        Class<?>[] screens = {SearchActivity_.class, DiscoverActivity_.class, MeActivity_.class,
                PublishMessageActivity_.class, ChatMainActivity.class, FriendCircleActivity_.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The image opens the company with id 1, passed as the company_id extra.
        main.imageView.performClick();
        assertEquals(1L, shadowOf(main).getNextStartedActivity().getLongExtra("company_id", 0));
    }

    @Test
    public void classifyShowsTheCategoryPageAndAChoiceListsItsCompanies() throws Exception {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // main_click_e switches the pager to page 4, the classify page.
        main.findViewById(R.id.main_click_e).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(4, main.viewPager.getCurrentItem());
        final ListView found = list(main, 4, R.id.listView);
        // Besides exactly one found company, the wait requires classify details in the local
        // database before the category screen is opened.
        waitFor(() -> companies(found).size() == 1 && !AppPreferences.getDbHelper(main).query(new QueryBuilder(ClassifyDetailModel.class)).isEmpty());
        assertEquals(1L, companies(found).get(0).id);

        main.pagerAdapter.getFragment(4).getView().findViewById(R.id.tabAccessories).performClick();
        // The accessories tab starts ClassifyActivity_ for a result. The test builds that activity
        // from the same intent and feeds its result intent back to main.
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        ClassifyActivity_ classify = Robolectric.buildActivity(ClassifyActivity_.class, picker.intent).setup().get();
        int seatCovers = 0;
        while (!"座套".equals(((ClassifyDetailModel) classify.listView.getAdapter().getItem(seatCovers)).classify_detail_text)) seatCovers++;
        // seatCovers ends at the first row whose text is 座套; the loop assumes such a row exists.
        classify.listView.performItemClick(null, seatCovers, 0);
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, shadowOf(classify).getResultIntent());
        // After the choice, the one company must be the one with id 3. A tap on position 1, the
        // first company under the header, must open ChatActivity.
        waitFor(() -> companies(found).size() == 1 && companies(found).get(0).id == 3L);
        found.performItemClick(null, 1, 0);
        assertEquals(ChatActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendListPullsEndTheirRefreshWithoutContacts() throws Exception {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        main.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        final PullToRefreshListView pull = main.pagerAdapter.getFragment(2).getView().findViewById(R.id.listView);
        // A refresh started directly must end on its own with no contacts stored; a pull of -400
        // must then start another one, which must end as well.
        pull.setRefreshing(false);
        waitFor(() -> !pull.isRefreshing());
        ScreenTestSupport.pull(pull, -400);
        assertTrue(pull.isRefreshing());
        waitFor(() -> !pull.isRefreshing());
    }

    @Test
    public void mainTabsBearEmptyAnswers() throws Exception {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final MainJingPinProductFragment_ featured = (MainJingPinProductFragment_) main.pagerAdapter.getFragment(0);
        // Waits for the real picture load first, then feeds null answers, and an answer with
        // respCode 0001 and no pictures, to each load callback. The test passes as long as none of
        // them throws.
        waitFor(() -> !featured.companyPics.isEmpty());
        featured.onCompanyPicsLoaded(null);
        featured.onProductsLoaded(null);
        RespCompanyPicListModel noPics = new RespCompanyPicListModel();
        noPics.respCode = "0001";
        featured.onCompanyPicsLoaded(noPics);

        MainJingPinFragment_ companies = new MainJingPinFragment_();
        // commitNow attaches the new fragment at once, so its callbacks run on a fragment that is
        // already added.
        main.getSupportFragmentManager().beginTransaction().add(companies, "jingpin").commitNow();
        companies.onCompanyListLoaded(null);
        companies.onCompanyPicsLoaded(null);
        companies.onCompanyPicsLoaded(noPics);

        // Pages 2 and 4 are shown first so their fragments exist before their callbacks get null.
        main.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        ((MainFriendFragment_) main.pagerAdapter.getFragment(2)).onCompaniesLoaded(null);
        main.viewPager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        ((MainClassifyFragment_) main.pagerAdapter.getFragment(4)).onClassifyLoaded(null);
        ((MainClassifyFragment_) main.pagerAdapter.getFragment(4)).onCompaniesLoaded(null);
        // A last idle runs any work the callbacks posted, so a failure there shows up in this
        // test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void featuredPagesShowOnlyTheNewPicturesAndProducts() throws Exception {
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        final MainJingPinProductFragment_ featured = (MainJingPinProductFragment_) main.pagerAdapter.getFragment(0);
        final android.support.v4.view.ViewPager ads = featured.getView().findViewById(R.id.vp_small_ad);
        // More than one child means several ads are shown, and handing the adapter only the first
        // picture must leave one. new ArrayList copies the one-element subList, which otherwise
        // stays a view backed by companyPics.
        waitFor(() -> ads.getChildCount() > 1);
        ((SmallAdAdapter) ads.getAdapter()).setPics(new ArrayList<CompanyPicModel>(featured.companyPics.subList(0, 1)));
        ShadowLooper.idleMainLooper();
        assertEquals(1, ads.getChildCount());

        // A recycled row whose product has no picture drops the previous product's picture.
        final AdapterView<?> products = featured.getView().findViewById(R.id.gv_products);
        waitFor(() -> !names(products).isEmpty());
        ProductAdapter rows = (ProductAdapter) products.getAdapter();
        // pictured ends at the first product whose pics list is neither null nor empty.
        int pictured = 0;
        while (((ProductModel) rows.getItem(pictured)).pics == null || ((ProductModel) rows.getItem(pictured)).pics.isEmpty()) pictured++;
        View row = rows.getView(pictured, null, products);
        final ImageView image = row.findViewById(R.id.product_pic);
        // The row is built fresh, and the wait requires a bitmap wider than 100 pixels in its
        // image, meaning the product's picture has loaded.
        waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() > 100);
        Drawable picture = image.getDrawable();
        // A new ProductModel has no pictures; binding it into the same row object must leave a
        // drawable other than the loaded picture.
        rows.setProducts(Collections.singletonList(new ProductModel()));
        rows.getView(0, row, products);
        assertTrue(image.getDrawable() != picture);
    }
}
