/*
 * Shows a created order's receiver, product line, amounts and payment status. readIntent takes the
 * order from the intent and replaces its product lines with those stored locally for its id.
 * fillViews then writes it into the views and switches the action button's text to
 * R.string.pay_to_activity for an unpaid or failed order.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.data.AppPreferences;
import com.qualevik.chq.qipei.orm.OrderModel;
import com.qualevik.chq.qipei.orm.OrderProductModel;

import java.util.ArrayList;

/**
 * 支付结果页面
 */
public class PayResultActivity extends BaseActivity {

    private static final String TAG = PayResultActivity.class.getSimpleName();

    Button actionButton;

    TextView totalAmountView;//总额
    TextView realAmountView;//付款
    TextView redAmountView;//红包
    TextView freightView;//运费

    TextView receiverNameView, receiverPhoneView, receiverAddressView, payerNameView, payeeNameView, messageView;

    View productLayout, freightLayout;
    TextView productNameView, priceView, countView;
    TextView statusView;

    TextView titleView;
    ImageButton rightButton;
    ImageButton backButton;

    /**
     * Order from the intent, with its product lines reloaded from the database.
     */
    private OrderModel order;

    Context context;

    /**
     * Needs an "order" extra, because order.id is read here to query OrderProductModel rows whose
     * belong_order_id matches. The query result replaces whatever list came with the intent.
     */
    void readIntent() {
        this.context = this;
        order = (OrderModel) getIntent().getSerializableExtra("order");

        //check db
        QueryBuilder criteria = new QueryBuilder(OrderProductModel.class)
                .where("belong_order_id=?", new Object[]{order.id});
        ArrayList<OrderProductModel> dbList = AppPreferences.getDbHelper(context).query(criteria);
        order.orderProductModelArrayList = dbList;
    }

    void fillViews() {
        backButton.setImageResource(R.drawable.btn_back_black);
        rightButton.setVisibility(View.INVISIBLE);

        this.titleView.setText(R.string.order_create_success);
        this.titleView.setTextColor(getResources().getColor(R.color.black_text));

        if (order != null) {
            this.receiverNameView.setText(getString(R.string.receiver) + order.receiver_name);
            this.receiverPhoneView.setText(order.receiver_phone == null ? "" : order.receiver_phone);
            this.receiverAddressView.setText(order.receiver_address == null ? "" : order.receiver_address);
            // Only the first product line is shown; with none, both the product and freight rows
            // are hidden.
            if (order.orderProductModelArrayList != null && order.orderProductModelArrayList.size() > 0) {
                OrderProductModel orderProduct = order.orderProductModelArrayList.get(0);
                this.productNameView.setText(orderProduct.product_name);
                this.priceView.setText(getString(R.string.rmb_sign) + orderProduct.price);
                this.countView.setText(orderProduct.count + getString(R.string.product_unit));
            } else {
                productLayout.setVisibility(View.GONE);
                freightLayout.setVisibility(View.GONE);
            }
            this.payeeNameView.setText(order.pay_to_user_nickname);
            this.payerNameView.setText(order.pay_from_user_nickname);
            this.messageView.setText(order.pay_msg);

            // Amounts are shown by plain concatenation, so a count_real of 105 shows as "105.0".
            this.totalAmountView.setText(order.count_all + "");
            this.freightView.setText(order.count_freight + "");
            this.redAmountView.setText(order.count_red + "");
            this.realAmountView.setText(order.count_real + "");
            // Status 2 shows paid, 3 shows failed, and 1 or any other value shows unpaid.
            String status = "未支付";
            if (order.pay_status == 1) {
                status = "未支付";
            }
            if (order.pay_status == 2) {
                status = "已支付";
            }
            if (order.pay_status == 3) {
                status = "支付失败";
            }
            this.statusView.setText(status);
            // Only unpaid (1) and failed (3) orders get the pay label; otherwise the button keeps
            // its layout text.
            if (order.pay_status == 1 || order.pay_status == 3) {
                actionButton.setText(R.string.pay_to_activity);
            }
        }
    }

    void goBack() {
        onBackPressed();
    }

    void onActionClick() {
        if (actionButton.getText().equals(getString(R.string.pay_to_activity))) {
        }
    }

}
