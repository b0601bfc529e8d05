// Stand-in for xUtils 2 HttpRequest.HttpMethod (obfuscated com.c.a.d.b.d).
package com.c.a.d.b;

public enum d {
    POST
}
