/*
 * Row of the classify table with a name and a creation time string.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.Table;

import java.util.ArrayList;

@Table("classify")
public class ClassifyModel extends OrmBaseModel{

    public String name;
    public String create_time;//创建时间

    /**
     * Not a column; code must fill it, otherwise it is null.
     */
    @Ignore
    public ArrayList<ClassifyDetailModel> details;

}
