/*
 * Row of the comment table tying a comment to a message id and to the owning and replied-to users,
 * with names, nicknames and a time string.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("comment")
public class CommentModel extends OrmBaseModel {

    public int msg_id;
    public String content;
    public String reply_user_name;
    public String reply_user_nickname;
    public int reply_user_id;
    public String belong_user_name;
    public long belong_user_id;
    public String belong_user_nickname;
    public String comment_time;
    public int is_zan;

}
