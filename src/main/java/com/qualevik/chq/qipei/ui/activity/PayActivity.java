/*
 * Collects delivery and payment details for an order to a chosen company, optionally for one
 * product, and submits it. readIntent takes the company, product, count, unit price and freight
 * from the intent, then looks for the user's own company in the local database; if none is found,
 * a company-list request later fills the address. fillViews prefills the form from that state.
 * validateAndSubmit checks the fields in a fixed order and stores them in fields that createOrder
 * reads to build and POST the order. handlePayIdResponse saves the returned order and hands any
 * prepay id to PaymentUtil.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.QiPeiApplication;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.http.ApiRequest;
import com.qualevik.chq.qipei.http.ApiUrls;
import com.qualevik.chq.qipei.http.AuthHeaders;
import com.qualevik.chq.qipei.http.respmodel.RespCompanyListModel;
import com.qualevik.chq.qipei.http.respmodel.RespGetPerPayIdModel;
import com.qualevik.chq.qipei.orm.App_userModel;
import com.qualevik.chq.qipei.orm.CompanyModel;
import com.qualevik.chq.qipei.orm.CompanyPicModel;
import com.qualevik.chq.qipei.orm.OrderModel;
import com.qualevik.chq.qipei.orm.OrderProductModel;
import com.qualevik.chq.qipei.orm.ProductModel;
import com.qualevik.chq.qipei.util.CredentialUtils;
import com.qualevik.chq.qipei.util.Logger;
import com.qualevik.chq.qipei.util.PaymentUtil;

import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;

import org.apache.http.entity.StringEntity;

/**
 * 确认支付页面
 */
public class PayActivity extends BaseActivity {

    /**
     * Log tag for the order JSON written in createOrder.
     */
    static final String TAG = PayActivity.class.getSimpleName();

    CompanyModel selectedCompany;
    ProductModel product;
    /**
     * Quantity from the intent; fillViews multiplies it by productPrice for the prefilled amount.
     */
    int productCount;
    float productPrice;
    /**
     * Starts as the intent's freight and is replaced by the freight field's value once
     * validateAndSubmit parses it.
     */
    int freight;


    EditText amountEdit, nameEdit, addressEdit, messageEdit, redEdit, freightEdit, phoneEdit;
    View productLayout, freightLayout;
    Button submitButton;
    TextView titleView, productNameView, priceView, countView, companyNameView;
    ImageButton rightButton;
    ImageButton backButton;

    App_userModel user;
    private OrderModel order;
    Context context;

    /**
     * Parsed from amountEdit; it excludes freight, which createOrder adds separately.
     */
    float payAmount;
    /**
     * Set by validateAndSubmit from redEdit; an empty field means no red envelope (0).
     */
    int redAmount;
    /**
     * Required note; validateAndSubmit rejects an empty one.
     */
    String payMessage;
    // 给后台的数据
    String receiverName;
    String receiverPhone;
    String receiverAddress;


    /**
     * The current user's company, from the local table or the first one the server returns; here
     * only its address is used, to prefill addressEdit.
     */
    CompanyModel userCompany;

    /**
     * Runs before the layout exists, so it only stores state and may start loadCompanies; the
     * address reaches the view later, in fillViews or in onCompanyListLoaded.
     */
    void readIntent() {
        this.context = this;
        Intent intent = getIntent();
        selectedCompany = (CompanyModel) intent.getSerializableExtra("company");
        product = (ProductModel) intent.getSerializableExtra("product");
        productCount = intent.getIntExtra("count", 0);
        productPrice = intent.getFloatExtra("price", 0.0F);
        freight = intent.getIntExtra("freight", 0);
        user = QiPeiApplication.getCurrentUser(context);

        //check user company
        QueryBuilder criteria = new QueryBuilder(CompanyModel.class).where("belong_user_id=" + user.id, null);
        ArrayList<CompanyModel> savedList = AppPreferences.getDbHelper(context).query(criteria);
        if (savedList != null && savedList.size() > 0) {
            userCompany = savedList.get(0);
        }
        // With no saved company the list is fetched from the server, and onCompanyListLoaded sets
        // userCompany and the address.
        if (userCompany == null) {
            loadCompanies();
        }
    }

    /**
     * Called from onViewChanged once every view is bound. With a product, the amount and freight
     * are computed and locked. Without one, the user types the amount, the freight is 0 and the
     * product and freight rows are hidden.
     */
    void fillViews() {
        backButton.setImageResource(R.drawable.btn_back_black);
        rightButton.setVisibility(View.INVISIBLE);

        this.titleView.setText(R.string.pay_order);
        this.titleView.setTextColor(getResources().getColor(R.color.black_text));

        nameEdit.setText(user.nickname);
        phoneEdit.setText(user.user_name);
        if (userCompany != null) {
            // The parts are joined with no separator: province "P", city "C", area "A" and a null
            // address give "PCA".
            String address = userCompany.province + userCompany.city + userCompany.area;
            if (userCompany.address != null) {
                address = address + userCompany.address;
            }
            addressEdit.setText(address);
        }

        //判断商品是否为空
        if (product != null) {
            this.productNameView.setText(product.name);
            this.priceView.setText(getString(R.string.rmb_sign) + this.productPrice);
            this.countView.setText(this.productCount + getString(R.string.product_unit));
            // The prefilled total excludes freight: unit price 12.5 with count 4 passes 50.0 to
            // formatPrice.
            amountEdit.setText(CredentialUtils.formatPrice(this.productPrice * productCount));
            freightEdit.setText(freight + "");

            // Locked so the amount and freight always match the product passed in.
            freightEdit.setEnabled(false);
            amountEdit.setEnabled(false);
        } else {
            productLayout.setVisibility(View.GONE);
            freightLayout.setVisibility(View.GONE);
            // Without a product the hidden freight field holds "0", so validateAndSubmit parses
            // freight 0.
            freightEdit.setText("0");
        }
        companyNameView.setText(selectedCompany.name);
        // Added after prefilling, so the setText calls above do not reach this watcher.
        amountEdit.addTextChangedListener(new PayAmountTextWatcher(this));
    }

    void goBack() {
        onBackPressed();
    }

    /**
     * Checks run in order: amount present, receiver name, phone, address, amount value, freight,
     * red envelope, message. The first failure shows its toast and returns without submitting.
     * Receiver fields are stored before the checks, so they hold the latest text even after a
     * failed attempt.
     */
    void validateAndSubmit() {
        String amountString = amountEdit.getText().toString().trim();
        String redString = redEdit.getText().toString().trim();
        String freightString = freightEdit.getText().toString().trim();
        receiverName = nameEdit.getText().toString().trim();
        receiverPhone = phoneEdit.getText().toString().trim();
        receiverAddress = addressEdit.getText().toString().trim();
        if (TextUtils.isEmpty(amountString)) {
            Toast.makeText(context, R.string.empty_pay_amount, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(receiverName)) {
            Toast.makeText(context, R.string.empty_receiver_name, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(receiverPhone)) {
            Toast.makeText(context, R.string.empty_receiver_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(receiverAddress)) {
            Toast.makeText(context, R.string.empty_receiver_address, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            payAmount = Float.parseFloat(amountString);
            // A zero amount passes only with freight. Freight here is still the intent's value or
            // the one parsed on an earlier attempt, since freightString is parsed below.
            if (payAmount == 0 && freight == 0) {
                Toast.makeText(context, R.string.empty_pay_amount, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (Exception ex) {
            // Unparseable input such as "12a" gets the same toast as an empty amount.
            Toast.makeText(context, R.string.empty_pay_amount, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // Freight must be a whole number; "5.5" fails parseInt and shows the wrong-freight
            // toast.
            freight = Integer.parseInt(freightString);
        } catch (Exception ex) {
            Toast.makeText(context, R.string.wrong_freight, Toast.LENGTH_SHORT).show();
            return;
        }

        // Reset on each attempt so an earlier value does not carry into this order.
        redAmount = 0;
        if (!TextUtils.isEmpty(redString)) {
            try {
                redAmount = Integer.parseInt(redString);
                // At most 10 per order.
                if (redAmount > 10) {
                    Toast.makeText(context, R.string.max_red_num, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The envelope may not exceed amount plus freight. Amount 8.0, freight 0 and red 9
                // is rejected, while amount 8.0, freight 5 and red 10 passes, since 10 is not
                // above 13.0.
                if (redAmount > payAmount + freight) {
                    Toast.makeText(context, R.string.red_too_much, Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception ex) {
                Toast.makeText(context, R.string.wrong_red_amount, Toast.LENGTH_SHORT).show();
                return;
            }
        }
        payMessage = messageEdit.getText().toString().trim();
        if (TextUtils.isEmpty(payMessage)) {
            Toast.makeText(context, R.string.empty_pay_msg, Toast.LENGTH_SHORT).show();
            return;
        }

        // This progress is dismissed in handlePayIdResponse.
        showProgress(getString(R.string.hint_submitting));
        createOrder();
    }

    /**
     * Builds the order from the fields set by validateAndSubmit and POSTs it as a JSON body;
     * PayUploadCallback, which holds this activity, receives the reply. This local order shadows
     * the field, which is set only from the server's reply.
     */
    void createOrder() {
        OrderModel order = new OrderModel();
        order.count_all = payAmount;
        order.count_red = redAmount;
        // Amount actually paid: 100.0 with red 5 and freight 10 gives 100.0 - 5 + 10 = 105.0.
        order.count_real = payAmount - redAmount + freight;
        order.count_freight = freight;
        order.pay_from_user_id = user.id;
        // The payee is the user who owns the selected company.
        order.pay_to_user_id = selectedCompany.belong_user_id;
        order.pay_msg = payMessage;
        order.pay_type = 1;
        order.receiver_name = receiverName;
        order.receiver_address = receiverAddress;
        order.receiver_phone = receiverPhone;
        // Only a product order carries a line item, with the count and unit price from the intent.
        if (product != null) {
            order.orderProductModelArrayList = new ArrayList<OrderProductModel>();
            OrderProductModel op = new OrderProductModel();
            op.count = productCount;
            op.price = productPrice;
            op.product_id = product.id;
            order.orderProductModelArrayList.add(op);
        }

        Gson gson = new Gson();

        String data = gson.toJson(order);
        Logger.error(TAG, data);

        RequestParams params = new RequestParams();
        params.addHeader("Charset", "utf-8");
        // The session key travels as a header, not inside the JSON.
        String sessionKey = AppPreferences.getSessionKey(context);
        params.addHeader("sessionKey", sessionKey);
        try {
            params.setBodyEntity(new StringEntity(data, "utf-8"));
        } catch (UnsupportedCharsetException e) {
            e.printStackTrace();
        }

        // 10000 ms timeout for this client.
        HttpUtils httpClient = new HttpUtils(10000);
        httpClient.send(HttpMethod.POST, ApiUrls.CREATE_ORDER, params, new PayUploadCallback(this));

    }

    /**
     * A respCode of "0001" means success; the returned order and its products are then saved
     * locally and kept in the order field. Any other code shows the server's respInfo if there is
     * one.
     */
    void handlePayIdResponse(String response) {
        dismissProgress();
        Gson gson = new Gson();
        RespGetPerPayIdModel ps = gson.fromJson(response, RespGetPerPayIdModel.class);
        if (ps != null && ps.respCode.equals("0001")) {//success
            //保存orderModel到数据库
            AppPreferences.getDbHelper(context).save(ps.orderModel);
            if (ps.orderModel.orderProductModelArrayList != null) {
                AppPreferences.getDbHelper(context).save(ps.orderModel.orderProductModelArrayList);
            }
            order = ps.orderModel;
            // A zero-amount order already marked with pay_status 2 closes the page; the prepayId
            // check below still runs afterward.
            if (ps.orderModel.count_real == 0f && ps.orderModel.pay_status == 2) {
                Toast.makeText(context, R.string.order_completed, Toast.LENGTH_SHORT).show();
                finish();
            }
            //发起支付
            if (!TextUtils.isEmpty(ps.prepayId)) {
                // Payment starts only when the server returned a prepay id.
                PaymentUtil.sendPay(context, ps.prepayId);
            }
        } else {
            if (ps != null && ps.respInfo != null) {
                Toast.makeText(context, ps.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }


    void loadCompanies() {
        // The user's companies are looked up by user_name passed in the query string.
        String api = ApiUrls.COMPANY_LIST + "?user_name=" + user.user_name;
        ApiRequest request = new ApiRequest(Request.Method.GET, api, RespCompanyListModel.class,
                AuthHeaders.build(AppPreferences.getSessionKey(context)), null, new PayCompanyListResponseListener(this),
                createErrorListener());
        // The progress shown here is dismissed at the start of onCompanyListLoaded; failures go to
        // createErrorListener.
        requestWithProgress(request, false, getString(R.string.hint_searching_supply));
    }

    /**
     * Takes the first company as the user's and caches all companies with their pictures and
     * products in the local database. It then writes that company's address into addressEdit.
     */
    void onCompanyListLoaded(RespCompanyListModel dlData) {
        dismissProgress();
        if (dlData != null && dlData.respCode.equals("0001")) {
            if (dlData.companys != null && dlData.companys.size() > 0) {
                userCompany = dlData.companys.get(0);
                //save to sql
                for (CompanyModel model : dlData.companys) {
                    if (model.pics != null && model.pics.size() > 0) {
                        AppPreferences.getDbHelper(context).save(model.pics);
                        for (CompanyPicModel picModel : model.pics) {
                            // A picture of type 5 becomes the company's head; if several match,
                            // the last one wins.
                            if (picModel.type == 5) {
                                model.head = picModel.pic;
                            }
                        }
                        // Products and their pictures are saved only for companies that have
                        // pictures, since this block sits inside that check.
                        if (model.products != null && model.products.size() > 0) {
                            AppPreferences.getDbHelper(context).save(model.products);
                            for (ProductModel pm : model.products) {
                                if (pm.pics != null && pm.pics.size() > 0) {
                                    AppPreferences.getDbHelper(context).save(pm.pics);
                                }
                            }
                        }
                    }
                }
                // Companies are saved after the loop so each head set above is stored with them.
                AppPreferences.getDbHelper(context).save(dlData.companys);

                String address = userCompany.province + userCompany.city + userCompany.area;
                if (userCompany.address != null) {
                    address = address + userCompany.address;
                }
                addressEdit.setText(address);
            }
        } else {
            if (dlData != null && dlData.respInfo != null) {
                Toast.makeText(context, dlData.respInfo, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
