// Stand-in for xUtils' ResponseInfo: the result of a finished request (for a download, the file written).
package com.c.a.c;

public class e<T> {
    public final T result;

    public e(T result) {
        this.result = result;
    }
}
