package com;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * glide's {@link Glide} entry point under the name the list adapters use: with(context) hands over
 * to Glide.with.
 */
public final class InitConfig {
    private InitConfig() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
