/*
 * Wires the view fields of OSMSearchResultActivity to the views of its layout and sends taps on
 * the seven clickable views to its onViewClicked. The constructor finds each required view in
 * source, casts it to the field's type and assigns it to the target. For each clickable view it
 * also attaches a debouncing click listener and keeps the view in a field of its own. The views
 * ll_select_on_map and ll_my_location are kept only for their listeners and fill no activity
 * field. unbind undoes all of this and drops the target, so a second call fails.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class OSMSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private OSMSearchResultActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  public View backClickView;

  public View searchClickView;

  public View voiceClickView;

  public View clearClickView;

  public View divideClickView;

  public View selectOnMapView;

  public View myLocationView;

  @UiThread
  public OSMSearchResultActivity_ViewBinding(final OSMSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the failure message when the view is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.iv_back, "field 'mBack'", ImageView.class);
    backClickView = view;
    // Rapid repeated taps are filtered by DebouncingOnClickListener before onViewClicked sees
    // them. onViewClicked then chooses the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step, and no extra reference to them
    // is kept.
    target.mSearchIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_icon, "field 'mSearchIcon'"), R.id.iv_search_icon, "field 'mSearchIcon'", ImageView.class);
    target.mSearchText = Utils.castView(Utils.findRequiredView(source, R.id.iv_search_text, "field 'mSearchText'"), R.id.iv_search_text, "field 'mSearchText'", EditText.class);
    target.mIvClose = Utils.castView(Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'"), R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mSearchBar = Utils.castView(Utils.findRequiredView(source, R.id.rl_search_bar, "field 'mSearchBar'"), R.id.rl_search_bar, "field 'mSearchBar'", RelativeLayout.class);
    target.mRvSearchHint = Utils.castView(Utils.findRequiredView(source, R.id.rv_search_hint, "field 'mRvSearchHint'"), R.id.rv_search_hint, "field 'mRvSearchHint'", RecyclerView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progressbar, "field 'mProgressBar'"), R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mRlRootRelativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.rl_root_relativeLayout, "field 'mRlRootRelativeLayout'"), R.id.rl_root_relativeLayout, "field 'mRlRootRelativeLayout'", ConstraintLayout.class);
    target.mLlContent = Utils.castView(Utils.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mGpsNavigationAdMediaView = Utils.castView(Utils.findRequiredView(source, R.id.mv_settings_ad_mediaView, "field 'mGpsNavigationAdMediaView'"), R.id.mv_settings_ad_mediaView, "field 'mGpsNavigationAdMediaView'", MediaView.class);
    target.mIconGpsNavigationAd = Utils.castView(Utils.findRequiredView(source, R.id.iv_settings_ad_icon, "field 'mIconGpsNavigationAd'"), R.id.iv_settings_ad_icon, "field 'mIconGpsNavigationAd'", ImageView.class);
    target.mGsNavigationAdName = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_ad_name, "field 'mGsNavigationAdName'"), R.id.tv_settings_ad_name, "field 'mGsNavigationAdName'", TextView.class);
    target.mGsNavigationAdDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_ad_describe, "field 'mGsNavigationAdDescribe'"), R.id.tv_settings_ad_describe, "field 'mGsNavigationAdDescribe'", TextView.class);
    target.mBtnGpsNavigationAd = Utils.castView(Utils.findRequiredView(source, R.id.btn_settings_ad, "field 'mBtnGpsNavigationAd'"), R.id.btn_settings_ad, "field 'mBtnGpsNavigationAd'", Button.class);
    // nativeAdFirst is the root that the activity later binds its nativeAd holder to.
    target.nativeAdFirst = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_first, "field 'nativeAdFirst'"), R.id.native_ad_first, "field 'nativeAdFirst'", NativeAdView.class);
    view = Utils.findRequiredView(source, R.id.ic_normal_voice_input, "field 'imageViewVoiceInput' and method 'onViewClicked'");
    target.imageViewVoiceInput = Utils.castView(view, R.id.ic_normal_voice_input, "field 'imageViewVoiceInput'", ImageView.class);
    voiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear_input, "field 'imageViewClearInput' and method 'onViewClicked'");
    target.imageViewClearInput = Utils.castView(view, R.id.btn_clear_input, "field 'imageViewClearInput'", ImageView.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_input_divide, "field 'imageViewInputDivide' and method 'onViewClicked'");
    target.imageViewInputDivide = Utils.castView(view, R.id.ic_input_divide, "field 'imageViewInputDivide'", ImageView.class);
    divideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'buttonSearch' and method 'onViewClicked'");
    target.buttonSearch = Utils.castView(view, R.id.btn_search, "field 'buttonSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for clicks. The activity has no field for this view or for ll_my_location below.
    view = Utils.findRequiredView(source, R.id.ll_select_on_map, "method 'onViewClicked'");
    selectOnMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_location, "method 'onViewClicked'");
    myLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OSMSearchResultActivity target = this.target;
    // A second unbind throws IllegalStateException because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it no longer refers to the views after unbind.
    target.mBack = null;
    target.mSearchIcon = null;
    target.mSearchText = null;
    target.mIvClose = null;
    target.mSearchBar = null;
    target.mRvSearchHint = null;
    target.mProgressBar = null;
    target.mRlRootRelativeLayout = null;
    target.mLlContent = null;
    target.mGpsNavigationAdMediaView = null;
    target.mIconGpsNavigationAd = null;
    target.mGsNavigationAdName = null;
    target.mGsNavigationAdDescribe = null;
    target.mBtnGpsNavigationAd = null;
    target.nativeAdFirst = null;
    target.imageViewVoiceInput = null;
    target.imageViewClearInput = null;
    target.imageViewInputDivide = null;
    target.buttonSearch = null;

    // Each stored view loses its listener, so later taps no longer call into the activity, and the
    // reference itself is dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    voiceClickView.setOnClickListener(null);
    voiceClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    divideClickView.setOnClickListener(null);
    divideClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    selectOnMapView.setOnClickListener(null);
    selectOnMapView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
