/*
 * Row of the company table: owner details, name and head, business text, location, counters and
 * boolean flags for one company.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

@Table("company")
public class CompanyModel extends OrmBaseModel{

    private static final long serialVersionUID = -32558880898330420L;

    public long belong_user_id;
    public String belong_user_name;
    public String belong_user_nickname;
    public String belong_user_head;
    public String name;
    public String head;

    public String main_business;
    public String idea;
    public String phones;
    public int deal_count;

    public boolean is_renzheng;
    public boolean is_real_product;
    public String province;
    public String city;
    public String area;
    public String city_id;
    public String address;
    /**
     * These int counters hold 0 on a fresh instance.
     */
    public int page_view;
    public int called_count;
    public int ad_order;
    public boolean is_seven_day;//是否可以七天退换货

    @Ignore
    public ArrayList<ProductModel> products;//商品列表
    @Ignore
    public ArrayList<CompanyPicModel> pics;

}
