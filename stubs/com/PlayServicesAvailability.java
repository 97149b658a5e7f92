// Stand-in for the Play services availability check: Play services always report available.
package com;

import android.content.Context;

public class PlayServicesAvailability {
    /** Returns ConnectionResult.SUCCESS (0). */
    public static int checkAvailability(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
