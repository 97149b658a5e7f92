/*
 * Holds four fixed integer constants, named as view identifiers, for lookup by other code.
 */
package com;

public final class ImmersionIds {
    public static final int immersion_fits_layout_overlap = 2131362126;
    public static final int action_bar_container = 2131361884;
    public static final int immersion_navigation_bar_view = 2131362127;
    public static final int immersion_status_bar_view = 2131362128;
}
