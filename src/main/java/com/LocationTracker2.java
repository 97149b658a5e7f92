/*
 * Connects a LocationManager to a location listener and a GPS status listener, reporting through a
 * TrackerCallback the owner sets on a public field. Each fix is written to a static field of
 * MainActivity, and the callback is told after that write. getBestProvider chooses a provider by a
 * fixed order of preference.
 */
package com;

import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;

/**
 * Writes location fixes to MainActivity.lastLocation and stops listening once a location is
 * known.
 */
public class LocationTracker2 implements GpsStatus.Listener {
    public static final String TAG = LocationTracker2.class.getSimpleName();
    public GnssStatus.Callback gnssCallback;
    public LocationManager locationManager;
    public TrackerCallback callback;
    /**
     * locationManager must be set before any fix arrives, because this listener removes itself
     * through it. Removal also happens when lastLocation was already set, even with no callback.
     */
    public LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The fix is stored only when a callback is set. Without one,
            // MainActivity.lastLocation keeps its old value.
            TrackerCallback trackerCallback = LocationTracker2.this.callback;
            if (trackerCallback != null) {
                MainActivity.lastLocation = location;
                trackerCallback.onLocationUpdated();
            }
            String message = "onLocationChanged: " + location;
            // Stop listening once a location is known
            if (MainActivity.lastLocation != null) {
                // If no callback is set and lastLocation is still null, updates keep running.
                locationManager.removeUpdates(locationListener);
            }
            location.getTime();
            location.getLongitude();
            location.getLatitude();
            location.getAltitude();
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    /**
     * Checks network first, then GPS, then passive, and returns the first provider that is
     * enabled. For example, with network off and GPS on, it returns GPS_PROVIDER. With all three
     * off it returns null, so callers must handle null.
     */
    public static String getBestProvider(LocationManager manager) {
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        } else if (manager.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
            return LocationManager.PASSIVE_PROVIDER;
        } else {
            return null;
        }
    }

    @Override
    public void onGpsStatusChanged(int code) {
        // Only satellite status events are handled, and every other event code is ignored.
        if (code == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            // Passing null asks the system to allocate a new GpsStatus object.
            GpsStatus gpsStatus = locationManager.getGpsStatus(null);
            if (gpsStatus != null) {
                Iterable<GpsSatellite> satellites = gpsStatus.getSatellites();
                for (GpsSatellite satellite : satellites) {
                    satellite.usedInFix();
                }
                if (this.callback != null) {
                    TrackerCallback trackerCallback = this.callback;
                }
            }
        }
    }

    /**
     * Called after MainActivity.lastLocation has been updated.
     */
    public interface TrackerCallback {
        void onLocationUpdated();
    }
}
