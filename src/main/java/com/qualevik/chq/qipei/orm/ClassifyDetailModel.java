package com.qualevik.chq.qipei.orm;

import com.d.b.a.a.m;

@m(a = "classify_detail")
public class ClassifyDetailModel extends OrmBaseModel{

    public long classify_id;
    public String classify_detail_text;
    public String classify_detail_pic;
    public String header;
}
