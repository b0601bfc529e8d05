// Stand-in for the obfuscated LiteOrm enum AssignType (com.d.b.a.a.l), used by @k.
package com.d.b.a.a;

public enum l {
    AUTO_INCREMENT
}
