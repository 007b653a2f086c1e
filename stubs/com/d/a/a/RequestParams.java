// Adapter: loopj RequestParams under the obfuscated package.
package com.d.a.a;

public class RequestParams extends r {

    public RequestParams() {
        super();
    }
}
