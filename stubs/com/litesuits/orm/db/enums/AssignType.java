// Stand-in for LiteOrm's enum com.litesuits.orm.db.enums.AssignType, used by @PrimaryKey.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /**
     * Only AUTO_INCREMENT in this stub, while LiteOrm also has BY_MYSELF.
     */
    AUTO_INCREMENT
}
