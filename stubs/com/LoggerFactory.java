// Stand-in for the SLF4J-style logger factory VTM uses: hands out loggers that drop messages.
package com;

public class LoggerFactory {
    public static Logger3 getLogger(Class<?> owner) {
        return new Logger3();
    }
}
