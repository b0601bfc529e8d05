/*
 * Row of msg_pic: one pic string tied to a msg_id.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("msg_pic")
public class MsgPicModel extends OrmBaseModel {

    public long msg_id;
    public String pic;

}
