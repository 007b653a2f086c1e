// Adapter: loopj AsyncHttpClient under the obfuscated package.
package com.d.a.a;

public class AsyncHttpClient extends a_2 {

    public AsyncHttpClient() {
        super();
    }
}
