/*
 * Checks stored preferences and the bundled city data through AppPreferences after init. It covers
 * the order of the search history, the city list and city codes, and that a saved user becomes the
 * current user after the cached one is cleared.
 */
package com.qualevik.chq.qipei.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.util.CityCodeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppPreferences.init(context);
    }

    @Test
    public void searchHistoryIsNewestFirstWithoutRepeats() {
        // Trace: 刹车片, then 机油, then 刹车片 again moves to the front without a copy, then 刹车 goes
        // first.
        AppPreferences.addSearchHistory(context, "刹车片");
        AppPreferences.addSearchHistory(context, "机油");
        AppPreferences.addSearchHistory(context, "刹车片");
        AppPreferences.addSearchHistory(context, "刹车");
        assertEquals(Arrays.asList("刹车", "刹车片", "机油"), AppPreferences.getSearchHistory(context));
    }

    @Test
    public void citiesLoadAndLocationGivesCityCode() {
        // The city list is loaded by init, and its first entry is 山东.
        assertEquals("山东", AppPreferences.cityList.get(0).getCityName());
        // The default city id is the code for 山东省, 济南市, 历下区.
        assertEquals(AppPreferences.getCityId(context), CityCodeUtil.getCityCode("山东省", "济南市", "历下区"));
        assertEquals("010100", CityCodeUtil.getCityCode("北京市", "北京市", "海淀区"));
    }

    @Test
    public void savedUserIsTheCurrentUser() {
        App_userModel user = new App_userModel();
        user.user_name = "13800000000";
        user.balance = 12.5f;
        AppPreferences.getDbHelper(context).save(user);
        // Saving gives the user a positive id, which then becomes the latest login id.
        assertTrue(user.id > 0);
        AppPreferences.setLatestLoginId(context, user.id);
        // Clearing the cached user makes getCurrentUser load it from storage.
        QiPeiApplication.clearCurrentUser();
        App_userModel stored = QiPeiApplication.getCurrentUser(context);
        assertEquals("13800000000", stored.user_name);
        // A delta of 0 requires the stored balance to come back exactly.
        assertEquals(12.5f, stored.balance, 0f);
    }
}
