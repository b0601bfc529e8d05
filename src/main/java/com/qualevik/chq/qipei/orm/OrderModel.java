/*
 * Row of the cash_flow table for one order: amounts, payment status and type, payer and payee,
 * times, trade ids and receiver details.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

@Table("cash_flow")
public class OrderModel extends OrmBaseModel{

    public float count_all;//商品总价
    /**
     * count_red is an int while count_all and count_real are floats, so arithmetic mixing them
     * promotes to float.
     */
    public int count_red;//红包优惠金额
    public float count_real;//实际价格
    public int pay_status;//支付状态
    public String pay_msg;//订单状态描述
    public int pay_type;//支付类型
    public long pay_from_user_id;//订单所属用户id
    public String pay_from_user_head;//订单所属用户头像
    public String pay_from_user_nickname;//订单所属用户昵称
    public String create_time;//订单生成时间
    public String out_trade_no;//订单号
    public String pay_time;//订单支付时间
    public long pay_to_user_id;//订单的受益者id
    public String pay_to_user_head;//订单的受益者头像
    public String pay_to_user_nickname;//订单的受益者昵称
    public String transaction_id;
    public String refund_create_time;//退款时间

    public String receiver_name;
    public String  receiver_phone;
    public String  receiver_address;
    public int count_freight;

    /**
     * Line items are not columns; this list is null unless filled, and each OrderProductModel
     * points back through belong_order_id.
     */
    @Ignore
    public ArrayList<OrderProductModel> orderProductModelArrayList;

}
