// Stand-in for the Umeng analytics SDK class MobclickAgent: keeps the page mode, events go nowhere.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static PageMode getPageCollectionMode() {
        return pageMode;
    }

    /** Reports an event with a label; the stand-in has no network and drops it. */
    public static void onEvent(Context context, String eventId, String label) {
    }
}
