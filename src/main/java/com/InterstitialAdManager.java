/*
 * Manages loading and showing one interstitial ad, choosing its unit id from an ordered subset of
 * 125 candidate units. initAndLoad builds the active list from the default or custom index order
 * and calls loadAd. loadAd requests the unit at currentAdIndex in reversed list order, unless a
 * held ad already matches that index. show displays a loaded, unexpired ad, or else triggers a
 * reload and reports done at once. Expiry and readiness both compare the time since loadedTime
 * against the same limit.
 */
package com;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public class InterstitialAdManager {
    /**
     * Static, so order changes in every manager instance serialize against one another.
     */
    public static final Object lock = new Object();
    /** 使用测试广告单元 */
    public boolean useTestAd = false;
    /** 加载成功时间 */
    public long loadedTime = -1;
    public String placementName = "inters";
    public long lastLoadTime;
    public long lastEventTime = 0;
    public InterstitialAd interstitialAd = null;
    public ActionCallback callback = null;
    public String adSlotName = "AD0";
    public int attemptCount = 0;
    public int loadIndex;
    /** 全部候选广告单元（125 个） */
    public final ArrayList<AdUnit> candidates = new ArrayList<>();
    /** 自定义配置无任何改变 */
    public boolean configUnchanged = false;
    /** 当前操作的 AdUnit 列表 */
    public ArrayList<AdUnit> activeList = new ArrayList<>();
    /** 默认顺序（candidates 的索引） */
    public int[] defaultOrder = AdOrderPreset.DEFAULT.order;
    /** 自定义顺序（逗号或全角逗号分割），默认为 null */
    public int[] customOrder = null;
    public AdListener adListener = null;
    /** 广告状态监视 */
    public int adState = -1;
    /** 首次加载时间 */
    public long firstLoadTime = 0;
    public WeakReference<Context> contextRef = null;
    public int loadedIndex = -1;
    public int currentAdIndex = 0;
    public boolean fromColdBoot = false;

    public AdLoadListener loadCallback = null;

    public InterstitialAdManager(String placementName, @NonNull ArrayList<AdUnit> list,
                                 @Nullable AdOrderPreset orderPreset,
                                 @Nullable String orderDefinition) {
        new ArrayList<>();
        this.placementName = placementName;
        // The preset is applied before applyOrderConfig because a custom order is accepted only
        // when its length matches defaultOrder.
        if (orderPreset != null) {
            this.defaultOrder = orderPreset.order;
        }
        // Any list whose size is not exactly 125 is rejected; the entries go into candidates, a
        // separate list, so later changes to the caller's list do not affect it.
        if (list.size() == 125) {
            this.candidates.clear();
            this.candidates.addAll(list);
            applyOrderConfig(orderDefinition);
        } else {
            throw new IllegalArgumentException();
        }
    }

    @SuppressLint("MissingPermission")
    public final void loadAd(Context context, boolean ignoreReadyState) {
        WeakReference<Context> contextRef = new WeakReference<>(context);
        String adId;
        final String[] activeIds = getAdIds();
        // Keeps the current ad and leaves adId null when an ad is held for the same index and the
        // caller did not force a reload.
        if (this.interstitialAd != null && loadedIndex == currentAdIndex && !ignoreReadyState) {
            adId = null;
        } else {
            if (this.interstitialAd != null) {
                this.interstitialAd.setFullScreenContentCallback(null);
                this.interstitialAd = null;
            }
            this.adState = -1;
            // activeList must be non-empty here, since activeIds[0] is read as the fallback when
            // currentAdIndex is out of range.
            adId = activeIds[0];
            if (currentAdIndex >= 0 && currentAdIndex < activeIds.length) {
                adId = activeIds[currentAdIndex];
            }
            if (useTestAd) {
                adId = "ca-app-pub-3940256099942544/1033173712";
            }
        }
        // 未在加载中且未加载成功，或者已过期时才重新请求
        if (adState != 1 && adState != 0 || isExpired()) {
            loadedTime = -1;
            Context context1 = contextRef.get();
            if (new WeakReference<>(context1).get() != null
                    && !adId.isEmpty()) {
                this.adState = 0;
                InterstitialLoadCallback adLoadCallback = new InterstitialLoadCallback(this);
                InterstitialAd.load(context1, adId,
                        new AdRequest.Builder().build(),
                        adLoadCallback);
            } else {
                if (loadCallback != null) {
                    loadCallback.onLoadFailed(null);
                }
            }
        }
        // Runs whether or not a request was sent, so both indices record the last index asked for.
        this.loadIndex = this.loadedIndex = currentAdIndex;
    }

    public final int indexOf(AdUnit adUnit) {
        for (int i = 0; i < candidates.size(); i++) {
            if (candidates.get(i).equals(adUnit)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 加载广告（已有未过期的广告时不重新加载）
     */
    @SuppressLint("MissingPermission")
    public InterstitialAdManager initAndLoad(@NonNull Context context) {
        if (Objects.nonNull(interstitialAd) && !isExpired()) {
            return this;
        }
        contextRef = new WeakReference<>(context);
        // An empty active list takes the default order; once attemptCount equals the list size,
        // the order is rebuilt from resolveOrder, which prefers the custom order.
        if (activeList.size() == 0) {
            setActiveOrder(defaultOrder);
        } else if (activeList.size() == this.attemptCount) {
            setActiveOrder(resolveOrder());
        }
        this.lastLoadTime = System.currentTimeMillis();
        this.attemptCount = 0;
        this.loadAd(contextRef.get(), isExpired());
        if (firstLoadTime == 0) {
            firstLoadTime = System.currentTimeMillis();
        }
        return this;
    }

    /**
     * 展示广告；广告不可用时重新加载
     *
     * @param immersiveMode 是否启用沉浸模式
     * @param callback      动作回调
     */
    public void show(Activity activity, boolean fromColdBoot, String adUnitSlotName,
                     boolean immersiveMode,
                     ActionCallback callback) {
        this.fromColdBoot = fromColdBoot;
        this.adSlotName = adUnitSlotName;
        this.callback = callback;
        boolean consumed = false;
        // Shows only when an ad is held, adState is 1 and the ad has not expired. Otherwise the
        // callback gets onDone at once, after a forced reload when the state is -1 or 2 or
        // needsReload holds.
        if (interstitialAd != null && adState == 1
                && !isExpired()) {
            interstitialAd.setImmersiveMode(immersiveMode);
            consumed = true;
            String m = "show interstitialAd " + interstitialAd;
            interstitialAd.show(activity);
        } else {
            if ((adState == -1 || adState == 2) || needsReload()) {
                attemptCount = 0;
                loadAd(activity.getApplicationContext(), true);
                if (callback != null) {
                    callback.onDone();
                }
            } else {
                if (callback != null) {
                    callback.onDone();
                }
            }
        }
        if (!consumed && contextRef.get() != null) {
            final Context ctx = contextRef.get();
            // activeList runs in reverse of getAdIds, so with 3 units and loadIndex 0 this reads
            // activeList[2], the unit whose id was requested.
            float weight = activeList.get(activeList.size() - 1 - loadIndex).weight;
            if (interstitialAd != null && interstitialAd.getResponseInfo() != null) {
                interstitialAd.getResponseInfo().getMediationAdapterClassName();
            }
        }
    }

    public final void setActiveOrder(int[] orderIndices) {
        // A null order keeps the current active list. Otherwise each index must lie in 0..124, or
        // candidates.get throws.
        if (orderIndices != null) {
            synchronized (lock) {
                ArrayList<AdUnit> list = new ArrayList<>();
                for (int i : orderIndices) {
                    list.add(candidates.get(i));
                }
                activeList = list;
            }
        }
        StringBuilder builder = new StringBuilder();
        for (AdUnit unit : activeList) {
            builder.append(unit.weight).append(", ");
        }
        builder.toString();
    }

    /**
     * Picks take indices spread evenly from start toward end. For start 0, end 10, take 4 the step
     * is 2.5, giving 0, 3, 5, 8 after rounding. When the range is shorter than take, only start is
     * returned.
     */
    public final int[] sampleIndices(int start, int end, int take) {
        int size = end - start;
        if (take == 0) {
            return new int[0];
        }
        if (size >= take) {
            int[] result = new int[take];
            for (int i = 0; i < take; i++) {
                result[i] = start + Math.round((size / (float) take) * i);
            }
            return result;
        } else {
            return new int[]{start};
        }
    }

    /**
     * 应用自定义顺序
     * @param orderDefinition 自定义顺序（逗号或全角逗号分割）
     */
    synchronized public InterstitialAdManager applyOrderConfig(@Nullable String orderDefinition) {
        if (orderDefinition == null || orderDefinition.isEmpty()) {
            if (customOrder != null) {
                if (!Arrays.equals(customOrder, defaultOrder)) {
                    customOrder = defaultOrder;
                    configUnchanged = false;
                } else {
                    configUnchanged = true;
                }
            } else {
                configUnchanged = true;
            }
        } else {
            String[] parts;
            try {
                // The full-width comma is checked first, and spaces are removed before splitting,
                // so "3, 1, 2" becomes 3,1,2. Input with neither separator leaves the order
                // untouched.
                if (orderDefinition.contains("，")) {
                    orderDefinition = orderDefinition.replace(" ", "");
                    parts = orderDefinition.split("，");
                } else if (orderDefinition.contains(",")) {
                    orderDefinition = orderDefinition.replace(" ", "");
                    parts = orderDefinition.split(",");
                } else {
                    return this;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return this;
            }
            if (parts.length != defaultOrder.length) {
                return this;
            }
            synchronized (lock) {
                int[] buf = new int[defaultOrder.length];
                // All parts are parsed into buf before customOrder is touched, so one bad number
                // leaves the previous order intact; values are not range-checked here.
                try {
                    for (int i = 0; i < parts.length; i++) {
                        buf[i] = Integer.valueOf(parts[i]);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return this;
                }
                if (customOrder == null) {
                    customOrder = new int[defaultOrder.length];
                }
                if (Arrays.equals(customOrder, buf)) {
                    configUnchanged = true;
                } else {
                    customOrder = buf;
                    configUnchanged = false;
                }
            }
        }
        return this;
    }

    /**
     * Returns the custom order when one is set, else the default, without copying; configUnchanged
     * becomes true only in the custom case.
     */
    public final int[] resolveOrder() {
        int[] order = null;
        synchronized (lock) {
            if (customOrder != null) {
                order = customOrder;
                configUnchanged = true;
            } else {
                order = defaultOrder;
                configUnchanged = false;
            }
        }
        return order;
    }

    /**
     * Lists ad ids in reverse of activeList: units A, B, C give C, B, A, so index 0 is the last
     * active unit.
     */
    public final String[] getAdIds() {
        String[] adIds = new String[activeList.size()];
        for (int i = activeList.size() - 1; i >= 0; i--) {
            adIds[activeList.size() - 1 - i] = activeList.get(i).adId;
        }
        return adIds;
    }

    /** 检查广告是否过期（加载成功 59 分钟后） */
    public boolean isExpired() {
        // A non-positive loadedTime, such as the -1 set before each request, never counts as
        // expired. PreloadConfig.getInstance() must be non-null or this throws.
        if (this.loadedTime > 0) {
            long duration = System.currentTimeMillis() - this.loadedTime;
            Objects.requireNonNull(PreloadConfig.getInstance());
            if (duration >= 3540000L) {
                return true;
            }
        }
        return false;
    }

    /** 监视广告是否可用 */
    public boolean isReadyToShow() {
        // Uses the same limit as isExpired with a strict bound, so at exactly 3,540,000 ms the ad
        // is expired and not ready.
        if (this.interstitialAd != null && adState == 1 &&
                this.loadedTime > 0) {
            long duration = System.currentTimeMillis() - this.loadedTime;
            Objects.requireNonNull(PreloadConfig.getInstance());
            if (duration < 3540000L) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when no ad is held and adState is not 0, or when a held ad has expired; && binds before
     * ||.
     */
    public boolean needsReload() {
        return adState != 0 && interstitialAd == null
                || (interstitialAd != null) && isExpired();
    }
}
