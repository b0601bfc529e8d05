package com.qualevik.chq.qipei.orm;

import com.d.b.a.a.g;
import com.d.b.a.a.m;

import java.util.ArrayList;

@m(a = "classify")
public class ClassifyModel extends OrmBaseModel{

    public String name;
    public String create_time;//创建时间

    @g
    public ArrayList<ClassifyDetailModel> details;

}
