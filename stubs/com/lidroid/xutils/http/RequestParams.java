// Stand-in for xUtils 2 com.lidroid.xutils.http.RequestParams: request headers, form fields, file parts, or a
// raw body entity.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    public final List<String[]> headers = new ArrayList<String[]>();
    public final List<String[]> fields = new ArrayList<String[]>();
    public final List<Object[]> files = new ArrayList<Object[]>();
    public HttpEntity entity;

    /** Adds a request header. */
    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    /** Adds a form field. */
    public void addBodyParameter(String name, String value) {
        fields.add(new String[]{name, value});
    }

    /** Adds a file part. */
    public void addBodyParameter(String name, File file) {
        files.add(new Object[]{name, file});
    }

    /** Sends this entity as the whole body instead of fields and files. */
    public void setBodyEntity(HttpEntity bodyEntity) {
        entity = bodyEntity;
    }
}
