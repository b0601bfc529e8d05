/*
 * Row of the msg table holding one user's post content and publish time.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

@Table("msg")
public class MsgModel extends OrmBaseModel {

    public long belong_user_id;
    public String belong_user_name;
    public String belong_user_nickname;
    public String belong_user_head;
    public String content;

    public String publish_time;

    /**
     * Not stored; null until code attaches comments and pics.
     */
    @Ignore
    public ArrayList<CommentModel> comments;
    @Ignore
    public ArrayList<MsgPicModel> pics;

}
