// Stand-in for the obfuscated LiteOrm entry point (com.d.b.a_2): a(context, dbName) gives the one
// shared database object for that database.
package com.d.b;

import android.content.Context;

import java.util.HashMap;

public class a_2 {
    private static final HashMap<String, com.d.b.a.a_2> instances = new HashMap<>();

    public static synchronized com.d.b.a.a_2 a(Context context, String dbName) {
        // Keyed by the database file, so each app data directory gets its own object.
        String path = context.getDatabasePath(dbName).getPath();
        com.d.b.a.a_2 db = instances.get(path);
        if (db == null) {
            db = new com.d.b.a.a_2(context.getApplicationContext(), dbName);
            instances.put(path, db);
        }
        return db;
    }
}
