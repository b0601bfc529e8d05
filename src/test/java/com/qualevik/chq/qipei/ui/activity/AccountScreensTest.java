/*
 * Robolectric tests drive the account screens (login, registration, city picker, password reset,
 * settings, the profile page and the study overlay) against the HTTP server that
 * ScreenTestSupport.startServer brings up before each test. Each test builds an activity, types
 * into fields by view id and clicks. Where a server reply is involved, it waits with
 * ScreenTestSupport.waitFor and then checks toasts, started intents, preferences, the ORM database
 * and the static QiPeiApplication.chatHelper. That helper and the stored logged-in user are shared
 * state, so the tests that need a signed-in user call logIn first. RequestManager.init must follow
 * startServer in setUp.
 */
package com.qualevik.chq.qipei.ui.activity;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.ScreenTestSupport;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.core.controller.ChatManager;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ScreenTestSupport.startServer();
        // What StartActivity does before any screen sends a request.
        RequestManager.init(context);
    }

    /**
     * Replaces the text of the EditText with this id; the cast fails if the id names another kind
     * of view.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only the most recent toast is seen, so checks are written as "x".equals(toast()) to stay
     * false while no matching toast has appeared yet.
     */
    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user stored as the logged-in one, with chat credentials, as LoginActivity leaves it. */
    void logIn(long id, String userName, String nickname) {
        // Stores the user row and marks it as the latest login, with account type 0.
        ScreenTestSupport.logIn(context, id, userName, nickname, 0);
        // The chat helper is static, so these credentials stay in place for every later screen in
        // the same test, such as the logout in SettingActivity.
        QiPeiApplication.chatHelper.setUserName(userName);
        // A fixed password string is used, not the plain login password.
        QiPeiApplication.chatHelper.setPassword("e14fcd72fc01736928c70c08a0328de5");
    }

    @Test
    public void logInSavesTheSessionStoresTheUserAndSignsIn() throws Exception {
        // The gate any screen shows to a visitor leads here.
        AboutActivity_ screen = Robolectric.buildActivity(AboutActivity_.class).setup().get();
        // With nobody logged in, the gate returns true and shows a dialog whose positive button
        // starts LoginActivity_.
        assertTrue(screen.ensureLoggedIn());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's follow-up work is posted to the main looper, so it must run before the
        // started intent is read.
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity_.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.edit_user_name, "13800000002");
        type(login, R.id.edit_password, "654321");
        login.findViewById(R.id.login_button).performClick();
        // A wrong password is refused by the server with a "wrong password" toast. The screen
        // stays open, so the same fields are retyped next.
        ScreenTestSupport.waitFor(() -> "密码错误".equals(toast()));

        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.login_button).performClick();
        // The sign-in request carries the saved session key, so its success shows that key works.
        ScreenTestSupport.waitFor(() -> login.successImage.getVisibility() == View.VISIBLE);
        // The current user is read back from local storage, which shows that the login wrote the
        // server's user row, nickname included.
        App_userModel user = QiPeiApplication.getCurrentUser(login);
        assertEquals("13800000002", user.user_name);
        assertEquals("青岛重卡配件", user.nickname);
        // The remembered password (the box is checked by default) is not kept in plain text.
        assertFalse("123456".equals(user.password));
        // The chat preferences file must not hold the plain password either.
        assertFalse("123456".equals(context.getSharedPreferences("chat", Context.MODE_PRIVATE).getString("password", null)));
        assertFalse(AppPreferences.getSessionKey(login).isEmpty());
        assertEquals("13800000002", QiPeiApplication.chatHelper.getUserName());
        assertTrue(QiPeiApplication.chatHelper.isLoggedIn());

        // The success image is hidden and the screen finished by a step delayed on the main
        // looper, so the clock is advanced 3 seconds to run it.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, login.successImage.getVisibility());
        assertTrue(login.isFinishing());

        // The next login screen fills in the remembered password, and it logs in.
        final LoginActivity_ again = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        // Nothing is typed here, so the click only succeeds if the user name and password were
        // filled in from what the previous login remembered.
        again.findViewById(R.id.login_button).performClick();
        ScreenTestSupport.waitFor(again::isFinishing);
    }

    @Test
    public void registerChecksTheCodeThenStoresTheAccount() throws Exception {
        final RegistActivity_ regist = Robolectric.buildActivity(RegistActivity_.class).setup().get();
        type(regist, R.id.edit_phone, "13912345678");
        regist.findViewById(R.id.send_code_button).performClick();
        // verifyCode stays null until the server answers the send-code request. The send button is
        // disabled at that point.
        ScreenTestSupport.waitFor(() -> regist.verifyCode != null);
        assertFalse(regist.sendCodeButton.isEnabled());

        type(regist, R.id.edit_password, "abc123");
        type(regist, R.id.edit_name, "河西汽修厂");
        regist.findViewById(R.id.regist_agreement).performClick();
        // Clicks the entry at position 2 of the agreement dialog's list. The checkbox is then
        // ticked directly, because registration needs the agreement accepted.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        regist.agreeCheckBox.setChecked(true);
        regist.findViewById(R.id.city_text).performClick();
        // The for-result intent is taken so a result can be fed back to it. The same start is
        // checked through the plain started-activity queue, which Robolectric keeps separately.
        Intent picker = shadowOf(regist).getNextStartedActivityForResult().intent;
        assertEquals(CityActivity_.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
        // The screen joins province, city and area into the city field. For example "天津" + "天津" +
        // "河西" gives "天津天津河西", and cityId is kept for the company record.
        shadowOf(regist).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("province", "天津")
                .putExtra("city", "天津").putExtra("area", "河西").putExtra("cityId", "030100"));
        assertEquals("天津天津河西", regist.cityTextView.getText().toString());

        // Picks a code sure to differ from the real one: "000001" if the real code is "000000",
        // otherwise "000000". The toast is checked right after the click, so this check happens on
        // the device without a server round trip.
        type(regist, R.id.edit_verify_code, regist.verifyCode.equals("000000") ? "000001" : "000000");
        regist.findViewById(R.id.regist_confirm).performClick();
        assertEquals("验证码错误", toast());

        type(regist, R.id.edit_verify_code, regist.verifyCode);
        regist.findViewById(R.id.regist_confirm).performClick();
        // Registration ends by starting the login screen once the server has stored the account.
        ScreenTestSupport.waitFor(() -> shadowOf(regist).peekNextStartedActivity() != null);
        assertEquals(LoginActivity_.class.getName(), shadowOf(regist).getNextStartedActivity().getComponent().getClassName());
        App_userModel user = QiPeiApplication.getCurrentUser(regist);
        assertEquals("13912345678", user.user_name);
        // Registration stores the account with type 2.
        assertEquals(2, user.type);
        // The company entered at registration is stored as a row keyed by the new user's id.
        // get(0) throws if none was written.
        ArrayList<CompanyModel> companies = AppPreferences.getDbHelper(regist).query(new QueryBuilder(CompanyModel.class)
                .where("belong_user_id=" + user.id, null));
        CompanyModel company = companies.get(0);
        assertEquals("河西汽修厂", company.name);
        assertEquals("030100", company.city_id);

        // Logging in as another account then signs in as that one.
        final LoginActivity_ login = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        type(login, R.id.edit_user_name, "13800000001");
        type(login, R.id.edit_password, "123456");
        login.findViewById(R.id.login_button).performClick();
        ScreenTestSupport.waitFor(() -> login.successImage.getVisibility() == View.VISIBLE);
        assertEquals("13800000001", QiPeiApplication.getCurrentUser(login).user_name);
    }

    @Test
    public void cityPickerReturnsTheChosenDistrict() throws Exception {
        final CityActivity_ picker = Robolectric.buildActivity(CityActivity_.class).setup().get();
        // The three lists fill one after another. Each one loads only after an item in the list
        // before it is clicked, so every step waits for its data.
        ScreenTestSupport.waitFor(() -> picker.provinceList.getCount() > 0);
        picker.provinceList.performItemClick(null, 0, 0);
        ScreenTestSupport.waitFor(() -> picker.cityList.getCount() > 0);
        picker.cityList.performItemClick(null, 0, 0);
        ScreenTestSupport.waitFor(() -> picker.areaList.getCount() > 0);
        // Confirming before a district is chosen shows "please choose a district" and keeps the
        // picker open.
        picker.rightButton.performClick();
        assertEquals("请选择区县", toast());
        assertFalse(picker.isFinishing());

        // The district at position 1 of the seeded data is chosen. The result carries its names
        // and its six-digit cityId.
        picker.areaList.performItemClick(null, 1, 1);
        picker.rightButton.performClick();
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("山东", result.getStringExtra("province"));
        assertEquals("济南", result.getStringExtra("city"));
        assertEquals("市中", result.getStringExtra("area"));
        assertEquals("120101", result.getStringExtra("cityId"));
    }

    @Test
    public void forgottenPasswordIsResetByCode() throws Exception {
        // The screen's title comes from the "title" extra, so the same screen can serve other
        // titles.
        final ForgetPwdActivity_ reset = Robolectric.buildActivity(ForgetPwdActivity_.class,
                new Intent().putExtra("title", "忘记密码")).setup().get();
        assertEquals("忘记密码", reset.titleView.getText().toString());
        type(reset, R.id.edit_phone, "13800000003");
        reset.sendCodeButton.performClick();
        ScreenTestSupport.waitFor(() -> reset.verifyCode != null);

        // A code different from the real one, chosen as in the registration test. It is refused
        // locally and the new-password fields stay hidden.
        type(reset, R.id.edit_verify_code, reset.verifyCode.equals("000000") ? "000001" : "000000");
        reset.submitButton.performClick();
        assertEquals("验证码错误", toast());
        assertEquals(View.GONE, reset.passwordLayout.getVisibility());

        type(reset, R.id.edit_verify_code, reset.verifyCode);
        // With the right code the password fields appear at once, with no server reply awaited.
        // The third click then sends the new password.
        reset.submitButton.performClick();
        assertEquals(View.VISIBLE, reset.passwordLayout.getVisibility());
        type(reset, R.id.edit_password, "123456");
        reset.submitButton.performClick();
        // On success the screen finishes and shows "password changed".
        ScreenTestSupport.waitFor(reset::isFinishing);
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void settingsToggleTheChatNotices() throws Exception {
        logIn(1, "13800000001", "泉城汽配城");
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        // The logout label includes the logged-in user name taken from the stored user.
        assertEquals("退出登录(13800000001)", setting.logoutButton.getText().toString());

        // One click turns notices off: the off icon shows, the sound row hides, and both the chat
        // manager's notice settings and the app preferences are updated.
        setting.notificationLayout.performClick();
        assertEquals(View.VISIBLE, setting.notificationOffIcon.getVisibility());
        assertEquals(View.GONE, setting.soundLayout.getVisibility());
        assertFalse(ChatManager.getInstance().getNoticeSettings().isNotify());
        assertFalse(AppPreferences.isNotify(setting));

        // A second click turns notices back on. Vibrate starts on, so one click on it turns it off
        // in both places.
        setting.notificationLayout.performClick();
        setting.vibrateLayout.performClick();
        assertEquals(View.VISIBLE, setting.soundLayout.getVisibility());
        assertTrue(ChatManager.getInstance().getNoticeSettings().isNotify());
        assertFalse(ChatManager.getInstance().getNoticeSettings().isVibrate());
        assertFalse(AppPreferences.isVibrate(setting));
    }

    @Test
    public void settingsCheckForUpdateAndOpenAbout() throws Exception {
        SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.findViewById(R.id.setting_check_update).performClick();
        // The update check answers through the main looper, which must run before the "no update"
        // toast appears.
        ShadowLooper.idleMainLooper();
        assertEquals("没有更新", toast());

        setting.findViewById(R.id.setting_about_item).performClick();
        Intent about = shadowOf(setting).getNextStartedActivity();
        assertEquals(AboutActivity_.class.getName(), about.getComponent().getClassName());
        // The started intent is handed to the new activity so it gets the same extras; the page's
        // title reads "about us".
        AboutActivity_ page = Robolectric.buildActivity(AboutActivity_.class, about).setup().get();
        assertEquals("关于我们", page.titleView.getText().toString());
    }

    @Test
    public void logOutLeavesChatAndServerAndReturnsToLogin() throws Exception {
        logIn(1, "13800000001", "泉城汽配城");
        final SettingActivity_ setting = Robolectric.buildActivity(SettingActivity_.class).setup().get();
        setting.logoutButton.performClick();
        // Logging out is asynchronous; the login screen is started only when it completes.
        ScreenTestSupport.waitFor(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertEquals(LoginActivity_.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // After logout the latest login id is reset to -1 and no current user is found. The chat
        // helper is signed out and the settings screen finishes.
        assertEquals(-1, AppPreferences.getLatestLoginId(setting));
        assertEquals(null, QiPeiApplication.getCurrentUser(setting));
        assertFalse(QiPeiApplication.chatHelper.isLoggedIn());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void meShowsTheProfileFromTheServer() throws Exception {
        // The local row starts with an old nickname, so a change shows that the page loaded the
        // server's profile.
        logIn(1, "13800000001", "旧昵称");
        final MeActivity_ me = Robolectric.buildActivity(MeActivity_.class).setup().get();
        ScreenTestSupport.waitFor(() -> me.nicknameView.getText().toString().equals("泉城汽配城"));
        assertEquals("乘用车汽配经销商", me.typeView.getText().toString());
        // Only the leading digits of the balance are checked, so its decimal format is left open.
        assertTrue(me.balanceView.getText().toString().startsWith("20"));
        assertTrue(me.pmCountView.getText().toString().length() > 0);
        // A company id other than 0 shows the company list came from the server and not from a
        // placeholder.
        ScreenTestSupport.waitFor(() -> me.companies.size() > 0 && me.companies.get(0).id != 0);
        // The server's nickname is also written back to the local user row.
        assertEquals("泉城汽配城", AppPreferences.getDbHelper(me).queryById(1L, App_userModel.class).nickname);

        me.findViewById(R.id.layout_i_settings).performClick();
        assertEquals(SettingActivity_.class.getName(), shadowOf(me).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void meUploadsANewHeadPicture() throws Exception {
        logIn(1, "13800000001", "泉城汽配城");
        final MeActivity_ me = Robolectric.buildActivity(MeActivity_.class).setup().get();
        ScreenTestSupport.waitFor(() -> me.pmCountView.getText().length() > 0);
        me.headImage.performClick();
        // Choosing the album in the picture dialog starts an ACTION_PICK intent for a result, and
        // that intent carries the output Uri.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pic_choose_album).performClick();
        Intent pick = shadowOf(me).getNextStartedActivityForResult().intent;
        ShadowLooper.idleMainLooper();
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // The gallery writes the cropped picture where the screen asked for it.
        Uri cropped = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            // A 150×150 JPEG at quality 90 is written to the requested path, so the screen finds a
            // real image when the result arrives with no data intent.
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(me).receiveResult(pick, Activity.RESULT_OK, null);
        // The head field is filled only after the upload answers. The stored value is the server
        // path starting "upload/", and the cropped file is deleted afterwards.
        ScreenTestSupport.waitFor(() -> AppPreferences.getDbHelper(me).queryById(1L, App_userModel.class).head != null);
        assertTrue(AppPreferences.getDbHelper(me).queryById(1L, App_userModel.class).head.startsWith("upload/"));
        assertFalse(new File(cropped.getPath()).exists());
    }

    @Test
    public void meStaysUpWithoutACompanyAndOnEmptyReplies() throws Exception {
        // An account the server does not know: neither a profile nor a company comes back.
        logIn(99, "13800000099", "新用户");
        final MeActivity_ me = Robolectric.buildActivity(MeActivity_.class).setup().get();
        // Each of the two failed loads (profile and company) shows one toast, so exactly two are
        // awaited.
        ScreenTestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        // With no company loaded, the address row starts nothing.
        me.findViewById(R.id.layout_i_address).performClick();
        assertEquals(null, shadowOf(me).getNextStartedActivity());

        // An empty reply body parses to null.
        me.onCompaniesLoaded(null);
        me.onUserInfoLoaded(null);
        me.onUploadResult("");
        // Nor is an empty answer to a nickname or type change shown as saved.
        me.onNicknameUpdated(null);
        me.onUserUpdated(null);
        ShadowLooper.idleMainLooper();
        assertEquals("新用户", me.nicknameView.getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    static void answerInput(String text) {
        // The input dialog's custom view is the EditText itself. The answer is typed there, the
        // positive button clicked, and the looper run so the dialog's handler finishes.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void meChangesTheNickname() throws Exception {
        logIn(3, "13800000003", "京东快修");
        final MeActivity_ me = Robolectric.buildActivity(MeActivity_.class).setup().get();
        ScreenTestSupport.waitFor(() -> me.pmCountView.getText().length() > 0);
        me.nicknameView.performClick();
        // An empty nickname is refused on the device with "nickname cannot be empty", and nothing
        // is sent.
        answerInput("");
        assertEquals("昵称不能为空", toast());

        me.nicknameView.performClick();
        answerInput("京东快修店");
        // The "saved" toast comes after the server accepts. The view and the local user row both
        // take the new nickname.
        ScreenTestSupport.waitFor(() -> "已保存".equals(toast()));
        assertEquals("京东快修店", me.nicknameView.getText().toString());
        assertEquals("京东快修店", AppPreferences.getDbHelper(me).queryById(3L, App_userModel.class).nickname);
    }

    @Test
    public void studyOverlayStepsThroughItsPagesOnce() throws Exception {
        // With "from" set to "main", the main-screen guide pages are shown.
        StudyActivity_ study = Robolectric.buildActivity(StudyActivity_.class,
                new Intent().putExtra("from", "main")).setup().get();
        // Opening the overlay clears the show-once flag straight away, so it is not shown again.
        assertFalse(AppPreferences.getShowStudyMain(study));
        int[] pages = {R.mipmap.study_main_1, R.mipmap.study_main_2, R.mipmap.study_main_3};
        // Each click moves to the next guide image. After the third page the activity finishes;
        // before that it stays open.
        for (int page : pages) {
            assertEquals(page, shadowOf(study.guideImage.getDrawable()).getCreatedFromResId());
            assertFalse(study.isFinishing());
            study.guideImage.performClick();
        }
        assertTrue(study.isFinishing());
    }
}
