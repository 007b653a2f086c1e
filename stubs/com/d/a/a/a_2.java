// Adapter: loopj AsyncHttpClient under its obfuscated name; a = get, b = post.
package com.d.a.a;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

public class a_2 extends com.loopj.android.http.AsyncHttpClient {

    public a_2() {
        super();
    }

    public RequestHandle a(String url, ResponseHandlerInterface handler) {
        return get(url, handler);
    }

    public RequestHandle a(String url, RequestParams params, ResponseHandlerInterface handler) {
        return get(url, params, handler);
    }

    public RequestHandle b(String url, RequestParams params, ResponseHandlerInterface handler) {
        return post(url, params, handler);
    }
}
