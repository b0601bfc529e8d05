// Stand-in for the obfuscated LiteOrm WhereBuilder (com.d.b.a.b.h): a where clause with its
// '?' arguments.
package com.d.b.a.b;

public class h {
    public String where;
    public Object[] args;

    public h a(String where, Object[] args) {
        this.where = where;
        this.args = args;
        return this;
    }
}
