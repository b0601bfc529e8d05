package com.qualevik.chq.qipei.orm;

import com.d.b.a.a.m;

@m(a = "product_pic")
public class ProductPicModel extends OrmBaseModel {

    public long product_id;
    public String pic;
    public String name;

}
