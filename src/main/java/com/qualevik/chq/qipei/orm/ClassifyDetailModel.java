/*
 * Row of classify_detail; classify_id refers to the id of a ClassifyModel row.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Table;

@Table("classify_detail")
public class ClassifyDetailModel extends OrmBaseModel{

    public long classify_id;
    public String classify_detail_text;
    public String classify_detail_pic;
    public String header;
}
