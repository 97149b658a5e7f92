// Stand-in for the Play services internal measurement log level (logs nothing), only the members the decompiled islands call.
package com;

public class LogMessage {
    public void log(String message) {
    }

    public void log(String message, Object arg) {
    }

    public void log(String message, Object arg1, Object arg2) {
    }

    public void log(String message, Object arg1, Object arg2, Object arg3) {
    }

    public void logWithValue(String message, Object value) {
    }
}
