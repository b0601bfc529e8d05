// Stand-in for the obfuscated LiteOrm annotation @Ignore (field not stored) (com.d.b.a.a.g).
package com.d.b.a.a;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface g {}
