// Stand-in for the obfuscated com.google.gson.Gson (com.b.a.j); hands on to the served Gson.
package com.b.a;

import com.google.gson.Gson;

public class j {
    private final Gson gson = new Gson();

    public String a(Object src) {
        return gson.toJson(src);
    }

    public <T> T a(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
