/*
 * Application class that prepares process-wide services: MultiDex is installed when the base
 * context attaches, then onCreate sets up ad config and activity tracking before the base class's
 * onCreate, publishes this instance and the database helper, and finally sets up analytics and two
 * stored flags.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import android.content.Context;

import androidx.multidex.MultiDex;

import com.AdConfig;
import com.ActivityTracker;
import com.AdUnitIds;
import com.BaseApplication;
import com.DataDbHelper;
import com.ErrorConsumer;
import com.SdkInitializer;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Objects;

public class App extends BaseApplication {

    /**
     * Assigned in onCreate, so it is null before the application object has been created.
     */
    public static App instance;

    public DataDbHelper database;

    public int count = 0;

    public long lastTime = 0;

    public void incrementCount() {
        this.count++;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext and before onCreate, so classes in secondary
        // dex files can load during startup.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // 增加ActivityTracker的支持
        AdConfig.init(this, AdUnitIds.adUnitSet1);
        ActivityTracker.getInstance().register(this);
        super.onCreate();
        instance = this;
        database = DataDbHelper.getInstance(this);

        AdConfig.setErrorHandler(new ErrorConsumer() {

            @Override
            public void accept(Object throwable) throws Exception {
                Throwable error = (Throwable) throwable;
            }

        });

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Google Play", UMConfigure.DEVICE_TYPE_PHONE, "");
        // Throws NullPointerException during startup if the initializer instance is null.
        Objects.requireNonNull(SdkInitializer.getInstance());
        AdConfig.putFlag(getApplicationContext(), "create_App", true);
        AdConfig.putFlag(getApplicationContext(), "singer_lazy_loading", false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }
}
