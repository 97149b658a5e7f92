// Stand-in for the Play services class Status: a status code and its message (field h, the name the
// code reads).
package com.google.android.gms.common.api;

public final class Status {
    public static final int SUCCESS = 0;

    public final int code;
    public final String h;

    public Status(int code, String message) {
        this.code = code;
        this.h = message;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
