// Adapter: loopj AsyncHttpResponseHandler under its obfuscated name; onSuccess/onFailure are handed to a(...).
package com.d.a.a;

import org.apache.http.Header;

public class f extends com.loopj.android.http.AsyncHttpResponseHandler {

    public f() {
        super();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        a(statusCode, headers, responseBody);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        a(statusCode, headers, responseBody, error);
    }

    public void a(int statusCode, Header[] headers, byte[] responseBody) {
    }

    public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
