package com;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's {@link AppGlideModule} under the name the app's module extends.
 */
public abstract class BaseGlideModule extends AppGlideModule {
}
