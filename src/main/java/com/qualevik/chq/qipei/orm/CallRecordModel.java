/*
 * Row of call_record linking caller and callee by user id, number, nickname and head, with a start
 * time and an int duration.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("call_record")
public class CallRecordModel extends OrmBaseModel {

    public long call_from_user_id;
    public String call_from_user_nickname;
    public String call_from_num;
    public String call_from_user_head;
    public String call_to_user_nickname;
    public String call_to_num;
    public String call_to_user_head;
    public long call_to_user_id;
    /**
     * A String, not a date type.
     */
    public String call_start_time;
    public int duration;
}
