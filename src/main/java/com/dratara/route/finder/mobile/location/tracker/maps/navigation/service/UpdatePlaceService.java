/*
 * Records the device's position to a local location-history database every five minutes.
 * onStartCommand starts a Timer that runs LocationUpdateTask. Each run takes the most accurate
 * last-known fix and reverse-geocodes it into the shared address and streetName fields. It then
 * stores a record through saveRecord, which also broadcasts a refresh. The first record is written
 * when the table is empty; after that a record is written only once the device is at least 50
 * metres from lastRecordedLocation. The task and onDestroy lock on the service instance, and the
 * volatile stopped flag makes any later run cancel itself.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.CoordinateConverter;
import com.LocationDatabaseHelper;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class UpdatePlaceService extends Service {

    public LocationManager locationManager;
    public Location currentLocation;
    /**
     * Written on the main thread in onDestroy and read on the timer thread, so it is volatile.
     */
    public volatile boolean stopped;
    /**
     * Reference point for the 50 m movement check; it moves only when a record is saved or when it
     * is first set as a baseline.
     */
    public Location lastRecordedLocation;
    public LocationUpdateTask updateTask;
    public LocationDatabaseHelper historyDb;
    /**
     * Set by resolveAddress and read right after it by the task; when geocoding finds nothing, the
     * previous values stay in place.
     */
    public String address;
    public String streetName;
    
    public Timer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8.0 on, the service runs in the foreground with a notification on a
        // high-importance channel; on older versions it runs as a plain service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = "my_channel_01";
            final String CHANNEL_NAME = "channel_name";
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
            // Android 12 and later require an explicit mutability flag on PendingIntents, so
            // FLAG_IMMUTABLE is used there.
            builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
            builder.setContentText(getString(R.string.location_history_service));
            builder.setContentTitle(getString(R.string.gps_navigation));
            builder.setSmallIcon(R.drawable.ic_stat_name);
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            Notification notification = builder.build();
            // The same id, 555, is cancelled in onDestroy.
            startForeground(555, notification);
        }
        historyDb = new LocationDatabaseHelper(getApplicationContext());
        // A failed open is only logged; saveRecord builds and opens a new helper before every
        // write anyway.
        try {
            historyDb.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
         ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(555);
        // Set before the timer is cancelled and before the lock is taken, so a run that gets the
        // lock afterwards sees the flag and cancels itself.
        stopped = true;
        if (timer != null) {
            timer.cancel();
        }
        // A run in progress holds the same lock, so the database is closed after it ends.
        synchronized (this) {
            historyDb.close();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

     
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        // A repeated start replaces the old timer, so only one schedule is ever active.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        updateTask = new LocationUpdateTask();
        // First run is immediate, then every 5*60*1000 = 300000 ms (five minutes); with fixed-rate
        // timing, runs that were delayed are executed in quick succession to catch up.
        timer.scheduleAtFixedRate(updateTask, 0, 5*60*1000);
        
        return super.onStartCommand(intent, flags, startId);
    }


    @SuppressLint({"MissingPermission", "DefaultLocale"})
    public static Location findBestLocation(UpdatePlaceService service) {
        Location bestLocation = null;
        service.locationManager = (LocationManager) service.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = service.locationManager.getProviders(true);
        for (String provider : providers) {
            if (ContextCompat.checkSelfPermission(service, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ContextCompat.checkSelfPermission(service, android.Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            Location lastKnownLocation = service.locationManager.getLastKnownLocation(provider);
            if (lastKnownLocation != null && (bestLocation == null || lastKnownLocation.getAccuracy() < bestLocation.getAccuracy())) {
                bestLocation = lastKnownLocation;
            }
        }

        // Convert the coordinates of the chosen location
        if (bestLocation != null) {
            // The chosen Location object is changed in place: index 0 of the result becomes its
            // latitude and index 1 its longitude.
            double[] latLng = CoordinateConverter.convert(bestLocation.getLatitude(), bestLocation.getLongitude());
            bestLocation.setLatitude(latLng[0]);
            bestLocation.setLongitude(latLng[1]);
        }

        return bestLocation;
    }

    @SuppressLint("DefaultLocale")
    public void saveRecord( String address, String streetName, Location bestLocation, boolean isStartRecord) {

        double latitude =  bestLocation.getLatitude();
        double longitude =  bestLocation.getLongitude();
        try {
            if (historyDb != null) {
                historyDb.close();
            }
            historyDb = new LocationDatabaseHelper(getApplicationContext());
            historyDb.openDatabase();
            Calendar cal = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.ENGLISH);
            String date = sdf.format(cal.getTime());

            if(isStartRecord){
                historyDb.insertLocationIfChanged(date,latitude, longitude, address,streetName);
            } else {
                historyDb.insertLocation(date,latitude, longitude, address,streetName);
            }

            // Tells registered receivers to reload, with refresh_list set to 5.
            Intent intent = new Intent("refresh_business");
            intent.putExtra("refresh_list", 5);
            sendBroadcast(intent);

            cal.clear();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * Asks the platform Geocoder for one address. address becomes the first address line, or an
     * empty string if that is null. When thoroughfare and feature name are equal (both null counts
     * as equal), streetName is the feature name alone. Otherwise the two are joined with no
     * separator, so "Main St" and "12" give "Main St12". If there is no result, no geocoder or a
     * null location, both fields keep their previous values.
     */
    public static void resolveAddress(UpdatePlaceService service, Location bestLocation) {
         
        Geocoder geocoder = new Geocoder(service, Locale.getDefault());
        try {
            if (Geocoder.isPresent() && bestLocation != null) {
                List<Address> addresses = geocoder.getFromLocation(bestLocation.getLatitude(), bestLocation.getLongitude(), 1);
                if (addresses.size() > 0) {
                    Address address = addresses.get(0);

                    StringBuilder streetNameBuilder = new StringBuilder();
                    service.address = address.getAddressLine(0) != null ? address.getAddressLine(0) : "";
                    if (Objects.equals(address.getThoroughfare(), address.getFeatureName())) {
                        service.streetName = address.getFeatureName() != null ? address.getFeatureName() : "";
                    } else {
                        service.streetName = streetNameBuilder.append(address.getThoroughfare() != null ? address.getThoroughfare() : "")
                                .append(address.getFeatureName() != null ? address.getFeatureName() : "").toString();
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each run holds the service lock for its whole body, so onDestroy cannot close the database
     * part-way through a run.
     */
    public class LocationUpdateTask extends TimerTask {

        @Override
        public void run() {
          synchronized (UpdatePlaceService.this) {
            // After onDestroy, the task removes itself from the timer instead of doing any work.
            if (stopped) {
                cancel();
                return;
            } 
            // Fetched here only if no fix is held yet; it is needed by the empty-table branch
            // below.
            if (currentLocation == null) {
                currentLocation = findBestLocation(UpdatePlaceService.this);
            }

            if (historyDb == null) {
                historyDb = new LocationDatabaseHelper(getApplicationContext());
                try {
                    historyDb.openDatabase();
                } catch (Exception e) {
                    e.printStackTrace();
                    e.getMessage();
                }
            }

            if (historyDb != null) {
                try {
                    Cursor cursor = historyDb.queryAllLocations();
                    boolean empty;
                    try {
                        empty = cursor.getCount() == 0;
                    } finally {
                        // The cursor is closed even if getCount throws.
                        cursor.close();
                    }
                    // With an empty history, the first fix is stored as a start record and becomes
                    // the baseline, and the run ends without a movement check. If there is no fix,
                    // the table stays empty until a later run gets one.
                    if (empty) {
                        if (currentLocation != null) {
                            resolveAddress(UpdatePlaceService.this, currentLocation);
                            saveRecord(address,streetName,currentLocation,true);
                            lastRecordedLocation = currentLocation;
                        }
                        return;
                    }

                } catch (Exception e){
                    e.getMessage();
                    e.printStackTrace();
                }
            }
            // A fresh fix is taken on every run that reaches this point.
            currentLocation = findBestLocation(UpdatePlaceService.this);

            // With no fix, this run ends after the toast and the next scheduled run tries again.
            if (currentLocation == null) {
                // The toast is shown from the main thread; this timer thread has no Looper and
                // must stay free for the next run.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(UpdatePlaceService.this, R.string.can_not_get_your_location,
                        Toast.LENGTH_SHORT).show());
                return;
            }
            
            // When there is no baseline yet (for example, a new service instance with existing
            // history), the current fix only becomes the baseline and nothing is saved. Otherwise
            // a fix 49.9 m away is skipped and one 50 m away is saved. Because the baseline moves
            // only on save, small steps add up: three 20 m steps in a straight line trigger a save
            // on the third run, at 60 m.
            if (lastRecordedLocation != null && currentLocation != null) {
                if (lastRecordedLocation.distanceTo(currentLocation) >= 50.0F) {
                    if (currentLocation != null) {
                        resolveAddress(UpdatePlaceService.this, currentLocation);
                        saveRecord(address,streetName,currentLocation,false);
                        lastRecordedLocation = currentLocation;
                    }
                }

                lastRecordedLocation.distanceTo(currentLocation);
            } else {
                lastRecordedLocation = currentLocation;
            }
            if (lastRecordedLocation != null) {
                lastRecordedLocation.getLatitude();
                lastRecordedLocation.getLongitude();
                currentLocation.getLatitude();
                currentLocation.getLongitude();
            }
          }
            
        }
    }
}
