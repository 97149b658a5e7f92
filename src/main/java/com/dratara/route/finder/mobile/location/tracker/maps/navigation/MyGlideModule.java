/*
 * Adds no settings of its own; everything comes from BaseGlideModule.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation;

import com.BaseGlideModule;

public class MyGlideModule extends BaseGlideModule {    //可以用于glide的全局配置
}
