/*
 * Row of the red_envelop table: an int count and valid_day for one user, with the source user and
 * a get time string.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("red_envelop")
public class RedEnvelopeModel extends OrmBaseModel{
    public int count;
    public String get_time;
    public long belong_user_id;
    public int valid_day;
    public long come_from_user_id;
    public String come_from_user_nickname;

}
