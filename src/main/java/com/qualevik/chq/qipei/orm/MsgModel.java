package com.qualevik.chq.qipei.orm;

import com.d.b.a.a.g;
import com.d.b.a.a.m;

import java.util.ArrayList;

@m(a = "msg")
public class MsgModel extends OrmBaseModel {

    public long belong_user_id;
    public String belong_user_name;
    public String belong_user_nickname;
    public String belong_user_head;
    public String content;

    public String publish_time;

    /**
     * Comments and pictures both point back to this message through their msg_id.
     */
    @g
    public ArrayList<CommentModel> comments;
    @g
    public ArrayList<MsgPicModel> pics;

}
