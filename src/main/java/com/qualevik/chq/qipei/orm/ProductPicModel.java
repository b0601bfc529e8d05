/*
 * Row of product_pic: a pic string and a name tied to a product_id.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("product_pic")
public class ProductPicModel extends OrmBaseModel {

    public long product_id;
    public String pic;
    public String name;

}
