/*
 * Shows a product passed in the launching intent, with prices, stock, pictures and a discount
 * countdown, and lets the viewer buy it, edit it, or call, chat with or follow its company.
 * showProductDetails draws everything and runs again after onNewIntent and after an edit returns;
 * it sets discountState and currentPrice, which the buying path reads later. Buying runs
 * onBuyClick, then checkBuyLimit while a limited discount is running, then placeOrder, which opens
 * the pay screen. For calls, onResume with callPending set reads the call log and uploads the
 * record, and handleCallRecordResponse clears the flag.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response.Listener;
import com.easemob.chat.EMContactManager;
import com.google.gson.Gson;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.chat.activity.ChatActivity;
import com.qualevik.chq.qipei.chat.ChatHelper;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespBaseModel;
import com.qualevik.chq.qipei.http.respmodel.RespCallRecordModel;
import com.qualevik.chq.qipei.http.respmodel.RespCheckBuyLimitModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CallRecordModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.ui.adapter.ProductPicAdapter;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.DialogUtil;
import com.qualevik.chq.qipei.util.Logger;
import com.viewpagerindicator.CirclePageIndicator;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class ProductDetailActivity extends BaseActivity {
    private final static String TAG = ProductDetailActivity.class.getSimpleName();
    ImageButton backButton;
    TextView titleView;
    ImageButton editButton;
    ViewPager picPager;
    CirclePageIndicator pageIndicator;
    TextView nameView;
    TextView priceView;
    TextView discountPriceView;
    TextView countdownView;
    TextView stockView;
    TextView descriptionView;
    EditText countInput;
    EditText freightInput;

    /**
     * Value of the "from" extra. It is compared with the TAGs of CompanyProductActivity and
     * CompanyDetailActivity to pick edit mode and price visibility, and .equals is called on it,
     * so it must be non-null whenever the product is drawn or bought.
     */
    String fromPage;
    ProductModel product;
    CompanyModel company;
    /**
     * Number the call log is searched for. callStartTime and callDuration hold what loadCallLog
     * found for it, and uploadCallRecord sends nothing while callStartTime is empty.
     */
    String callNumber;
    String callStartTime;
    int callDuration;

    ProductPicAdapter picAdapter;
    /**
     * While true, every onResume tries uploadCallRecord; handleCallRecordResponse sets it back to
     * false.
     */
    boolean callPending = false;
    int picIndex = 0;
    /**
     * Receives message 10000, which onStart queues and onStop removes.
     */
    Handler pageHandler = new ProductDetailBannerHandler(this);
    // 1: discount not started yet, 2: discount running, 3: discount ended
    int discountState = 0;
    /**
     * Unit price handed to the pay screen and to the buy-limit check: discount_price while the
     * discount runs (state 2) and price in every other case.
     */
    private float currentPrice;

    /**
     * Cancelled in onDestroy so it stops ticking once the screen is gone.
     */
    private ProductDetailCountDownTimer discountTimer;
    /**
     * Request code for the edit screen. ProductDetailActivity_ matches the same value, 1100, in
     * onActivityResult.
     */
    private final int EDIT_PRODUCT = 1100;

    /**
     * Runs from the init step of ProductDetailActivity_ before any view exists, so it only reads
     * extras and sets activityContext, which the dialogs, toasts and requests below use; the views
     * are filled later by initPager.
     */
    void loadIntentExtras() {
        activityContext = this;
        fromPage = getIntent().getStringExtra("from");
        product = (ProductModel) getIntent().getSerializableExtra("product");
        company = (CompanyModel) getIntent().getSerializableExtra("company");
        if (product == null) {
        }
    }

    /**
     * Needs the views already bound. With no product, the pager gets no adapter and nothing is
     * drawn.
     */
    void initPager() {
        if (product != null) {
            picPager.setAdapter(picAdapter);
            pageIndicator.setViewPager(picPager);
            showProductDetails();
        }
    }

    /**
     * Can run many times, because it resets visibilities and cancels the earlier timer. The
     * discount block sets currentPrice and visibilities first, and the CompanyDetailActivity block
     * at the end may then hide the price views, so hiding wins over the discount display.
     */
    void showProductDetails() {
        backButton.setImageResource(R.mipmap.title_back);
        titleView.setText(R.string.activity_detail_product);
        titleView.setTextColor(getResources().getColor(R.color.text_gray));
        // Opened from the company's own product list, the edit button shows and the count input is
        // disabled. From anywhere else, the edit button is hidden.
        if (fromPage.equals(CompanyProductActivity.TAG)) {
            editButton.setImageResource(R.mipmap.btn_edit);
            this.countInput.setEnabled(false);
        } else {
            editButton.setVisibility(View.INVISIBLE);
        }
        nameView.setText(product.name);
        priceView.setText(getString(R.string.product_price_flag) + product.price);
        // The stock text is built by replacing "%d" in the string resource, not by String.format.
        stockView.setText(getString(R.string.product_buy_stock).replace("%d", product.stock + ""));
        descriptionView.setText(product.description);

        this.countInput.setEnabled(true);
        picAdapter.setPics(product.pics);
        // The timer of an earlier drawing stops here, so only the product shown now ticks.
        if (discountTimer != null) {
            discountTimer.cancel();
        }
        // Both prices and the countdown show. Which price is struck through and which is
        // highlighted is decided in startDiscountCountdown.
        if (product.is_discount) {
            discountPriceView.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.VISIBLE);
            discountPriceView.setText(this.getString(R.string.product_price_flag) + product.discount_price);

            Date discountStartTime = null;
            Date discountEndTime = null;
            try {
                discountStartTime = CredentialUtils.dateTimeFormat.parse(product.discount_start_time);
                discountEndTime = CredentialUtils.dateTimeFormat.parse(product.discount_end_time);
                Date currentDate = new Date();

                // Example: with start 12:00 and end 18:00, now 10:00 gives state 1, now 14:00
                // gives 2, and now 19:00 gives 3. At exactly the start or end instant no test
                // matches, so discountState keeps the value it already held. If either time fails
                // to parse, the catch skips the countdown and currentPrice keeps its previous
                // value.
                if (currentDate.compareTo(discountStartTime) < 0) {
                    discountState = 1;
                }
                if (currentDate.compareTo(discountStartTime) > 0 && currentDate.compareTo(discountEndTime) < 0) {
                    discountState = 2;
                }
                if (currentDate.compareTo(discountEndTime) > 0) {
                    discountState = 3;
                }

                startDiscountCountdown(discountState);

            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            discountPriceView.setVisibility(View.GONE);
            countdownView.setVisibility(View.GONE);
            // With no discount, the plain price is the one charged.
            currentPrice = product.price;
        }

        // Opened from a company's page, prices and the countdown are hidden and the count input is
        // disabled for visitors who are not logged in. The same happens for logged-in users who do
        // not own the company and whose type is 1, 3 or 5.
        if (fromPage.equals(CompanyDetailActivity.TAG)) {
            App_userModel currentUser = QiPeiApplication.getCurrentUser(activityContext);
            if (currentUser == null) {
                discountPriceView.setVisibility(View.GONE);
                priceView.setVisibility(View.GONE);
                countdownView.setVisibility(View.GONE);

                countInput.setEnabled(false);
            } else {
                if (currentUser.id != company.belong_user_id) {
                    if (currentUser.type == 1 || currentUser.type == 3
                            || currentUser.type == 5) {
                        discountPriceView.setVisibility(View.GONE);
                        priceView.setVisibility(View.GONE);
                        countdownView.setVisibility(View.GONE);

                        countInput.setEnabled(false);
                    }


                }
            }
        }
    }

    /**
     * Parses the two times again and draws the given state. The price that applies is shown at
     * 30sp in price_highlight, and the other is struck through at 18sp in gray. States 1 and 2
     * start a one-second-tick ProductDetailCountDownTimer for the time left. A value outside 1 to
     * 3 changes nothing.
     */
    void startDiscountCountdown(int discountState) {
        Date discountStartTime = null;
        Date discountEndTime = null;
        try {
            discountStartTime = CredentialUtils.dateTimeFormat.parse(product.discount_start_time);
            discountEndTime = CredentialUtils.dateTimeFormat.parse(product.discount_end_time);
            Date currentDate = new Date();

            if (discountState == 1) {
                // Example: with start 12:00:00 and now 10:00:00, this gives 7,200,000 ms, and
                // formatDuration receives 7200 seconds.
                long countdownMillis = discountStartTime.getTime() - currentDate.getTime();
                countdownView.setText(getString(R.string.product_discount_time_start).replace("%s", CredentialUtils.formatDuration(countdownMillis / 1000)));

                // Paint.reset clears a strike-through flag that an earlier drawing may have left
                // on the same view.
                priceView.getPaint().reset();
                priceView.setTextColor(getResources().getColor(R.color.price_highlight));
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                discountPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                discountPriceView.setTextColor(getResources().getColor(R.color.text_gray));
                discountPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                discountTimer = new ProductDetailCountDownTimer(this, countdownMillis, 1000);
                discountTimer.start();

                currentPrice = product.price;
            }

            if (discountState == 2) {
                // Counts down to the end instead. With end 18:00 and now 14:00, the timer runs for
                // 14,400,000 ms.
                long countdownMillis = discountEndTime.getTime() - currentDate.getTime();
                countdownView.setText(getString(R.string.product_discount_time_end).replace("%s", CredentialUtils.formatDuration(countdownMillis / 1000)));

                priceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceView.setTextColor(getResources().getColor(R.color.text_gray));
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                discountPriceView.getPaint().reset();
                discountPriceView.setTextColor(getResources().getColor(R.color.price_highlight));
                discountPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                discountTimer = new ProductDetailCountDownTimer(this, countdownMillis, 1000);
                discountTimer.start();

                currentPrice = product.discount_price;
            }

            if (discountState == 3) {
                // No timer starts once the discount is over; only the ended text is shown.
                countdownView.setText(getString(R.string.product_discount_end));
                discountPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                priceView.getPaint().reset();
                priceView.setTextColor(getResources().getColor(R.color.price_highlight));
                priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);

                discountPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                discountPriceView.setTextColor(getResources().getColor(R.color.text_gray));
                discountPriceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                currentPrice = product.price;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        fromPage = getIntent().getStringExtra("from");
        product = (ProductModel) getIntent().getSerializableExtra("product");
        company = (CompanyModel) getIntent().getSerializableExtra("company");
        if (product != null) {
            showProductDetails();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Queues what=10000 after 5000 ms only when there are at least two pictures. onStop
        // removes it, so nothing is delivered while the screen is stopped.
        if (product.pics != null && product.pics.size() > 1) {
            pageHandler.sendEmptyMessageDelayed(10000, 5000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A pending call is retried on every return to the foreground until
        // handleCallRecordResponse clears the flag, for example when no matching log row was found
        // yet.
        if (callPending) {
            uploadCallRecord();
        }
    }

    @Override
    public void onStop() {

        super.onStop();
        pageHandler.removeMessages(10000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (discountTimer != null) {
            discountTimer.cancel();
        }
    }

    void onBackClick() {
        onBackPressed();
    }

    void editProduct() {
        // Hands the company id and the product to the edit screen and waits for a result under
        // EDIT_PRODUCT.
        Bundle extras = new Bundle();
        extras.putLong("company_id", company.id);
        extras.putSerializable("product", product);
        openActivityForResultWithExtras(ProductAddActivity_.class, extras, EDIT_PRODUCT);
    }

    /**
     * resultCode is not read. Any non-null data replaces product with its "product" extra and
     * redraws.
     */
    void onProductEdited(int resultCode, Intent data) {
        if (data != null) {
            product = (ProductModel) data.getSerializableExtra("product");
            showProductDetails();
        }
    }

    /**
     * Goes on only when ensureLoggedIn returns false. Opened from the company's own product list,
     * or by the company owner, the self-buy toast shows. Users of type 1, 3 or 5 get the seller
     * toast. During a running limited discount the server check comes first; otherwise placeOrder
     * runs directly.
     */
    void onBuyClick() {
        if (!ensureLoggedIn()) {
            App_userModel user = QiPeiApplication.getCurrentUser(activityContext);
            if (!fromPage.equals(CompanyProductActivity.TAG) && user.id != company.belong_user_id) {
                if (user != null && (user.type == 1 || user.type == 3
                        || user.type == 5)) {
                    Toast.makeText(activityContext, R.string.product_toast_buy_saler, Toast.LENGTH_SHORT).show();
                } else {
                    if (product.is_limit_count && discountState == 2) {
                        checkBuyLimit();
                    } else {
                        placeOrder();
                    }
                }
            } else {
                Toast.makeText(activityContext, R.string.product_toast_buy_self, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks in this order: not the user's own company, count a positive number, within
     * limit_count during a running limited discount, freight entered. It then opens PayActivity_
     * with company, count, freight, currentPrice and product. Example: with limit_count 5 and the
     * discount running, a count of 6 shows the limit hint and a count of 5 goes on. Nothing
     * happens when company or user is null.
     */
    private void placeOrder() {
        App_userModel user = QiPeiApplication.getCurrentUser(activityContext);
        if (company != null && user != null) {
            if (company.belong_user_id == user.id) {
                Toast.makeText(activityContext, R.string.product_toast_buy_self, Toast.LENGTH_SHORT).show();
            } else {
                String countStr = countInput.getText().toString().trim();
                if (!TextUtils.isEmpty(countStr) && Integer.parseInt(countStr) > 0) {
                    if (product.is_limit_count && discountState == 2 && Integer.parseInt(countStr) > product.limit_count) {
                        String hintLimitCount = getString(R.string.product_buy_limit_full2).replace("%d", product.limit_count + "");
                        Toast.makeText(activityContext, hintLimitCount, Toast.LENGTH_SHORT).show();
                    } else {
                        String freightStr = freightInput.getText().toString();
                        if (TextUtils.isEmpty(freightStr)) {
                            Toast.makeText(activityContext, R.string.product_buy_freight_toast, Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle extras = new Bundle();
                            extras.putSerializable("company", company);
                            extras.putInt("count", Integer.parseInt(countStr));
                            extras.putInt("freight", Integer.parseInt(freightStr));
                            extras.putFloat("price", currentPrice);

                            extras.putSerializable("product", product);
                            openActivityWithExtras(PayActivity_.class, extras);
                        }
                    }
                } else {
                    Toast.makeText(activityContext, R.string.product_toast_buy_count, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Splits company.phones on commas and offers each number as a choice;
     * ProductDetailCallCallback handles the pick. Nothing happens when phones is empty.
     */
    void callCompany() {
        if (!ensureLoggedIn()) {
            if (!TextUtils.isEmpty(company.phones)) {
                final String[] phones = company.phones.split(",");
                DialogUtil.showListDialog(activityContext,
                        phones,
                        activityContext.getString(R.string.main_select_phone),
                        new ProductDetailCallCallback(this));
            }
        }
    }

    /**
     * The chat partner is identified by belong_user_name. The owner gets a notice instead. The
     * blacklist is checked only when that name is already a contact. Otherwise ChatActivity opens
     * with userId set to the name.
     */
    void chatWithCompany() {
        if (!ensureLoggedIn()) {

            App_userModel loginUser = QiPeiApplication.getCurrentUser(activityContext);
            if (loginUser != null && loginUser.user_name.equals(company.belong_user_name)) {
                String message = activityContext.getString(R.string.Cant_chat_with_yourself);
                String title = activityContext.getString(R.string.notice);
                DialogUtil.showAlertDialog(activityContext, title, message, null);
                return;
            }
            if (ChatHelper.getInstance(activityContext).isContact(company.belong_user_name)) {
                List<String> black_list = EMContactManager.getInstance().getBlackListUsernames();
                if (black_list.contains(company.belong_user_name)) {
                    String message = activityContext.getString(R.string.this_user_is_in_your_blacklist);
                    String title = activityContext.getString(R.string.notice);
                    DialogUtil.showAlertDialog(activityContext, title, message, null);
                    return;
                }
            }
            Intent intent = new Intent(activityContext, ChatActivity.class);
            intent.putExtra("userId", company.belong_user_name);
            activityContext.startActivity(intent);
        }
    }

    void openCompanyDetail() {
        Bundle extras = new Bundle();
        extras.putSerializable("company", company);
        openActivityWithExtras(CompanyDetailActivity_.class, extras);
    }

    void followCompany() {
        Listener<RespBaseModel> listener = new ProductDetailBaseResponseListener(this);
        // GET request with company_id in the query. The reply goes to
        // ProductDetailBaseResponseListener, and the error listener is null.
        ApiRequest request = new ApiRequest(Request.Method.GET, ApiUrls.FOLLOW_COMPANY_URL + "?company_id=" + company.id,
                RespBaseModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(activityContext)),
                null, listener,
                null);
        requestWithProgress(request, false, null);
    }

    /**
     * "0001" counts as success and only logs respInfo. Any other code shows respInfo as a toast. A
     * null model or null info does nothing.
     */
    void handleBaseResponse(RespBaseModel respModel) {
        if (respModel != null) {
            if (respModel.respCode.equals("0001")) {
                if (respModel.respInfo != null) {
                    Logger.d("chatactivity", respModel.respInfo + "");
                }
            } else {
                if (respModel.respInfo != null) {
                    Toast.makeText(activityContext, respModel.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // reads the latest outgoing call to callNumber from the system call log
    void loadCallLog() {
        Cursor callLogCursor = activityContext.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                null,
                CallLog.Calls.NUMBER + "=? and " +
                        CallLog.Calls.TYPE + "=?",
                new String[]{
                        callNumber, CallLog.Calls.OUTGOING_TYPE + ""
                },
                CallLog.Calls.DEFAULT_SORT_ORDER);

        // The platform's default sort order is newest first, so moveToFirst lands on the most
        // recent matching call.
        if (callLogCursor.moveToFirst()) {
            // DATE holds epoch milliseconds stored as a string, and DURATION is in seconds. With
            // no matching row, callStartTime and callDuration keep their earlier values.
            Date date = new Date(Long.parseLong(callLogCursor.getString(callLogCursor.getColumnIndexOrThrow(CallLog.Calls.DATE))));
            callStartTime = CredentialUtils.dateTimeFormat.format(date);
            callDuration = callLogCursor.getInt(callLogCursor.getColumnIndexOrThrow(CallLog.Calls.DURATION));
        }
        callLogCursor.close();
    }

    /**
     * Refreshes the call fields from the log, then posts a CallRecordModel as JSON. It sends only
     * when a user is logged in, a start time is known and the callee is not the caller's own
     * company.
     */
    void uploadCallRecord() {
        loadCallLog();
        App_userModel currentUser = QiPeiApplication.getCurrentUser(activityContext);
        if (currentUser != null && !TextUtils.isEmpty(callStartTime) && company.belong_user_id != currentUser.id) {
            CallRecordModel record = new CallRecordModel();
            record.call_to_user_id = company.belong_user_id;
            record.call_from_user_id = currentUser.id;
            record.call_from_num = currentUser.user_name;
            record.call_to_num = callNumber;
            record.duration = callDuration;
            record.call_start_time = callStartTime;

            Gson gson = new Gson();
            String body = gson.toJson(record);
            Logger.error(TAG, body);
            Listener<RespCallRecordModel> listener = new ProductDetailCallRecordResponseListener(this);
            ApiRequest request = new ApiRequest(Request.Method.POST, ApiUrls.CALL_RECORD_UPLOAD,
                    RespCallRecordModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(activityContext)),
                    body, listener,
                    createErrorListener());
            requestWithProgress(request, false, null);
        }
    }

    void handleCallRecordResponse(RespCallRecordModel respModel) {
        // Cleared before the reply is examined, so any reply that reaches here, successful or not,
        // ends the uploads on resume. On "0001" the returned record is saved to the local
        // database.
        callPending = false;
        if (respModel != null) {
            if (respModel.respCode.equals("0001")) {
                if (respModel.callRecord != null) {
                    AppPreferences.getDbHelper(activityContext).save(respModel.callRecord);
                }
            } else {
                if (respModel.respInfo != null) {
                    Toast.makeText(activityContext, respModel.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    void checkBuyLimit() {
        App_userModel currentUser = QiPeiApplication.getCurrentUser(activityContext);
        if (currentUser != null) {
            // Sends the product id, the user id, currentPrice and the discount start and end times
            // as query values. The reply goes to ProductDetailBuyLimitResponseListener. Nothing is
            // sent without a logged-in user.
            String url = ApiUrls.CHECK_BUY_LIMIT_URL + "?product_id=" + product.id + "&user_id=" + currentUser.id
                    + "&product_price=" + currentPrice + "&discount_start_time=" + product.discount_start_time + "&discount_end_time=" + product.discount_end_time;
            Listener<RespCheckBuyLimitModel> listener = new ProductDetailBuyLimitResponseListener(this);
            ApiRequest request = new ApiRequest(Request.Method.GET, url, RespCheckBuyLimitModel.class,
                    AuthHeaders.build(AppPreferences.getSessionKey(activityContext)), null, listener,
                    createErrorListener());

            requestWithProgress(request, false, null);
        }
    }

    void handleBuyLimitResponse(RespCheckBuyLimitModel respModel) {
        if (respModel != null) {
            if (respModel.respCode.equals("0001")) {
                // An order goes ahead when the returned count is zero, or when it plus the entered
                // count stays within limit_count. For example, with limit_count 3 and count 2
                // bought, entering 1 proceeds and entering 2 shows the limit hint. An empty count
                // goes on to placeOrder, which asks for one.
                if (respModel.count > 0) {
                    String countStr = countInput.getText().toString().trim();
                    if (TextUtils.isEmpty(countStr) || respModel.count + Integer.parseInt(countStr) <= product.limit_count) {
                        placeOrder();
                    } else {
                        String hintLimitCount = getString(R.string.product_buy_limit_full).replace("%d", product.limit_count + "");
                        Toast.makeText(activityContext, hintLimitCount, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    placeOrder();
                }
            } else {
                if (respModel.respInfo != null) {
                    Toast.makeText(activityContext, respModel.respInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
