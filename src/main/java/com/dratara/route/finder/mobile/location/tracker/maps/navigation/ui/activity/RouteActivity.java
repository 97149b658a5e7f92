package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseMapActivity;

public class RouteActivity extends BaseMapActivity {
}
