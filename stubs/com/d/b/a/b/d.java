// Stand-in for the obfuscated LiteOrm QueryBuilder (com.d.b.a.b.d): the model class, a where
// clause (from h), order by and limit.
package com.d.b.a.b;

public class d extends h {
    public final Class<?> type;
    public String orderBy;
    public String limit;

    public d(Class<?> type) {
        this.type = type;
    }

    @Override
    public d a(String where, Object[] args) {
        super.a(where, args);
        return this;
    }

    /** ORDER BY column ascending. */
    public d a(String column) {
        return order(column + " ASC");
    }

    /** ORDER BY column descending. */
    public d b(String column) {
        return order(column + " DESC");
    }

    /** LIMIT start, length. */
    public d a(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    private d order(String term) {
        orderBy = orderBy == null ? term : orderBy + ", " + term;
        return this;
    }
}
