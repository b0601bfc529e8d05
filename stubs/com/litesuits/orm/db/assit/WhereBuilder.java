// Stand-in for LiteOrm's com.litesuits.orm.db.assit.WhereBuilder: a where clause with its
// '?' arguments.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    public String where;
    public Object[] args;

    public WhereBuilder where(String where, Object[] args) {
        this.where = where;
        this.args = args;
        return this;
    }
}
