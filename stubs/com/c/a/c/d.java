// Stand-in for xUtils' RequestParams under its obfuscated name.
package com.c.a.c;

public class d extends RequestParams {

    public d() {
        super();
    }
}
