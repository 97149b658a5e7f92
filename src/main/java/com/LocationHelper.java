/*
 * Static helpers for the map screens: coordinate formatting, saved address history, the
 * location-permission dialog, an osmdroid storage folder, a speech recognizer check and toasts.
 * The two request methods share one flow. When a location permission is missing they read a saved
 * location through LocationHelper2 and make sure App.instance has its database. They look that
 * value up and, on a non-null LatLng, move a Google map camera or center an osmdroid controller at
 * zoom 3.
 */
package com;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Environment;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.App;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    /**
     * The request methods check index 0 for fine location and index 1 for coarse location.
     */
    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * d is latitude and d2 is longitude; the sign picks the hemisphere letter, and zero counts as
     * N or E. Location.convert with FORMAT_SECONDS joins degrees, minutes and seconds with colons,
     * so the split yields three parts; d = -33.5 gives "S 33°30'" followed by the seconds part and
     * a closing quote.
     */
    public static String formatCoordinates(double d, double d2) {
        StringBuilder stringBuilder = new StringBuilder();
        if (d < 0.0d) {
            stringBuilder.append("S ");
        } else {
            stringBuilder.append("N ");
        }
        String[] DDToDMS = Location.convert(Math.abs(d), Location.FORMAT_SECONDS).split(":");
        stringBuilder.append(DDToDMS[0]);
        stringBuilder.append("°");
        stringBuilder.append(DDToDMS[1]);
        stringBuilder.append("'");
        stringBuilder.append(DDToDMS[2]);
        stringBuilder.append("\"");
        stringBuilder.append(" ");
        if (d2 < 0.0d) {
            stringBuilder.append("W ");
        } else {
            stringBuilder.append("E ");
        }
        String[] DDToDMS2 = Location.convert(Math.abs(d2), Location.FORMAT_SECONDS).split(":");
        stringBuilder.append(DDToDMS2[0]);
        stringBuilder.append("°");
        stringBuilder.append(DDToDMS2[1]);
        stringBuilder.append("'");
        stringBuilder.append(DDToDMS2[2]);
        stringBuilder.append("\"");
        return stringBuilder.toString();
    }
    /**
     * Reads the JSON list stored under "address_list". A missing or empty value yields a new empty
     * ArrayList instead of a parse.
     */
    public static List<AddressResultBean> loadAddressHistory(Context context) {
        List<AddressResultBean> addressResultBeans;
        String prefString = AppUtil.getPrefString(context, "address_list", "");
        if (!TextUtils.isEmpty(prefString)) {
            addressResultBeans = (List) new Gson().fromJson(prefString, new TypeToken<List<AddressResultBean>>() {
            }.getType());
        } else {
            addressResultBeans = new ArrayList<AddressResultBean>();
        }
        return addressResultBeans;
    }
    public static LoadingDialog2 createPermissionDialog(BaseActivity baseActivity, LoadingDialog2.DialogListener dialogListener) {
        LoadingDialog2 dialog = new LoadingDialog2(baseActivity, dialogListener, R.string.location_permission_require_desc);
        // The message text is also set directly on the binding's messageView after construction.
        dialog.binding.messageView.setText(baseActivity.getString(R.string.location_permission_require_desc));
        return dialog;
    }
    /**
     * Looks for an SD card mount by reading /proc/mounts through a shell process. When no line
     * matches or anything throws, it falls back to the external storage directory, then returns an
     * osmdroid subfolder there.
     */
    public static File getOsmdroidStorageDir() {
        String cmdCat = "cat /proc/mounts";
        Runtime rt = Runtime.getRuntime();
        Process proc = null;
        InputStream is;
        BufferedReader br = null;
        String path = null;
        try {
            proc = rt.exec(cmdCat);
            is = new BufferedInputStream(proc.getInputStream());
            br = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = br.readLine()) != null) {
                // A matching line needs both words and at least five space-separated fields. The
                // second field is the mount point, so "/mnt/sdcard/.android_secure" becomes
                // "/mnt/sdcard".
                if (line.contains("sdcard") && line.contains(".android_secure")) {
                    String[] strArray = line.split(" ");
                    if (strArray != null && strArray.length >= 5) {
                        path = strArray[1].replace("/.android_secure", "");
                        break;
                    }
                }

                if (proc.waitFor() != 0) {
                    proc.exitValue();
                }
            }

            br.close();
            is.close();
        } catch (Exception e) {
            // falls back to the external storage directory below
        } finally {
            // The finally block closes the reader again and destroys the process, so both are
            // released even when reading throws before the explicit closes.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception ignored) {
                }
            }
            if (proc != null) {
                proc.destroy();
            }
        }
        if (path == null) {
            path = Environment.getExternalStorageDirectory().getPath();
        }
        // The folder is returned whether or not mkdirs succeeds, so callers may get a path that
        // does not exist.
        File osmdroidDir = new File(path, "/osmdroid");
        if (!osmdroidDir.exists() && !osmdroidDir.mkdirs()) {
            osmdroidDir.getAbsolutePath();
        }
        return osmdroidDir;
    }
    public static boolean isSpeechRecognitionAvailable(Context context) {
        PackageManager localPackageManager = context.getPackageManager();
        // True when at least one activity resolves the speech recognition intent.
        return localPackageManager.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 65536).size() > 0;
    }
    @Nullable
    public static Subscription requestLocationOnce(
            final AppCompatActivity activity, final MapInstance map) {
        // When both permissions are already granted, the method returns null at once and nothing
        // is queried.
        if (ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[0])
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[1])
                == PackageManager.PERMISSION_GRANTED) {
            return null;
        }

        // The saved location, with null passed as the fallback, is the key handed to queryLatLng.
        String defaultLatLng = LocationHelper2.of(activity).getSavedLocation(null);
        App app = App.instance;
        // The shared database on App.instance is created on first use, so the query below never
        // runs on a null field.
        if (app.database == null) {
            app.database = DataDbHelper.getInstance(app);
        }

        Subscription subscribe = app
                .database.queryLatLng(defaultLatLng)
                .subscribe(
                        new ErrorConsumer() {
                            @Override
                            public void accept(Object obj) throws Exception {
                                LatLng latLng = (LatLng) obj;
                                // A null result or a null map leaves the camera where it is.
                                if (latLng != null && map != null) {
                                    float defaultZoom = 3;
                                    map.moveCamera(AppUtils.newLatLngZoom(latLng, defaultZoom));
                                }
                            }
                        },
                        Actions.onError,
                        Actions.onComplete,
                        Actions.onSubscribe);

        // Null from this method means no lookup was started.
        return subscribe;
    }
    public static void requestLocationThen(BaseActivity activity, IMapController controller) {
        // Same lookup as requestLocationOnce, aimed at an osmdroid controller; the subscription is
        // neither kept nor returned.
        if (ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[0])
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[1])
                != PackageManager.PERMISSION_GRANTED) {
            String defaultLatLng = LocationHelper2.of(activity).getSavedLocation(null);

            App app = App.instance;
            if (app.database == null) {
                app.database = DataDbHelper.getInstance(app);
            }

            app
                    .database.queryLatLng(defaultLatLng)
                    .subscribe(
                            new ErrorConsumer() {
                                @Override
                                public void accept(Object obj) throws Exception {
                                    LatLng latLng = (LatLng) obj;
                                    // The LatLng is copied into an osmdroid GeoPoint, then
                                    // centered at zoom 3; a null controller skips both steps.
                                    if (latLng != null) {
                                        GeoPoint geoPoint = new GeoPoint(latLng.latitude, latLng.longitude);
                                        if (controller != null) {
                                            IMapController mapController = controller;
                                            mapController.setCenter(geoPoint);
                                            IMapController mapController2 = controller;
                                            mapController2.setZoom(3);
                                        }
                                    }
                                }
                            },
                            Actions.onError,
                            Actions.onComplete,
                            Actions.onSubscribe);
        }
    }
    public static void showToast(Context context, @StringRes int toast) {
        // Uses the application context, so any Context, including an activity, may be passed.
        Toast.makeText(context.getApplicationContext(), toast, Toast.LENGTH_SHORT).show();
    }
}
