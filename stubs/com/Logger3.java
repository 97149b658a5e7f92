// Stand-in for the SLF4J-style logger VTM uses: messages are dropped.
package com;

public class Logger3 extends Logger {
    public void debug(String message) {
    }

    public void log(String message) {
    }

    public void logFormat(String format, Object... args) {
    }
}
