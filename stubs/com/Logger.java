// Stand-in for the SLF4J-style logger VTM uses: messages are dropped.
package com;

public class Logger {
    public void error(String message) {
    }

    public void info(String message) {
    }

    public void warn(String message) {
    }

    public void logWithArgs(String format, Object... args) {
    }
}
