/*
 * Shared base that gives each ORM row here a long primary key id.
 */
package com.qualevik.chq.qipei.orm;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.enums.AssignType;

import java.io.Serializable;

public class OrmBaseModel implements Serializable{

    private static final long serialVersionUID = -3492541770421768749L;

    /**
     * The database assigns it on insert; a new object holds 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;//数据库主键id

}
