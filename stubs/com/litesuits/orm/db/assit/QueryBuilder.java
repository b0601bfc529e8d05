// Stand-in for LiteOrm's com.litesuits.orm.db.assit.QueryBuilder: the model class, a where
// clause (from WhereBuilder), order by and limit.
package com.litesuits.orm.db.assit;

public class QueryBuilder extends WhereBuilder {
    public final Class<?> type;
    public String orderBy;
    public String limit;

    public QueryBuilder(Class<?> type) {
        this.type = type;
    }

    @Override
    public QueryBuilder where(String where, Object[] args) {
        super.where(where, args);
        return this;
    }

    /** ORDER BY column ascending. */
    public QueryBuilder appendOrderAscBy(String column) {
        return order(column + " ASC");
    }

    /** ORDER BY column descending. */
    public QueryBuilder appendOrderDescBy(String column) {
        return order(column + " DESC");
    }

    /** LIMIT start, length. */
    public QueryBuilder limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    private QueryBuilder order(String term) {
        orderBy = orderBy == null ? term : orderBy + ", " + term;
        return this;
    }
}
