/*
 * Row of the product table: one company's product with price, stock, an optional purchase limit
 * and an optional discount window.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

@Table("product")
public class ProductModel extends OrmBaseModel{

    public long company_id;
    public String name;
    public float price;
    public int stock;
    public String description;
    public boolean is_limit_count;
    public int limit_count;
    public String create_time;
    public boolean is_discount;//是否打折
    public float discount_price;
    /**
     * The discount start and end are strings, so comparing them to a time requires parsing.
     */
    public String discount_start_time;
    public String discount_end_time;

    /**
     * Neither pics nor company is a column; both are null unless code fills them.
     */
    @Ignore
    public ArrayList<ProductPicModel> pics;
    @Ignore
    public CompanyModel company;
}
