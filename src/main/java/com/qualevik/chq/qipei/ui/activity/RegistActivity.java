/*
 * Sign-up screen: the user enters a phone number, gets an SMS code from the server, fills in
 * password, company name, account type and region, and then registers. Region fields are filled
 * either by network location updates or by the city picker (request code 100), whichever arrives
 * last. A successful code request stores the returned code and starts a 60-second countdown.
 * validateAndRegister checks the form in a fixed order, and then requestRegister posts JSON. On
 * respCode "0001" the new user and company are saved to the local database,
 * ActivityStackUtil.finishAll runs and the login screen opens. Location updates and the countdown
 * are stopped in onPause.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.reqmodel.ReqRegistModel;
import com.qualevik.chq.qipei.http.respmodel.RespRegistModel;
import com.qualevik.chq.qipei.http.respmodel.RespVerifyCodeModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.util.ActivityStackUtil;
import com.qualevik.chq.qipei.util.CityCodeUtil;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.Logger;

public class RegistActivity extends BaseActivity implements
        AMapLocationListener {
    static final String TAG = RegistActivity.class.getSimpleName();
    /**
     * 60000 ms in total with 1000 ms steps gives a 60-second countdown that ticks once per second.
     */
    private final int countdownTotalMillis = 60000;
    private final int countdownIntervalMillis = 1000;
    EditText phoneEditText;

    ImageButton backButton;

    ImageButton rightButton;

    TextView titleTextView;

    TextView sendCodeButton;

    EditText verifyCodeEditText;

    EditText passwordEditText;

    EditText companyNameEditText;

    TextView togglePasswordView;

    /**
     * The choice goes to RegistSelectionCallback. accountType stays -1 until a selection is
     * stored, and validateAndRegister refuses -1.
     */
    void showAccountTypeDialog() {
        DialogUtil.showListDialog(context, AppPreferences.categories,
                context.getString(R.string.warning_select_client_type), new RegistSelectionCallback(this));
    }

    EditText extraInputField;

    /**
     * The current label decides the direction. If it reads the show text, the password becomes
     * visible and the label switches to hide; otherwise the password is masked again. The label
     * always names the next action.
     */
    void togglePasswordVisibility() {
        if (togglePasswordView.getText().toString()
                .equals(context.getString(R.string.asregist_show_password))) {
            togglePasswordView.setText(R.string.asregist_hide_password);
            passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            togglePasswordView.setText(R.string.asregist_show_password);
            passwordEditText.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    TextView accountTypeView;

    TextView cityTextView;

    /**
     * 100 is the request code the subclass routes to onCityPicked.
     */
    void openCityPicker() {
        openActivityForResult(CityActivity_.class, 100);
    }

    /**
     * Only RESULT_OK updates the region, so a cancelled picker keeps whatever location or an
     * earlier pick set. The label joins the parts with no separator, e.g. province P, city C and
     * area A show as PCA.
     */
    void onCityPicked(int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                province = data.getStringExtra("province");
                city = data.getStringExtra("city");
                area = data.getStringExtra("area");
                cityId = data.getStringExtra("cityId");

                Logger.d(TAG, "cityId = " + cityId);

                cityTextView.setText(province + city + area);
                break;
            default:
                break;
        }
    }

    /**
     * Reads all inputs into fields first, because requestRegister and onRegisterResponse use the
     * stored values. Checks stop at the first failure, each with its own toast, in this order:
     * phone format, alphanumeric password, non-empty code, code matching the one the server
     * returned, chosen account type, agreement ticked, company name, then province.
     */
    void validateAndRegister() {


        phoneNumber = phoneEditText.getText().toString();
        password = passwordEditText.getText().toString();
        companyName = companyNameEditText.getText().toString();
        enteredVerifyCode = verifyCodeEditText.getText().toString();

        if (!CredentialUtils.isMobileNumber(phoneNumber)) {
            Toast.makeText(context, R.string.error_message_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CredentialUtils.isAlphanumeric(password)) {
            Toast.makeText(context, R.string.error_message_password, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(enteredVerifyCode)) {
            Toast.makeText(context, R.string.verify_code_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!enteredVerifyCode.equals(verifyCode)) {
            Toast.makeText(context, R.string.verify_code_wrong, Toast.LENGTH_SHORT).show();
            return;
        }
        if (accountType == -1) {
            Toast.makeText(context, R.string.warning_select_client_type, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreeCheckBox.isChecked()) {
            Toast.makeText(context, R.string.msg_agree_agreement_first, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            Toast.makeText(context, R.string.asregist_company_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only province is checked; city, area and cityId are sent as they are, possibly null.
        if (TextUtils.isEmpty(province)) {
            Toast.makeText(context, R.string.asregist_city_empty, Toast.LENGTH_SHORT).show();
            return;
        }


        requestRegister();
    }

    void onBackClicked() {
        onBackPressed();
    }

    CheckBox agreeCheckBox;
    Context context;
    String phoneNumber;
    String password;
    String companyName;
    String enteredVerifyCode;
    String verifyCode;
    /**
     * context must be set before any toast or dialog here; the subclass calls this from init_,
     * before any view exists.
     */
    void initContext() {
        Logger.i(TAG,"@AfterInject");
        context = this;
    }

    /**
     * Needs every view bound, so it runs at the end of view binding. It also starts the location
     * updates that onPause stops.
     */
    void initViews() {
        Logger.i(TAG,"AfterViews");
        backButton.setImageResource(R.drawable.default_header_back_selector);
        rightButton.setVisibility(View.INVISIBLE);
        titleTextView.setText(R.string.signup);
        titleTextView.setTextColor(context.getResources().getColor(R.color.gray_four));
        phoneEditText.addTextChangedListener(new RegistPhoneTextWatcher(this));
        startLocation();
    }

    private RegistCountDownTimer countDownTimer;

    /**
     * The number is validated before any network call, and an invalid one only shows a toast.
     */
    void onSendCodeClicked() {
        phoneNumber = phoneEditText.getText().toString();
        if (CredentialUtils.isMobileNumber(phoneNumber)) {
            requestVerifyCode(phoneNumber);
        } else {
            Toast.makeText(context, R.string.error_message_phone, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a GET with the number as phoneNum and shows a progress dialog meanwhile. The result
     * goes to RegistVerifyCodeResponseListener and failures go to the shared error listener.
     */
    void requestVerifyCode(String phoneNumber) {
        String url = ApiUrls.VERIFY_CODE_URL + "?phoneNum=" + phoneNumber;
        ApiRequest api = new ApiRequest(Method.GET, url, RespVerifyCodeModel.class,
                AuthHeaders.build(null), null,
                new RegistVerifyCodeResponseListener(this),
                createErrorListener());
        requestWithProgress(api, true, getString(R.string.midsms_gen_verifycode));
    }

    /**
     * On respCode "0001" the returned code is kept for the comparison in validateAndRegister, the
     * send button is disabled and the countdown starts. The timer is created once and restarted on
     * later successes, and counting tells onPause to cancel it. Any other code toasts respInfo
     * when present.
     */
    void onVerifyCodeResponse(RespVerifyCodeModel model) {
        dismissProgress();
        if (model.respCode.equals("0001")) {
            Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT).show();
            verifyCode = model.verifyCode;
            sendCodeButton.setEnabled(false);
            if (countDownTimer == null) {
                countDownTimer = new RegistCountDownTimer(this,
                        countdownTotalMillis,
                        countdownIntervalMillis);
            }
            countDownTimer.start();
            countDownTimer.counting = true;
        } else {
            if (model != null && model.respInfo != null) {
                Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * -1 means no account type has been chosen yet.
     */
    int accountType = -1;
    private String cityId;

    /**
     * The password leaves this method only as its MD5 hash, and the phone number serves as the
     * user name.
     */
    void requestRegister() {
        Gson gson = new Gson();
        ReqRegistModel model = new ReqRegistModel();
        model.password = CredentialUtils.md5(password);
        model.userName = phoneNumber;
        model.accountType = accountType;
        model.companyName = companyName;

        model.province = province;
        model.city = city;
        model.area = area;
        model.cityId = cityId;

        model.pwd_notice = "123456";

        // The model is serialized with Gson into the POST body, and the reply is parsed as
        // RespRegistModel.
        String content = gson.toJson(model);
        ApiRequest api = new ApiRequest(Method.POST, ApiUrls.REGIST_URL, RespRegistModel.class,
                AuthHeaders.build(null), content, new RegistResponseListener(this),
                createErrorListener());
        requestWithProgress(api, true, getString(R.string.registing));
    }

    private String province;
    private String city;
    private String area;

    /**
     * On success, saves a local user row with the server's userId and records it as the latest
     * login. It then saves a company row linked to that user, carrying the region chosen on this
     * screen. Any other respCode toasts respInfo when present.
     */
    protected void onRegisterResponse(RespRegistModel model) {
        dismissProgress();
        if (model.respCode.equals("0001")) {
            App_userModel user = new App_userModel();
            user.id = model.userId;
            user.user_name = phoneNumber;
            user.type = accountType;
            user.nickname = companyName;
            AppPreferences.getDbHelper(context).save(user);
            AppPreferences.setLatestLoginId(context, user.id);

            CompanyModel company = new CompanyModel();
            company.id = model.companyId;
            company.belong_user_id = model.userId;
            company.name = companyName;
            company.province = province;
            company.city = city;
            company.area = area;
            company.city_id = cityId;
            AppPreferences.getDbHelper(context).save(company);

            ActivityStackUtil.finishAll();
            openActivity(LoginActivity_.class);
        } else {
            if (model != null && model.respInfo != null) {
                Toast.makeText(context, model.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs whenever the screen leaves the foreground: location updates are released and a running
     * countdown is cancelled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
        if (countDownTimer != null && countDownTimer.counting) {
            Logger.d(TAG, "DeviceContant.DEVICE_BIND_SUCCESS");
            countDownTimer.cancel();
        }
    }

    private LocationManagerProxy locationManager;

    /**
     * This activity is the listener, so results arrive in onLocationChanged(AMapLocation). The
     * interval is 60000 ms and 15 is passed as the distance argument.
     */
    private void startLocation() {
        locationManager = LocationManagerProxy.getInstance(this);
        // 每隔固定时间发起一次定位请求，在合适时间调用removeUpdates()方法来取消定位请求
        locationManager.requestLocationData(LocationProviderProxy.AMapNetwork, 60 * 1000, 15, this);
        locationManager.setGpsEnable(false);// false表示纯网络定位

    }

    /**
     * removeUpdates comes before destory. The field is then nulled, so a second call does nothing.
     */
    private void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        locationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        Logger.d(TAG, "--------onLocationChanged-------------" + location.getAMapException()
                .getErrorCode());
        // Only a fix with error code 0 updates the region. It overwrites any city picked earlier,
        // and cityId is looked up from the three names.
        if (location != null && location.getAMapException().getErrorCode() == 0) {
            province = location.getProvince();
            city = location.getCity();
            area = location.getDistrict();
            cityId = CityCodeUtil.getCityCode(province,city,area);

            Logger.d(TAG, "cityId = " + cityId);

            cityTextView.setText(province + city + area);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        Logger.d(TAG, "--------onLocationChanged-------------");
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
        Logger.d(TAG, "--------onStatusChanged-------------");
    }

    @Override
    public void onProviderEnabled(String s) {
        Logger.d(TAG, "--------onProviderEnabled-------------");
    }

    @Override
    public void onProviderDisabled(String s) {
        Logger.d(TAG, "--------onProviderDisabled-------------");
    }
}
