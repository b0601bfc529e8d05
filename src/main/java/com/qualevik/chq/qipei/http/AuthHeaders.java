package com.qualevik.chq.qipei.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers. Calls that need a session pass the stored session key; public calls pass null.
 */
public class AuthHeaders {

    public static Map<String, String> build(String sessionKey) {
        Map<String, String> headers = new HashMap<String, String>();
        if (sessionKey != null) {
            headers.put("sessionKey", sessionKey);
        }
        return headers;
    }
}
