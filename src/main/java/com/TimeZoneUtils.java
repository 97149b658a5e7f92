package com;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Time zone offsets for the world clock. Offsets are handled in milliseconds.
 */
public class TimeZoneUtils {

    /**
     * Parses an unsigned "H:MM" offset, e.g. "5:30" gives 19800000 (5.5 hours in milliseconds).
     */
    public static int parseOffset(String offset) {
        String[] parts = offset.split(":");
        int hours = Integer.parseInt(parts[0].trim());
        int minutes = Integer.parseInt(parts[1].trim());
        return (hours * 60 + minutes) * 60 * 1000;
    }

    /**
     * The device's current offset from GMT as "GMT+H:MM", e.g. "GMT+8:00" or "GMT-3:30".
     */
    public static String getGmtOffsetText() {
        int minutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = minutes < 0 ? '-' : '+';
        minutes = Math.abs(minutes);
        return String.format(Locale.US, "GMT%c%d:%02d", sign, minutes / 60, minutes % 60);
    }
}
