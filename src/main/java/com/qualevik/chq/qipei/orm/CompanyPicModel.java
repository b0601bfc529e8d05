/*
 * Row of company_pic: one pic string tied to a company id, with an int type.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("company_pic")
public class CompanyPicModel extends OrmBaseModel{

    public long company_id;
    public String pic;
    public int type;//图片类型
}
