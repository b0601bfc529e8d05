// Stand-in for xUtils 2 RequestParams (obfuscated com.c.a.d.f): request headers, form fields, file parts,
// or a raw body entity.
package com.c.a.d;

import org.apache.http.HttpEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class f {
    public final List<String[]> headers = new ArrayList<String[]>();
    public final List<String[]> fields = new ArrayList<String[]>();
    public final List<Object[]> files = new ArrayList<Object[]>();
    public HttpEntity entity;

    /** Adds a request header. */
    public void a(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /** Adds a form field. */
    public void b(String name, String value) {
        fields.add(new String[]{name, value});
    }

    /** Adds a file part. */
    public void a(String name, File file) {
        files.add(new Object[]{name, file});
    }

    /** Sends this entity as the whole body instead of fields and files. */
    public void a(HttpEntity bodyEntity) {
        entity = bodyEntity;
    }
}
