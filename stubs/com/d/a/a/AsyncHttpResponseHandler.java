// Adapter: loopj AsyncHttpResponseHandler under the obfuscated package.
package com.d.a.a;

public abstract class AsyncHttpResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    public AsyncHttpResponseHandler() {
        super();
    }
}
