/*
 * Deduplicates log messages in the shared set DefaultLogger.loggedMessages. The shown methods only
 * record a message, and they output nothing. logger must stay a DefaultLogger, or the casts throw
 * ClassCastException.
 */
package com;

import java.util.Objects;
import java.util.Set;

public class LogUtil {
    public static Logger logger = new DefaultLogger();

    public static void logDebug(String message) {
        // Only checks logger; the message is ignored.
        Objects.requireNonNull((DefaultLogger) logger);
    }

    public static void logInfo(String message) {
        // Deduplicate messages.
        Objects.requireNonNull((DefaultLogger) LogUtil.logger);
        Set<String> loggerInfo = DefaultLogger.loggedMessages;
        // A message already in the set returns at once, so each text is recorded only once per
        // process.
        if (loggerInfo.contains(message)) {
            return;
        }
        loggerInfo.add(message);
    }

    public static void logError(String message, Throwable exception) {
        // Deduplicate errors.
        Objects.requireNonNull((DefaultLogger) LogUtil.logger);
        Set<String> loggerInfo = DefaultLogger.loggedMessages;
        // Errors share the info set, and the exception argument is never used.
        if (loggerInfo.contains(message)) {
            return;
        }
        loggerInfo.add(message);
    }
}
