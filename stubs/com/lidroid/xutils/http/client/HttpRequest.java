// Stand-in for xUtils 2 com.lidroid.xutils.http.client.HttpRequest: only its HttpMethod.
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod {
        /**
         * Only POST in this stub, while xUtils also has GET, PUT, DELETE and others.
         */
        POST
    }
}
