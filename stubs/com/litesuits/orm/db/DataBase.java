// Stand-in for LiteOrm's com.litesuits.orm.db.DataBase: stores the @Table models in SQLite.
// One table per model with a column per stored field (non-static, not @Ignore, superclasses included),
// the @PrimaryKey field being the INTEGER PRIMARY KEY; tables are created and widened on first use.
package com.litesuits.orm.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DataBase {
    private final Context context;
    private final String name;
    private SQLiteDatabase db;
    private final HashSet<String> ready = new HashSet<>();

    public DataBase(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    /** Inserts the object, or replaces the row with its id; an id of 0 gets one from SQLite. */
    public synchronized void save(Object model) {
        // Returns nothing in this stub, while LiteOrm's save returns the row id, or the count for
        // a collection.
        if (model == null) return;
        TableInfo t = table(model.getClass());
        StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
        for (Field f : t.fields) {
            cols.append(cols.length() == 0 ? "" : ",").append(f.getName());
            marks.append(marks.length() == 0 ? "?" : ",?");
        }
        SQLiteStatement st = db().compileStatement("INSERT OR REPLACE INTO " + t.name
                + " (" + cols + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < t.fields.size(); i++) {
                Field f = t.fields.get(i);
                Object v = f.get(model);
                if (f == t.key && ((Number) v).longValue() == 0) v = null;
                if (v == null) st.bindNull(i + 1);
                else if (v instanceof String) st.bindString(i + 1, (String) v);
                else if (v instanceof Boolean) st.bindLong(i + 1, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) st.bindDouble(i + 1, ((Number) v).doubleValue());
                else st.bindLong(i + 1, ((Number) v).longValue());
            }
            long rowId = st.executeInsert();
            if (t.key != null && t.key.getLong(model) == 0) t.key.setLong(model, rowId);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } finally {
            st.close();
        }
    }

    public synchronized void save(Collection<?> models) {
        if (models == null) return;
        db().beginTransaction();
        try {
            for (Object model : models) save(model);
            db().setTransactionSuccessful();
        } finally {
            db().endTransaction();
        }
    }

    /** Rows of the query's model class matching its where, order and limit. */
    public synchronized ArrayList query(QueryBuilder query) {
        TableInfo t = table(query.type);
        String sql = "SELECT * FROM " + t.name
                + (query.where != null ? " WHERE " + query.where : "")
                + (query.orderBy != null ? " ORDER BY " + query.orderBy : "")
                + (query.limit != null ? " LIMIT " + query.limit : "");
        return read(query.type, t, sql, query.args);
    }

    /** The row with this id, or null. */
    public synchronized <T> T queryById(long id, Class<T> type) {
        TableInfo t = table(type);
        ArrayList<T> rows = read(type, t, "SELECT * FROM " + t.name + " WHERE "
                + t.key.getName() + "=?", new Object[]{id});
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized <T> ArrayList<T> queryAll(Class<T> type) {
        TableInfo t = table(type);
        return read(type, t, "SELECT * FROM " + t.name, null);
    }

    public synchronized void deleteAll(Class<?> type) {
        db().execSQL("DELETE FROM " + table(type).name);
    }

    /** Deletes the object's row, found by its id. */
    public synchronized void delete(Object model) {
        if (model == null) return;
        TableInfo t = table(model.getClass());
        try {
            db().execSQL("DELETE FROM " + t.name + " WHERE " + t.key.getName() + "=?",
                    new Object[]{t.key.getLong(model)});
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void delete(Collection<?> models) {
        if (models == null) return;
        for (Object model : models) delete(model);
    }

    public synchronized void delete(Class<?> type, WhereBuilder where) {
        db().execSQL("DELETE FROM " + table(type).name + " WHERE " + where.where,
                where.args == null ? new Object[0] : where.args);
    }

    private SQLiteDatabase db() {
        if (db == null || !db.isOpen()) {
            db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            ready.clear();
        }
        return db;
    }

    private <T> ArrayList<T> read(Class<T> type, TableInfo t, String sql, Object[] args) {
        String[] strArgs = null;
        if (args != null) {
            strArgs = new String[args.length];
            for (int i = 0; i < args.length; i++) strArgs[i] = String.valueOf(args[i]);
        }
        ArrayList<T> rows = new ArrayList<>();
        Cursor c = db().rawQuery(sql, strArgs);
        try {
            while (c.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field f : t.fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> ft = f.getType();
                    if (ft == String.class) f.set(row, c.getString(i));
                    else if (ft == long.class) f.setLong(row, c.getLong(i));
                    else if (ft == int.class) f.setInt(row, c.getInt(i));
                    else if (ft == float.class) f.setFloat(row, c.getFloat(i));
                    else if (ft == double.class) f.setDouble(row, c.getDouble(i));
                    else if (ft == boolean.class) f.setBoolean(row, c.getInt(i) != 0);
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            c.close();
        }
        return rows;
    }

    private static final HashMap<Class<?>, TableInfo> tables = new HashMap<>();

    /** The table of a model class, created (or given its missing columns) on first use. */
    private TableInfo table(Class<?> type) {
        TableInfo t;
        synchronized (tables) {
            t = tables.get(type);
            if (t == null) tables.put(type, t = new TableInfo(type));
        }
        SQLiteDatabase sdb = db();
        if (ready.add(t.name)) {
            StringBuilder cols = new StringBuilder();
            for (Field f : t.fields) {
                cols.append(cols.length() == 0 ? "" : ", ").append(f.getName()).append(' ')
                        .append(f == t.key ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(f));
            }
            sdb.execSQL("CREATE TABLE IF NOT EXISTS " + t.name + " (" + cols + ")");
            HashSet<String> have = new HashSet<>();
            Cursor c = sdb.rawQuery("PRAGMA table_info(" + t.name + ")", null);
            while (c.moveToNext()) have.add(c.getString(c.getColumnIndex("name")));
            c.close();
            for (Field f : t.fields) {
                if (!have.contains(f.getName())) {
                    sdb.execSQL("ALTER TABLE " + t.name + " ADD COLUMN " + f.getName() + " " + sqlType(f));
                }
            }
        }
        return t;
    }

    private static String sqlType(Field f) {
        Class<?> ft = f.getType();
        return ft == String.class ? "TEXT" : ft == float.class || ft == double.class ? "REAL" : "INTEGER";
    }

    /** Table name (@Table, else the class name), stored fields and the @PrimaryKey field of a model. */
    private static class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<>();
        Field key;

        TableInfo(Class<?> type) {
            Table table = type.getAnnotation(Table.class);
            name = table != null ? table.value() : type.getSimpleName();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    Class<?> ft = f.getType();
                    // This stub stores only String fields and the primitive long, int, float,
                    // double and boolean fields, and skips every other type, boxed numbers
                    // included, while LiteOrm also stores such fields, serialized ones as blobs.
                    if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(Ignore.class)
                            || !(ft == String.class || ft == long.class || ft == int.class
                            || ft == float.class || ft == double.class || ft == boolean.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    if (f.isAnnotationPresent(PrimaryKey.class)) key = f;
                    fields.add(f);
                }
            }
        }
    }
}
