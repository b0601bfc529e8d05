// Stand-in for the obfuscated LiteOrm annotation @Table (table name) (com.d.b.a.a.m).
package com.d.b.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface m {
    String a();
}
