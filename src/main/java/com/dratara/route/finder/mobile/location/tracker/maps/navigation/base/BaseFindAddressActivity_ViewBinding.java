/*
 * Binds the activity's views into its public fields by required id lookup and checked cast, and
 * gives each clickable one a DebouncingOnClickListener. Five views forward to onViewClicked and
 * three to onSatelliteClick, and each clickable view is also kept in a field of this binding.
 * onCreate builds it through ButterKnife.bind with the decor view as source, after setContentView,
 * so every id listed must exist in that inflated layout or binding throws.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class BaseFindAddressActivity_ViewBinding implements Unbinder {
  @UiThread
  public BaseFindAddressActivity_ViewBinding(final BaseFindAddressActivity target, View source) {
    target.mRlPickPlace = Utils.castView(Utils.findRequiredView(source, R.id.rl_pick_place, "field 'mRlPickPlace'"), R.id.rl_pick_place, "field 'mRlPickPlace'", RelativeLayout.class);
    // One local is reused per clickable id, because the same view is needed for the cast, the kept
    // field and the listener.
    View view;
    // The description names both the field and the method; it appears only in the exception thrown
    // for a missing id.
    view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mLocate' and method 'onViewClicked'");
    target.mLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mLocate'", ImageView.class);
    // Each clickable view is stored once here, before its listener is attached.
    viewLocate = view;
    // Clicks pass through DebouncingOnClickListener's doClick, then to the activity's dispatcher,
    // which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener ignores clicks that arrive before its re-enable post runs, and
      // that flag is shared by all such listeners, so quick taps on two bound views fire only the
      // first.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mShare' and method 'onViewClicked'");
    target.mShare = Utils.castView(view, R.id.iv_copy, "field 'mShare'", ImageView.class);
    viewCopy = view;
    // Copy has two guards: this debounce, and AppUtil.isDoubleClick inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_to_address, "field 'mGoToAddress' and method 'onViewClicked'");
    target.mGoToAddress = Utils.castView(view, R.id.rl_go_to_address, "field 'mGoToAddress'", RelativeLayout.class);
    viewGoToAddress = view;
    // Route launch forwards to onViewClicked, which returns early while currentLatLng is null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCue = Utils.castView(Utils.findRequiredView(source, R.id.rl_cue, "field 'mCue'"), R.id.rl_cue, "field 'mCue'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mSave' and method 'onViewClicked'");
    target.mSave = Utils.castView(view, R.id.iv_save, "field 'mSave'", ImageView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlButton = Utils.castView(Utils.findRequiredView(source, R.id.ll_button, "field 'mLlButton'"), R.id.ll_button, "field 'mLlButton'", LinearLayout.class);
    target.mName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mName'"), R.id.tv_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'mAddress'"), R.id.tv_address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
    target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
    viewMapType = view;
    // Map-type clicks open the dialog through onViewClicked; debouncing here together with the tag
    // lookup there keeps a single dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlInfo = Utils.castView(Utils.findRequiredView(source, R.id.rl_info, "field 'mRlInfo'"), R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
    // Found by searching the whole decor view, unlike the ad holder's tv_title, which is searched
    // inside the ad view only.
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mIvPickPlaceIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_pick_place_icon, "field 'mIvPickPlaceIcon'"), R.id.iv_pick_place_icon, "field 'mIvPickPlaceIcon'", ImageView.class);
    target.mLlTrafficTag = Utils.castView(Utils.findRequiredView(source, R.id.ll_traffic_tag, "field 'mLlTrafficTag'"), R.id.ll_traffic_tag, "field 'mLlTrafficTag'", LinearLayout.class);
    target.mRlRootRelativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_root_relativeLayout, "field 'mRlRootRelativeLayout'"), R.id.rl_root_relativeLayout, "field 'mRlRootRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_location, "field 'tvSearchLocation' and method 'onSatelliteClick'");
    target.tvSearchLocation = Utils.castView(view, R.id.tv_search_location, "field 'tvSearchLocation'", TextView.class);
    viewSearchLocation = view;
    // The search bar, radar and voice views forward to onSatelliteClick, which switches on these
    // same ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatelliteClick(p0);
      }
    });
    // The compass icon is bound with no click listener.
    target.ivSatelliteCompass = Utils.castView(Utils.findRequiredView(source, R.id.iv_satellite_compass, "field 'ivSatelliteCompass'"), R.id.iv_satellite_compass, "field 'ivSatelliteCompass'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_satellite_radar, "field 'ivSatelliteRadar' and method 'onSatelliteClick'");
    target.ivSatelliteRadar = Utils.castView(view, R.id.iv_satellite_radar, "field 'ivSatelliteRadar'", ImageView.class);
    viewRadar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatelliteClick(p0);
      }
    });
    // The voice icon is bound and clickable even when onCreate later makes it INVISIBLE.
    view = Utils.findRequiredView(source, R.id.iv_satellite_voice, "field 'ivSatelliteVoice' and method 'onSatelliteClick'");
    target.ivSatelliteVoice = Utils.castView(view, R.id.iv_satellite_voice, "field 'ivSatelliteVoice'", ImageView.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSatelliteClick(p0);
      }
    });
    target.tvSatelliteLocation = Utils.castView(Utils.findRequiredView(source, R.id.tv_satellite_location, "field 'tvSatelliteLocation'"), R.id.tv_satellite_location, "field 'tvSatelliteLocation'", TextView.class);
    target.tvSatelliteLatLng = Utils.castView(Utils.findRequiredView(source, R.id.tv_satellite_lat_lng, "field 'tvSatelliteLatLng'"), R.id.tv_satellite_lat_lng, "field 'tvSatelliteLatLng'", TextView.class);
    // The ad view is bound last; onCreate binds the ShortNativeAd holder to it only after this
    // constructor has filled the field.
    target.unifiedNativeAdView = Utils.castView(Utils.findRequiredView(source, R.id.short_ad, "field 'unifiedNativeAdView'"), R.id.short_ad, "field 'unifiedNativeAdView'", NativeAdView.class);
  }

  /**
   * Clickable views kept by the binding, each set once in the constructor.
   */
  public View viewLocate;

  public View viewCopy;

  public View viewGoToAddress;

  public View viewSave;

  public View viewMapType;

  public View viewSearchLocation;

  public View viewRadar;

  public View viewVoice;

  /**
   * unbind is empty, so the fields and listeners set above stay in place after it is called.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
