// Stand-in for xUtils' RequestCallBack: onStart, a(total, current, isUploading) = onLoading, a(info) = onSuccess, a(error, msg) = onFailure.
package com.c.a.c.a;

import com.c.a.b.b;
import com.c.a.c.e;

public abstract class d<T> {

    public void onStart() {
    }

    public void a(long total, long current, boolean isUploading) {
    }

    public abstract void a(e<T> responseInfo);

    public abstract void a(b error, String msg);
}
