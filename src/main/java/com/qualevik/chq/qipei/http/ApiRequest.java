package com.qualevik.chq.qipei.http;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.qualevik.chq.qipei.util.Logger;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * A Volley request that sends the given headers and JSON body and parses the JSON answer into respClass.
 */
public class ApiRequest<T> extends Request<T> {

    static final String TAG = ApiRequest.class.getSimpleName();

    final Class<T> respClass;
    final Map<String, String> headers;
    final String body;
    final Response.Listener<T> listener;

    public ApiRequest(int method, String url, Class<T> respClass, Map<String, String> headers,
                      String body, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.respClass = respClass;
        this.headers = headers;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            Logger.d(TAG, getUrl() + " -> " + json);
            return Response.success(new Gson().fromJson(json, respClass), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
