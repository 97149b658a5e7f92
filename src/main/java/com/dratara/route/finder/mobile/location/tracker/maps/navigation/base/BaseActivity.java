/*
 * Base screen that sets up shared services in onCreate. In order, it records the start time, gets
 * the location manager, creates the permission helper, runs app initialisation, preloads ads by
 * the configured mode and, on the offline map screen, asks for fine location. Activity results are
 * routed by request code: 200 repeats a pending permission request and 100 hands recognised speech
 * to onSpeechResult. Permission results are also routed by code: 560 calls onGpsEnabled and 100
 * sorts denials for the helper's callback. Subclasses supply getMode for status-bar handling and
 * may override the onSpeechResult and onGpsEnabled hooks. Every subscription kept in subscriptions
 * is disposed in onDestroy.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.AdConfig2;
import com.AdManager2;
import com.AppInitializer;
import com.AppUtil;
import com.CoordinateConverter;
import com.DeviceUtils;
import com.FeatureFlags;
import com.GpsDialog;
import com.GpsDialogCallback;
import com.HexEncoder;
import com.LocationResultListener;
import com.PermissionChecker;
import com.PermissionHelper2;
import com.PreloadConfig;
import com.Subscription;
import com.Actions;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.offline.OfflineMapActivity;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to the current wall-clock millis in onCreate.
     */
    public long startTime = 0;
    /**
     * Read by applyMode: 1, 2 and 3 pick status-bar set-ups, and any other value makes the window
     * fullscreen.
     */
    public abstract int getMode();

    /**
     * Set to this in onCreate and used as the context for toasts.
     */
    public Activity activity;
    public PermissionHelper2 permissionRequester;
    public int mode;
    public PermissionChecker permissionChecker;
    /**
     * Each entry is disposed and the list is cleared in onDestroy.
     */
    public List<Subscription> subscriptions = new ArrayList<>();
    public Subscription locationSubscription;


    /**
     * Returns the SHA-1 of the first signing certificate, hex-encoded by HexEncoder. It returns ""
     * when the package is not found, SHA-1 is unavailable or there are no signatures.
     */
    public static String getSignatureSha1(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
                messageDigest.update(signature.toByteArray());
                return HexEncoder.INSTANCE.encode(messageDigest.digest());
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    public boolean isInvalidState() {
        // True while the screen is destroyed, finishing or being recreated for a configuration
        // change, so callers can skip UI work.
        return isDestroyed() || isFinishing() || isChangingConfigurations();
    }
    /**
     * Returns false and shows a GpsDialog when the GPS provider is off. It returns true when GPS
     * is on or when no LocationManager is available.
     */
    public boolean checkGpsEnabled() {
        LocationManager locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            final GpsDialog gpsDialog = new GpsDialog(this, getString(R.string.important_permission), getString(R.string.gps_disabled_hint), getString(R.string.enable));
            GpsDialogCallback gpsDialogCallback = new GpsDialogCallback(this);
            gpsDialog.show();
            // The callback is attached after the dialog is shown.
            gpsDialog.listener = gpsDialogCallback;
            return false;
        }
        return true;
    }

    /**
     * The positive button opens the system location settings with request code 560. Any exception
     * while building or showing the dialog is printed and swallowed.
     */
    public void showEnableGpsDialog(Activity activity) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(getString(R.string.enable_gps));
            builder.setMessage(R.string.enable_gps_content);
            builder.setPositiveButton(R.string.enable, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(intent, 560);
                    } else {
                        // Falls back to a toast when no activity can handle the settings intent.
                        Toast.makeText(BaseActivity.this.activity, R.string.jump_failed_please_turn_on_gps, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }
    @Nullable
    public LocationManager locationManager;
    @Nullable
    public Location getBestLocation() {
        if (this.locationManager == null) {
            return null;
        } else {
            List<String> providers = this.locationManager.getProviders(true);
            Location result = null;

            for (String provider : providers) {
                // The permission check is inside the loop, so with no enabled providers no toast
                // is shown and null comes back as the empty result.
                if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)!= PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)!= PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(activity, R.string.permission_setting,Toast.LENGTH_SHORT).show();
                    return null;}

                Location location = this.locationManager.getLastKnownLocation(provider);

                // The first fix is taken, and a later one replaces it only with a strictly smaller
                // radius. Example: GPS at 12 m beats network at 30 m, and on a tie the earlier
                // provider stays.
                if (location != null && (result == null || location.getAccuracy() < result.getAccuracy())) {
                    result = location;
                }
            }

            if (result != null) {
                // Index 0 is the new latitude and index 1 the new longitude; they are written into
                // the returned Location itself.
                double[] converted = CoordinateConverter.convert(result.getLatitude(), result.getLongitude());
                result.setLatitude(converted[0]);
                result.setLongitude(converted[1]);
            }

            return result;
        }
    }

    public void applyMode(View root){
        mode = getMode();
        switch (mode){
            case 1:
                DeviceUtils.applyTransparentStatusBar(this);
                AppUtil.setStatusBarDarkMode(BaseActivity.this, true);
                break;
            case 2:
                DeviceUtils.applyTransparentStatusBar(this);
                // The root must have an id that this activity's layout can find, because padding
                // goes on the view looked up by that id.
                DeviceUtils.applyStatusBarPadding(this, findViewById(root.getId()));
                AppUtil.setStatusBarDarkMode(BaseActivity.this, true);
                break;
            case 3:
                break;
            default:getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeat the pending permission request
        if (requestCode == 200 && permissionRequester.pendingRecheck) {
            permissionRequester.request(permissionRequester.pendingPermissions, true, permissionRequester.callback);
        }

        // Only an OK result that carries data is handled, so a cancelled recognition calls
        // nothing.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The first phrase is passed on; a missing, empty or blank list gives null instead.
            if (result != null && result.size() >= 1 && !TextUtils.isEmpty(result.get(0))) {
                onSpeechResult(result.get(0));
            } else {
                onSpeechResult(null);
            }
        }
    }

    /**
     * Hook for subclasses; by default it ignores the text.
     */
    public void onSpeechResult(@Nullable String result){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        activity = this;
        // Clearing the window background leaves the layout to draw its own.
        getWindow().setBackgroundDrawable(null);
        this.locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        // The helper is created here, so permission requests and results must not come before
        // onCreate.
        permissionRequester = new PermissionHelper2(BaseActivity.this);
        AppInitializer.initialize();

        Class<?> currentPageClass = this.getClass();
        PreloadConfig preloadConfig = PreloadConfig.getInstance();
        // Screens listed in excludedPages skip ad preloading entirely.
        if (!preloadConfig.excludedPages.contains(currentPageClass)) {
            String preloadAdCfg = preloadConfig.getPreloadMode(getApplicationContext());
            // "auto" loads feature flags with false, and "lot" preloads ad configs for this
            // screen. Any other mode does nothing.
            switch (preloadAdCfg) {
                case "auto":
                    FeatureFlags.init();
                    FeatureFlags.instance.load(getApplicationContext(), false);
                    break;
                case "lot":
                    AdManager2 adManager2 = AdManager2.getInstance();
                    WeakReference currentActy0 = new WeakReference<Activity>(this);
                    if (currentActy0.get() != null) {
                        // Both weak references point to this activity.
                        WeakReference currentActy = new WeakReference<Activity>((Activity)currentActy0.get());
                        ArrayList<AdConfig2> acdlist;
                        if (currentActy.get() != null) {
                            Class currentActyClass = ((Activity)currentActy.get()).getClass();
                            acdlist = new ArrayList<>();
                            if (adManager2.preloadMap.containsKey(currentActyClass)) {
                                acdlist.addAll(adManager2.preloadMap.get(currentActyClass));
                                // For any class present in preloadMap, parentMap must also hold an
                                // entry, since it is iterated without a check. Configs of listed
                                // parent classes are appended after the class's own.
                                for (Class parent : adManager2.parentMap.get(currentActyClass)) {
                                    if (adManager2.preloadMap.containsKey(parent)) {
                                        acdlist.addAll(adManager2.preloadMap.get(parent));
                                    }
                                }
                            } else {
                                String message = "acty haven't set to preload list" + currentActyClass;
                            }
                        } else {
                            acdlist = new ArrayList<>();
                        }

                        for (AdConfig2 adConfig : acdlist) {
                            if (adConfig.isActive()) {
                                // Only active configs are reset to state -1 before preloading.
                                adConfig.setState(-1);
                            }
                        }
                        // Preload is called even when the list is empty because the class was not
                        // registered.
                        adManager2.preload((Context)currentActy0.get(), acdlist);
                    }
                    break;
            }
        }
        // The checker must exist before requestLocationPermission, which uses it.
        permissionChecker = new PermissionChecker(BaseActivity.this);
        requestLocationPermission();
    }

    @Override
    public void onDestroy() {
        // Each subscription is disposed before the list is cleared and the activity is torn down.
        for(Subscription subscription : subscriptions){
            subscription.dispose();
        }
        subscriptions.clear();

        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 560 calls onGpsEnabled only when the first result is a grant.
        if (requestCode == 560 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onGpsEnabled();
        }

        // For code 100, each permission is rechecked against its live grant state rather than
        // grantResults.
        if (requestCode == 100 && permissions != null) {
            ArrayList<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(permissionRequester.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            ArrayList<String> permanentlyDenied = new ArrayList<>();
            ArrayList<String> needRationale = new ArrayList<>();
            // On M and later, a denied permission for which Android shows no rationale is treated
            // as permanently denied; below M both lists stay empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String permission : denied) {
                    if (!permissionRequester.activity.shouldShowRequestPermissionRationale(permission)) {
                        permanentlyDenied.add(permission);
                        continue;
                    }
                    needRationale.add(permission);
                }
            }
            if (denied.size() > 0) {
                if (permissionRequester.callback != null) {
                    // Rationale cases win. For example, with one denial needing a rationale and
                    // one permanent denial, only onRationaleNeeded is called, with the first.
                    // Below M a denial leads to onPermanentlyDenied with an empty array.
                    if (needRationale.size() > 0) {
                        permissionRequester.callback.onRationaleNeeded(needRationale.toArray(new String[needRationale.size()]));
                    } else {
                        permissionRequester.callback.onPermanentlyDenied(permanentlyDenied.toArray(new String[permanentlyDenied.size()]));
                    }
                }
            } else {
                // With nothing denied, onAllGranted is called if a callback is set.
                PermissionHelper2.PermissionCallback callback = permissionRequester.callback;
                if (callback != null) {
                    callback.onAllGranted();
                }
            }
        }

    }

    /**
     * Hook for subclasses, called after a granted result for code 560.
     */
    public void onGpsEnabled() {
    }
    public boolean isOfflineMapPage(){
        // True for OfflineMapActivity and any subclass of it.
        return this instanceof OfflineMapActivity;
    }

    public void requestLocationPermission() {
        // Only the offline map screen asks, and only while fine location is not granted.
        if (isOfflineMapPage() && !permissionChecker.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (locationSubscription != null && !locationSubscription.isDisposed()) {
                locationSubscription.isDisposed();
            }
            // The result goes to LocationResultListener. The subscription is also added to
            // subscriptions so onDestroy disposes it.
            locationSubscription = permissionChecker.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(
                    new LocationResultListener(this),
                    Actions.errorConsumer,
                    Actions.emptyAction,
                    Actions.emptyConsumer
            );
            subscriptions.add(locationSubscription);
        }
    }

    public void requestPermissions(String[] permissions, boolean shouldShowRequestPermissionRationale, PermissionHelper2.PermissionCallback callback) {
        // Delegates to the helper built in onCreate, so it must not be called before onCreate.
        permissionRequester.request(permissions, shouldShowRequestPermissionRationale, callback);
    }

    /**
     * Launches free-form speech input under request code 100; the first phrase comes back through
     * onActivityResult.
     */
    public void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.start_speaking));
        try {
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            // Any launch failure, such as no speech recogniser on the device, is shown as a toast
            // instead.
            Toast.makeText(this, getString(R.string.sorry_speech), Toast.LENGTH_LONG).show();
        }
    }
}
