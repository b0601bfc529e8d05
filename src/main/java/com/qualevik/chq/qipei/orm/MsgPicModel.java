package com.qualevik.chq.qipei.orm;

import com.d.b.a.a.m;

@m(a = "msg_pic")
public class MsgPicModel extends OrmBaseModel {

    public long msg_id;
    public String pic;

}
