package com;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

/**
 * Tells the user's country as an upper-case ISO code ("US"): from a location through the
 * Geocoder (the answer is remembered), else the remembered one, else the phone network's or SIM's
 * country, else the locale's.
 */
public class LocationHelper2 {
    public static final String PREFS = "location_country";
    public static final String KEY_COUNTRY = "country_code";

    private static LocationHelper2 instance;

    public final Context context;

    private LocationHelper2(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationHelper2 of(Context context) {
        if (instance == null) {
            instance = new LocationHelper2(context);
        }
        return instance;
    }

    /** Country of the location; runs the Geocoder, so call it off the main thread. */
    public String getAddress(Location location) {
        if (location != null && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()
                        && !TextUtils.isEmpty(addresses.get(0).getCountryCode())) {
                    String code = addresses.get(0).getCountryCode().toUpperCase(Locale.ROOT);
                    prefs().edit().putString(KEY_COUNTRY, code).apply();
                    return code;
                }
            } catch (Exception ignore) {
            }
        }
        return getSavedLocation(null);
    }

    /** The remembered country, else the network's, SIM's or locale's; defaultCode if none. */
    public String getSavedLocation(String defaultCode) {
        String code = prefs().getString(KEY_COUNTRY, null);
        if (TextUtils.isEmpty(code)) {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                code = telephony.getNetworkCountryIso();
                if (TextUtils.isEmpty(code)) {
                    code = telephony.getSimCountryIso();
                }
            }
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        return TextUtils.isEmpty(code) ? defaultCode : code.toUpperCase(Locale.ROOT);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
