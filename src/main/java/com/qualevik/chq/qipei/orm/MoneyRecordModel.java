/*
 * Row of money_record: a float amount and an int type for one user, with a time string.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("money_record")
public class MoneyRecordModel extends OrmBaseModel {

    public long belong_user_id;
    public String create_time;
    public float count;//钱数
    public int type;//记录类型

}
