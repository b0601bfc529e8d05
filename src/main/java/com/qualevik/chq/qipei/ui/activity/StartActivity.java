/*
 * Splash screen that prepares the app and then opens the main screen. StartActivity_ calls
 * initAfterInject before the layout exists. It initializes the request and preference helpers,
 * records startTime, queues a delayed message for StartActivityHandler, sets up the Umeng update
 * check, starts network location (1000 ms and 500 m update limits, GPS off), checks the chat login
 * and requests the company pictures. When chat is already logged in, checkLoginState queues
 * HANDLER_ENTER_MAIN_KEY so the splash stays up at least 3000 ms from startTime. toMainActivity
 * opens MainActivity_ only if canEnterMain is true. Location fixes save the city name and code to
 * AppPreferences, and onPause stops location.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.android.volley.Request;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.RequestManager;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyPicListModel;
import com.qualevik.chq.qipei.util.CityCodeUtil;
import com.qualevik.chq.qipei.util.ImageLoaderFactory;
import com.qualevik.chq.qipei.util.Logger;
import com.umeng.update.UmengUpdateAgent;

public class StartActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Message code that asks the handler to enter the main screen; toMainActivity removes any
     * still queued.
     */
    static final int HANDLER_ENTER_MAIN_KEY = 2000;

    static final String TAG = StartActivity.class.getSimpleName();

    ImageView splashImage;

    BitmapUtils imageLoader;

    Context context;

    // Runs before the content view is set (called from StartActivity_)
    void initAfterInject() {

        Logger.d(TAG, "@AfterInject");

        context = this;
        // The loader shows the white background drawable as a placeholder until a company picture
        // arrives.
        imageLoader = ImageLoaderFactory.getLoaderWithPlaceholder(context, R.drawable.bg_white);

        // A failure in either init call is only printed, and startup goes on with the rest of the
        // setup.
        try {
            // 初始化 app 构建类
            RequestManager.init(context);
            AppPreferences.init(context);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This must be set before checkLoginState runs below, because that method measures elapsed
        // splash time from it.
        startTime = System.currentTimeMillis();

        AppPreferences.isRememberPassword(context);
        AppPreferences.getLatestLoginId(context);

        // splash delay
        splashDelay = 2000;
        // With splashDelay at 2000 this queues message code 2000, the same value as
        // HANDLER_ENTER_MAIN_KEY, to arrive after 3000 ms.
        handler.sendEmptyMessageDelayed(splashDelay, splashDelay + 1000);

        // Umeng update check
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(context);
        // With the automatic popup off, update results and dialog dismissal go to the two
        // listeners registered next, each holding this activity.
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new StartActivityUpdateListener(this));
        UmengUpdateAgent.setDialogListener(new StartActivityUpdateDismissListener(this));
        initLocation();
        checkLoginState();
        loadCompanyPics();
    }

    // Runs once the views are bound (called from StartActivity_)
    void initAfterViews() {
        Logger.d(TAG, "@initAfterViews");
    }

    /**
     * Leaves the splash for the main screen only when canEnterMain is true; the queued enter
     * messages are dropped before finishing so none of them reach the handler afterwards.
     */
    void toMainActivity() {
        Logger.i(TAG, "loginSeccess = " + loginSuccess + "===toMainActivity==");
        if (canEnterMain) {
            openActivity(MainActivity_.class);
            handler.removeMessages(HANDLER_ENTER_MAIN_KEY);
            finish();
        }
    }

    @Override
    protected void onPause() {
        // stopLocation also nulls the manager and nothing here restarts it, so location does not
        // resume when the activity returns.
        super.onPause();
        stopLocation();    //停止定位
    }

    /**
     * Requests the company picture list with the stored session key in the auth headers; success
     * goes to StartActivityCompanyPicResponseListener and failure to the base error listener.
     */
    void loadCompanyPics() {
        requestWithProgress(new ApiRequest(
                Request.Method.GET,
                ApiUrls.COMPANY_PIC_LIST,
                RespCompanyPicListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)),
                null,
                new StartActivityCompanyPicResponseListener(this),
                createErrorListener()
        ), false, null);
    }

    // Shows the first company picture on the splash screen; StartActivity_ posts this to the UI thread
    void handleCompanyPicResponse(RespCompanyPicListModel respCompanyPicListModel) {
        // Response code "0001" marks success; any other code takes the toast branch.
        if (respCompanyPicListModel.respCode.equals("0001")) {
            if (respCompanyPicListModel.companyPics != null && respCompanyPicListModel.companyPics.size() > 0) {
                // Only the first picture is used, its pic path appended to IMAGE_BASE_URL.
                String imageUrl = ApiUrls.IMAGE_BASE_URL + respCompanyPicListModel.companyPics.get(0).pic;
                imageLoader.display(splashImage, imageUrl, imageLoadListener);
            }
        } else {

            // On a failure code the server's respInfo is shown as a short toast when present.
            if (respCompanyPicListModel != null && respCompanyPicListModel.respInfo != null) {
                Toast.makeText(context, respCompanyPicListModel.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Receives the splash image load result; built with this activity.
     */
    BitmapLoadCallBack<ImageView> imageLoadListener = new StartActivityImageLoadListener(this);

    /**
     * Handles the queued splash messages; StartActivityHandler holds this activity.
     */
    Handler handler = new StartActivityHandler(this);
    long startTime;
    int splashDelay;

    /**
     * Gate checked by toMainActivity; starts false.
     */
    boolean canEnterMain = false;

    void checkLoginState() {
        if (ChatHelper.getInstance().isLoggedIn()) {
            // When the chat login is already valid, the chat groups and conversations are loaded
            // before leaving the splash.
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();
            loginSuccess=true;
            Logger.i(TAG,"------loginSeccess--------" +loginSuccess);
            // keep the splash visible for at least 3 seconds from start
            long enableTime = System.currentTimeMillis() - startTime;
            // Example: if 400 ms passed since startTime, the enter message is delayed 2600 ms; if
            // 3000 ms or more passed, it is sent at once.
            if (3000L - enableTime > 0L) {
                handler.sendEmptyMessageDelayed(HANDLER_ENTER_MAIN_KEY, 3000L - enableTime);

            } else {
                handler.sendEmptyMessage(HANDLER_ENTER_MAIN_KEY);
            }
            splashDelay = 2000;
        }
    }
    /**
     * Set by initLocation and released and nulled by stopLocation.
     */
    private LocationManagerProxy locationManager;
    /**
     * Set true by checkLoginState; here it is only written to the log.
     */
    private boolean loginSuccess=false;

    private void initLocation() {
        locationManager = LocationManagerProxy.getInstance(this);
        //此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
        //注意设置合适的定位时间的间隔（并且在合适时间调用removeUpdates()方法来取消定位请求）
        //在定位结束后，在合适的生命周期调用destroy()方法
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 1000, 500, this);
        // GPS is turned off, so only the AMap network provider requested above supplies fixes.
        locationManager.setGpsEnable(false);
    }

    /**
     * Safe to call more than once: a null manager is skipped, and the field is nulled each time.
     */
    private void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);      //removeUpdates()方法来取消定位请求
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Platform callback; this screen uses only the AMapLocation overload.
        Logger.d(TAG, "--------onLocationChanged-------------");
    }

    @Override
    public void onLocationChanged(AMapLocation location) {

        Logger.i(TAG, "--------onLocationChanged-------------" + location.getAMapException().getErrorCode());
        if (location != null) {

            // Error code 0 marks a good fix; on any other code nothing is saved.
            if (location.getAMapException().getErrorCode() == 0) {
                final String city = location.getCity();
                String province =  location.getProvince();
                String  district =   location.getDistrict();
                // The code is derived from province, city and district together, so districts in
                // the same city can map to a different code.
                String cityCode = CityCodeUtil.getCityCode(province,city,district);
                Logger.i(TAG, "--------onLocationChanged-------------" + province+city+district);
                Logger.i(TAG, "--------onLocationChanged-------------" + cityCode);
                // City name and code are written together so the stored pair stays consistent.
                AppPreferences.setCity(context,city);
                AppPreferences.setCityId(context,cityCode);
            }
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Logger.d(TAG, "--------onStatusChanged-------------");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Logger.d(TAG, "--------onProviderEnabled-------------");
    }

    @Override
    public void onProviderDisabled(String provider) {
        Logger.d(TAG, "--------onProviderDisabled-------------");
    }

}
