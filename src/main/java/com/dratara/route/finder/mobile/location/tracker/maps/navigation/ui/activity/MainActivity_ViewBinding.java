/*
 * Binds MainActivity's views from a source view: plain fields are looked up and cast, and
 * clickable views get a DebouncingOnClickListener that calls one of the activity's handlers. Each
 * clickable view is also stored in a field of this binding so unbind can clear its listener. The
 * share, feedback, policy, more-apps and sliding-menu views have their own handlers, space_other
 * calls the no-argument onViewClicked, and the rest call onViewClicked(View), which receives the
 * clicked view to tell them apart. All lookups use findRequiredView, so a layout missing any of
 * these ids fails at bind time.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * This and the next thirteen fields hold the fourteen views that get listeners; unbind reads all
   * fourteen.
   */
  public View mLlShareView;

  public View mLlFeedbackView;

  public View mLlPolicyView;

  public View mLlMoreAppView;

  public View mSpaceOtherView;

  public View mClOurAppAdView;

  public View mRadarMask1View;

  public View mRadarMask2View;

  public View mRl0View;

  public View mRl1View;

  public View mRl4View;

  public View mVoiceNavigationView;

  public View mAdNumberLocatorView;

  public View mMainSlidingMenuView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.mDrawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'"), R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMainTopTarget = Utils.castView(Utils.findRequiredView(source, R.id.main_top_target, "field 'mMainTopTarget'"), R.id.main_top_target, "field 'mMainTopTarget'", ConstraintLayout.class);
    // view is reused for each clickable lookup; the same object goes to the target's field where
    // there is one, to this binding's field, and gets the listener.
    View view;
    // The description names both the field and the method, for the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onMLlShareClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    mLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onMLlFeedbackClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    mLlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlFeedbackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'mLlPolicy' and method 'onMLlPolicyClicked'");
    target.mLlPolicy = Utils.castView(view, R.id.ll_policy, "field 'mLlPolicy'", LinearLayout.class);
    mLlPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_app, "field 'mLlMoreApp' and method 'onMLlMoreAppClicked'");
    target.mLlMoreApp = Utils.castView(view, R.id.ll_more_app, "field 'mLlMoreApp'", LinearLayout.class);
    mLlMoreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLlMoreAppClicked();
      }
    });
    // space_other calls the no-argument onViewClicked, while cl_our_app_ad below calls
    // onViewClicked(v); the two overloads are separate methods.
    view = Utils.findRequiredView(source, R.id.space_other, "field 'mSpaceOther' and method 'onViewClicked'");
    // Assigned without a cast because the field is a plain View.
    target.mSpaceOther = view;
    mSpaceOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_our_app_ad, "field 'mClOurAppAd' and method 'onViewClicked'");
    target.mClOurAppAd = Utils.castView(view, R.id.cl_our_app_ad, "field 'mClOurAppAd'", ConstraintLayout.class);
    mClOurAppAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ad views get no listeners and are not recorded in this binding, so unbind leaves them
    // untouched.
    target.mGpsNavigationAdMediaView = Utils.castView(Utils.findRequiredView(source, R.id.mv_settings_ad_mediaView, "field 'mGpsNavigationAdMediaView'"), R.id.mv_settings_ad_mediaView, "field 'mGpsNavigationAdMediaView'", MediaView.class);
    target.mIconGpsNavigationAd = Utils.castView(Utils.findRequiredView(source, R.id.iv_settings_ad_icon, "field 'mIconGpsNavigationAd'"), R.id.iv_settings_ad_icon, "field 'mIconGpsNavigationAd'", ImageView.class);
    target.mGsNavigationAdName = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_ad_name, "field 'mGsNavigationAdName'"), R.id.tv_settings_ad_name, "field 'mGsNavigationAdName'", TextView.class);
    target.mGsNavigationAdDescribe = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_ad_describe, "field 'mGsNavigationAdDescribe'"), R.id.tv_settings_ad_describe, "field 'mGsNavigationAdDescribe'", TextView.class);
    target.mBtnGpsNavigationAd = Utils.castView(Utils.findRequiredView(source, R.id.btn_settings_ad, "field 'mBtnGpsNavigationAd'"), R.id.btn_settings_ad, "field 'mBtnGpsNavigationAd'", Button.class);
    target.nativeAdFirst = Utils.castView(Utils.findRequiredView(source, R.id.native_ad_first, "field 'nativeAdFirst'"), R.id.native_ad_first, "field 'nativeAdFirst'", NativeAdView.class);
    // Kept as a plain View with no cast.
    target.adArea = Utils.findRequiredView(source, R.id.adArea, "field 'adArea'");
    target.ivQuestionnaire = Utils.castView(Utils.findRequiredView(source, R.id.iv_questionnaire, "field 'ivQuestionnaire'"), R.id.iv_questionnaire, "field 'ivQuestionnaire'", ImageView.class);
    // radarMask1 and radarMask2 share onViewClicked(View) with cl_our_app_ad, rl0, rl1, rl4,
    // voiceNavigation and adNumberLocator; the handler receives v to tell them apart.
    view = Utils.findRequiredView(source, R.id.radar_mask1, "field 'radarMask1' and method 'onViewClicked'");
    target.radarMask1 = view;
    mRadarMask1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radar_mask2, "field 'radarMask2' and method 'onViewClicked'");
    target.radarMask2 = view;
    mRadarMask2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvName'"), R.id.tv_title, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.button = Utils.castView(Utils.findRequiredView(source, R.id.bt_download, "field 'button'"), R.id.bt_download, "field 'button'", Button.class);
    // rl0, rl1 and rl4 have no field in the target, so this binding's field is the only reference
    // kept to each.
    view = Utils.findRequiredView(source, R.id.rl0, "method 'onViewClicked'");
    mRl0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl1, "method 'onViewClicked'");
    mRl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "method 'onViewClicked'");
    mRl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceNavigation, "method 'onViewClicked'");
    mVoiceNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.adNumberLocator, "method 'onViewClicked'");
    mAdNumberLocatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // sliding_click takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.main_sliding_menu, "method 'sliding_click'");
    mMainSlidingMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sliding_click();
      }
    });
  }

  /**
   * Detaches the click handlers this binding attached; the target's view fields stay as they are.
   */
  @Override
  public void unbind() {
    // Order does not matter; the fields are not nulled afterwards, so a second call just sets null
    // listeners again.
    View[] views = {mLlShareView, mLlFeedbackView, mLlPolicyView, mLlMoreAppView, mSpaceOtherView, mClOurAppAdView,
        mRadarMask1View, mRadarMask2View, mRl0View, mRl1View, mRl4View, mVoiceNavigationView, mAdNumberLocatorView,
        mMainSlidingMenuView};
    for (View view : views) {
      // Skips any entry that was never assigned.
      if (view != null) {
        view.setOnClickListener(null);
      }
    }
  }
}
