/*
 * Loads interstitials for ad unit sets and passes each load's outcome to every listener that asked
 * while it ran. load moves a set's state from -1 or 2 to 0, and the load callback then sets 1 or
 * 2. A loaded ad goes into AdManager's loadedAds, where showAd takes it and resets the state to
 * -1. Listeners queue in waiting, keyed by set, until takeWaiting hands them over. Of the four
 * registry maps, only dependencyMap is read here, by isRegistered.
 */
package com;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preloads ad unit sets. preloadMap holds the sets each screen class preloads and parentMap the
 * screen classes whose sets come along; dependencyMap and providerMap hold the registered ad types.
 */
public class AdManager2 {
    public static AdManager2 instance;

    public final Map<Class, List<AdConfig2>> preloadMap = new HashMap<>();
    public final Map<Class, List<Class>> parentMap = new HashMap<>();
    public final Map<Class, List<Class>> dependencyMap = new HashMap<>();
    public final Map<Class, List<AdConfig2>> providerMap = new HashMap<>();
    /**
     * Holds the listeners of each set with a load in progress. An entry exists from the first
     * request until that load ends.
     */
    public final Map<AdConfig2, List<AdLoadListener>> waiting = new HashMap<>();

    public static synchronized AdManager2 getInstance() {
        if (instance == null) {
            instance = new AdManager2();
        }
        return instance;
    }

    public boolean isRegistered(Class type) {
        return dependencyMap.containsKey(type);
    }

    public void initialize(Context context, List<AdConfig2> providers) {
        preload(context, providers);
    }

    public void preload(Context context, List<AdConfig2> configs) {
        for (AdConfig2 config : configs) {
            load(context, config, null);
        }
    }

    /**
     * Loads the interstitial of the set and tells the listener how it went. A set that is loaded
     * reports at once; while a set is loading, the listener waits for that load.
     */
    public void load(Context context, @Nullable final AdConfig2 config, @Nullable AdLoadListener listener) {
        // A null set fails at once with a null error and leaves waiting untouched.
        if (config == null) {
            if (listener != null) {
                listener.onLoadFailed(null);
            }
            return;
        }
        // A loaded set answers at once and starts no new load.
        if (config.state == 1) {
            if (listener != null) {
                listener.onLoaded(null);
            }
            return;
        }
        List<AdLoadListener> listeners = waiting.get(config);
        if (listeners == null) {
            listeners = new ArrayList<>();
            waiting.put(config, listeners);
        }
        if (listener != null) {
            listeners.add(listener);
        }
        // While a load is running, a request only adds its listener, and no second
        // InterstitialAd.load starts. States -1 and 2 fall through, so a failed set is tried
        // again.
        if (config.state == 0) {
            return;
        }
        // The state is set before the load call, so a request that arrives before the callback
        // joins the queue instead of loading again.
        config.setState(0);
        String adUnitId = AdHelper.useTestAds ? AdHelper.TEST_INTERSTITIAL_ID : config.interstitialAdUnitId;
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                config.setState(1);
                // The ad is stored before any listener is told, so a listener that calls
                // AdManager.isAdReady already sees it.
                AdManager.instance.loadedAds.put(config, interstitialAd);
                for (AdLoadListener l : takeWaiting(config)) {
                    l.onLoaded(null);
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                config.setState(2);
                for (AdLoadListener l : takeWaiting(config)) {
                    l.onLoadFailed(loadAdError);
                }
            }
        });
    }

    /**
     * Removing the list means the next load starts a fresh queue. The result is never null, so the
     * loops need no check.
     */
    public List<AdLoadListener> takeWaiting(AdConfig2 config) {
        List<AdLoadListener> listeners = waiting.remove(config);
        return listeners == null ? new ArrayList<AdLoadListener>() : listeners;
    }
}
