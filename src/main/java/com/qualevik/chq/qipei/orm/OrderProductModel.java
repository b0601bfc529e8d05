/*
 * Row of order_product: one product line with price and count, tied to an order by
 * belong_order_id.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("order_product")
public class OrderProductModel extends OrmBaseModel{

    public long product_id;
    public String product_name;
    public float price;
    public int count;
    public long belong_order_id;

}
