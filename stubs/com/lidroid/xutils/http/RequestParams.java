// Stand-in for xUtils' RequestParams: the request headers that a download sends.
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {
    private final List<String[]> headers = new ArrayList<String[]>();

    public RequestParams() {
    }

    public void addHeader(String name, String value) {
        headers.add(new String[] { name, value });
    }

    public List<String[]> getHeaders() {
        return headers;
    }
}
