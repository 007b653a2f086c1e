// Adapter: loopj RequestParams under its obfuscated name.
package com.d.a.a;

public class r extends com.loopj.android.http.RequestParams {

    public r() {
        super();
    }
}
