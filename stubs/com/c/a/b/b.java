// Stand-in for xUtils' HttpException: why a request failed.
package com.c.a.b;

public class b extends Exception {
    private final int exceptionCode;

    public b(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public b(Throwable cause) {
        super(cause);
        this.exceptionCode = 0;
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}
