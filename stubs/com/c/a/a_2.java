// Stand-in for xUtils' HttpUtils under its obfuscated name; a = download.
package com.c.a;

import com.c.a.c.a.d;

import java.io.File;

public class a_2 extends HttpUtils {

    public a_2() {
        super();
    }

    public void a(String url, String target, com.c.a.c.d params, d<File> callback) {
        download(url, target, params, callback);
    }
}
