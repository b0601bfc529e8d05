package com.qualevik.chq.qipei.http;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley queue. Requests are tagged with the context that added them, so
 * cancel(context) drops them.
 */
public class RequestManager {

    static RequestQueue requestQueue;

    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static void addRequest(Request<?> request, Object tag, Object owner) {
        if (requestQueue == null && owner instanceof Context) {
            init((Context) owner);
        }
        request.setTag(owner != null ? owner : tag);
        requestQueue.add(request);
    }

    public static void cancel(Object owner) {
        if (requestQueue != null && owner != null) {
            requestQueue.cancelAll(owner);
        }
    }
}
