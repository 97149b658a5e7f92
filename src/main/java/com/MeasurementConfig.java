/*
 * Holds measurement settings: the application context, an optional session timestamp, and values
 * copied from an optional settings object.
 */
package com;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzcl;

import java.util.Objects;

public final class MeasurementConfig {
    public final Context context;
    @Nullable
    public final Long sessionTimestamp;
    @Nullable
    public zzcl settings;
    @Nullable
    public Boolean dataCollectionDefault;
    @Nullable
    public String appId;
    @Nullable
    public String appInstanceId;
    @Nullable
    public String gmpAppId;
    public boolean dataCollectionEnabled;
    public long installTime;
    @Nullable
    public String appVersion;

    public MeasurementConfig(Context context, @Nullable zzcl settings, @Nullable Long sessionTimestamp) {
        this.dataCollectionEnabled = true;
        // Keeps the application context, not the passed one; a null application context throws
        // with "null reference".
        Context applicationContext = context.getApplicationContext();
        Objects.requireNonNull(applicationContext, "null reference");
        this.context = applicationContext;
        this.sessionTimestamp = sessionTimestamp;
        // Without settings, the nullable fields stay null, installTime stays 0 and
        // dataCollectionEnabled stays true.
        if (settings != null) {
            this.settings = settings;
            appId = settings.zzf;
            appInstanceId = settings.zze;
            gmpAppId = settings.zzd;
            dataCollectionEnabled = settings.zzc;
            installTime = settings.zzb;
            appVersion = settings.zzh;
            Bundle bundle = settings.zzg;
            if (bundle != null) {
                // Set only when the settings carry a bundle; a bundle lacking the key yields true.
                dataCollectionDefault = bundle.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
