// Stand-in for LiteOrm's entry point com.litesuits.orm.LiteOrm: newSingleInstance(context, dbName) gives the
// one shared database object for that database.
package com.litesuits.orm;

import android.content.Context;

import com.litesuits.orm.db.DataBase;

import java.util.HashMap;

public class LiteOrm {
    private static final HashMap<String, DataBase> instances = new HashMap<>();

    public static synchronized DataBase newSingleInstance(Context context, String dbName) {
        // Keyed by the database file, so each app data directory gets its own object.
        String path = context.getDatabasePath(dbName).getPath();
        // This stub keeps one object per database file, while LiteOrm's newSingleInstance builds a
        // new single-table instance on each call.
        DataBase db = instances.get(path);
        if (db == null) {
            db = new DataBase(context.getApplicationContext(), dbName);
            instances.put(path, db);
        }
        return db;
    }
}
