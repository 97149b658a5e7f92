/*
 * Binds an OSMRouteActivity to its route-finder layout and later releases it. The constructor
 * stores the activity, then resolves each required id under source and casts it into the activity
 * field of the same purpose. For fifteen clickable views it installs a debouncing listener that
 * forwards to the activity's onClickViewed, and it remembers those views in this object's public
 * fields. unbind may run only once: it sets every activity field the constructor assigned back to
 * null, then removes each remembered listener.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class OSMRouteActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity stays non-null from construction until unbind, and its null value is what
     * marks the binding as already cleared.
     */
    private OSMRouteActivity target;

    /**
     * Must run on the UI thread once the layout is inflated under source. The first id that is
     * missing or has an unexpected class throws IllegalStateException, quoting the field or method
     * it was meant for. Construction stops there, and views bound before it keep their listeners.
     */
    @UiThread
    public OSMRouteActivity_ViewBinding(final OSMRouteActivity target, View source) {
        this.target = target;
        // Reused for every clickable view: the view is cast into the activity field, remembered
        // here, and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_src, "field 'mTvSrc' and method 'onClickViewed'");

        target.mTvSrc = Utils.castView(view, R.id.tv_src, "field 'mTvSrc'", TextView.class);
        this.tvSrcView = view;
        // Every listener in this constructor routes to the single onClickViewed, which must tell
        // views apart by id. The debouncing base class ignores a click that arrives before the
        // previous debounced click has been released on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The destination field and the swap button follow the same pattern; their handles,
        // tvDesView and ivSwapView, exist so that unbind can reach them.
        view = Utils.findRequiredView(source, R.id.tv_des, "field 'mTvDes' and method 'onClickViewed'");

        target.mTvDes = Utils.castView(view, R.id.tv_des, "field 'mTvDes'", TextView.class);
        this.tvDesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_swap, "field 'mIvSwap' and method 'onClickViewed'");

        target.mIvSwap = Utils.castView(view, R.id.iv_swap, "field 'mIvSwap'", ImageView.class);
        this.ivSwapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The ids iv_route_locate and iv_route_map_type are also used by the other bindings in
        // this package. Each binding resolves them within its own source view, so the same id
        // gives a different view for each activity.
        view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mIvLocate' and method 'onClickViewed'");

        target.mIvLocate = Utils.castView(view, R.id.iv_route_locate, "field 'mIvLocate'", ImageView.class);
        this.ivLocateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // rl_panel is only assigned to the activity. Views fetched inside castView directly never
        // get a listener or a handle in this object.
        target.mRLPanel = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel, "field 'mRLPanel'"), R.id.rl_panel, "field 'mRLPanel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClickViewed'");

        target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The title, the right icon and the panel content are fields only and are not clickable.
        target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mRightIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_right_icon, "field 'mRightIcon'"), R.id.iv_right_icon, "field 'mRightIcon'", ImageView.class);
        target.mPanelContent = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel_content, "field 'mPanelContent'"), R.id.rl_panel_content, "field 'mPanelContent'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onClickViewed'");

        target.mIvRouteMapType = Utils.castView(view, R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
        this.ivRouteMapTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The drive, ride and walk icons receive no clicks. Taps for the three travel modes are
        // wired instead on the ll_choose_drive, ll_choose_ride and ll_choose_walk rows bound at
        // the end of the constructor.
        target.mIvDrive = Utils.castView(Utils.findRequiredView(source, R.id.iv_drive, "field 'mIvDrive'"), R.id.iv_drive, "field 'mIvDrive'", ImageView.class);
        target.mIvRide = Utils.castView(Utils.findRequiredView(source, R.id.iv_ride, "field 'mIvRide'"), R.id.iv_ride, "field 'mIvRide'", ImageView.class);
        target.mIvWalk = Utils.castView(Utils.findRequiredView(source, R.id.iv_walk, "field 'mIvWalk'"), R.id.iv_walk, "field 'mIvWalk'", ImageView.class);
        target.mTvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvDistance = Utils.castView(Utils.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'"), R.id.tv_distance, "field 'mTvDistance'", TextView.class);
        target.mRlRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot'"), R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        // The sliding panel is bound as a SlidingUpPanelLayout and the step list as a
        // RecyclerView; a layout that declares either with another class fails the cast.
        target.mSlidingupRouteContainer = Utils.castView(Utils.findRequiredView(source, R.id.slidingup_route_container, "field 'mSlidingupRouteContainer'"), R.id.slidingup_route_container, "field 'mSlidingupRouteContainer'", SlidingUpPanelLayout.class);
        target.mRvRouteSteps = Utils.castView(Utils.findRequiredView(source, R.id.rv_route_steps, "field 'mRvRouteSteps'"), R.id.rv_route_steps, "field 'mRvRouteSteps'", RecyclerView.class);
        // The gift icon is both clickable and kept in the activity as ivGift.
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onClickViewed'");

        target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        this.ivGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.rlPanelDown = Utils.castView(Utils.findRequiredView(source, R.id.rl_panel_down, "field 'rlPanelDown'"), R.id.rl_panel_down, "field 'rlPanelDown'", RelativeLayout.class);
        target.rlSplitList = Utils.castView(Utils.findRequiredView(source, R.id.rl_split_list, "field 'rlSplitList'"), R.id.rl_split_list, "field 'rlSplitList'", RelativeLayout.class);
        // The two voice-input buttons, for the start and for the destination, both forward to
        // onClickViewed, which must tell them apart by id.
        view = Utils.findRequiredView(source, R.id.iv_voice_input_start, "field 'ivVoiceInputStart' and method 'onClickViewed'");

        target.ivVoiceInputStart = Utils.castView(view, R.id.iv_voice_input_start, "field 'ivVoiceInputStart'", ImageView.class);
        this.ivVoiceInputStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice_input_destination, "field 'ivVoiceInputDestination' and method 'onClickViewed'");

        target.ivVoiceInputDestination = Utils.castView(view, R.id.iv_voice_input_destination, "field 'ivVoiceInputDestination'", ImageView.class);
        this.ivVoiceInputDestinationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.llRouteFinderLocation = Utils.castView(Utils.findRequiredView(source, R.id.ll_route_finder_location, "field 'llRouteFinderLocation'"), R.id.ll_route_finder_location, "field 'llRouteFinderLocation'", LinearLayout.class);
        target.llTravelWay = Utils.castView(Utils.findRequiredView(source, R.id.ll_travel_way, "field 'llTravelWay'"), R.id.ll_travel_way, "field 'llTravelWay'", LinearLayout.class);
        // The find button's id, tv_route_finder_find, differs from its field name, tvFindRouter;
        // the error message strings use the field name.
        view = Utils.findRequiredView(source, R.id.tv_route_finder_find, "field 'tvFindRouter' and method 'onClickViewed'");

        target.tvFindRouter = Utils.castView(view, R.id.tv_route_finder_find, "field 'tvFindRouter'", TextView.class);
        this.tvFindRouterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        // The ad block binds the NativeAdView container and its media view, icon, name,
        // description, button and feature image as plain fields, none of them clickable here.
        target.routeFinderBannerAds = Utils.castView(Utils.findRequiredView(source, R.id.ads_route_finder_banner, "field 'routeFinderBannerAds'"), R.id.ads_route_finder_banner, "field 'routeFinderBannerAds'", NativeAdView.class);
        target.mediaView = Utils.castView(Utils.findRequiredView(source, R.id.mv_settings_ad_mediaView, "field 'mediaView'"), R.id.mv_settings_ad_mediaView, "field 'mediaView'", MediaView.class);
        target.ivIcon = Utils.castView(Utils.findRequiredView(source, R.id.iv_settings_ad_icon, "field 'ivIcon'"), R.id.iv_settings_ad_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_ad_name, "field 'tvName'"), R.id.tv_settings_ad_name, "field 'tvName'", TextView.class);
        target.tvDescription = Utils.castView(Utils.findRequiredView(source, R.id.tv_settings_ad_describe, "field 'tvDescription'"), R.id.tv_settings_ad_describe, "field 'tvDescription'", TextView.class);
        target.button = Utils.castView(Utils.findRequiredView(source, R.id.btn_settings_ad, "field 'button'"), R.id.btn_settings_ad, "field 'button'", Button.class);
        target.ivFeature = Utils.castView(Utils.findRequiredView(source, R.id.iv_feature, "field 'ivFeature'"), R.id.iv_feature, "field 'ivFeature'", ImageView.class);
        // The ads row is the only part of the ad block with a listener; its parent,
        // rl_route_finder_ads_root, is only assigned.
        view = Utils.findRequiredView(source, R.id.rl_route_finder_ads, "field 'rlRouteFinderAds' and method 'onClickViewed'");

        target.rlRouteFinderAds = Utils.castView(view, R.id.rl_route_finder_ads, "field 'rlRouteFinderAds'", RelativeLayout.class);
        this.rlRouteFinderAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        target.rlRouteFinderAdsRoot = Utils.castView(Utils.findRequiredView(source, R.id.rl_route_finder_ads_root, "field 'rlRouteFinderAdsRoot'"), R.id.rl_route_finder_ads_root, "field 'rlRouteFinderAdsRoot'", RelativeLayout.class);
        // The last four clickable views have no activity field. The binding holds their only
        // references, and the activity sees them only as the View argument of onClickViewed.
        view = Utils.findRequiredView(source, R.id.tv_go_to_map, "method 'onClickViewed'");

        this.tvGoToMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_drive, "method 'onClickViewed'");

        this.llChooseDriveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_ride, "method 'onClickViewed'");

        this.llChooseRideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_choose_walk, "method 'onClickViewed'");

        this.llChooseWalkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewed(v);
            }
        });
    }

    /**
     * Must be called at most once: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        OSMRouteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the activity reachable for the resets below, while the cleared
        // field already marks the binding as released.
        this.target = null;

        // All thirty-five fields set in the constructor are reset here. Activity code that reads
        // them after unbind gets null.
        target.mTvSrc = null;
        target.mTvDes = null;
        target.mIvSwap = null;
        target.mIvLocate = null;
        target.mRLPanel = null;
        target.mIvBack = null;
        target.mTitle = null;
        target.mRightIcon = null;
        target.mPanelContent = null;
        target.mIvRouteMapType = null;
        target.mIvDrive = null;
        target.mIvRide = null;
        target.mIvWalk = null;
        target.mTvTime = null;
        target.mTvDistance = null;
        target.mRlRoot = null;
        target.mSlidingupRouteContainer = null;
        target.mRvRouteSteps = null;
        target.ivGift = null;
        target.rlPanelDown = null;
        target.rlSplitList = null;
        target.ivVoiceInputStart = null;
        target.ivVoiceInputDestination = null;
        target.llRouteFinderLocation = null;
        target.llTravelWay = null;
        target.tvFindRouter = null;
        target.routeFinderBannerAds = null;
        target.mediaView = null;
        target.ivIcon = null;
        target.tvName = null;
        target.tvDescription = null;
        target.button = null;
        target.ivFeature = null;
        target.rlRouteFinderAds = null;
        target.rlRouteFinderAdsRoot = null;

        // Listener removal runs after the field resets and covers all fifteen remembered views;
        // each null check skips a handle that is already cleared.
        if (this.tvSrcView != null) {
            this.tvSrcView.setOnClickListener(null);
            this.tvSrcView = null;
        }

        if (this.tvDesView != null) {
            this.tvDesView.setOnClickListener(null);
            this.tvDesView = null;
        }

        if (this.ivSwapView != null) {
            this.ivSwapView.setOnClickListener(null);
            this.ivSwapView = null;
        }

        if (this.ivLocateView != null) {
            this.ivLocateView.setOnClickListener(null);
            this.ivLocateView = null;
        }

        if (this.ivBackView != null) {
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
        }

        if (this.ivRouteMapTypeView != null) {
            this.ivRouteMapTypeView.setOnClickListener(null);
            this.ivRouteMapTypeView = null;
        }

        if (this.ivGiftView != null) {
            this.ivGiftView.setOnClickListener(null);
            this.ivGiftView = null;
        }

        if (this.ivVoiceInputStartView != null) {
            this.ivVoiceInputStartView.setOnClickListener(null);
            this.ivVoiceInputStartView = null;
        }

        if (this.ivVoiceInputDestinationView != null) {
            this.ivVoiceInputDestinationView.setOnClickListener(null);
            this.ivVoiceInputDestinationView = null;
        }

        if (this.tvFindRouterView != null) {
            this.tvFindRouterView.setOnClickListener(null);
            this.tvFindRouterView = null;
        }

        if (this.rlRouteFinderAdsView != null) {
            this.rlRouteFinderAdsView.setOnClickListener(null);
            this.rlRouteFinderAdsView = null;
        }

        // tv_go_to_map and the three travel-mode rows are detached here as well, even though they
        // were never stored in the activity.
        if (this.tvGoToMapView != null) {
            this.tvGoToMapView.setOnClickListener(null);
            this.tvGoToMapView = null;
        }

        if (this.llChooseDriveView != null) {
            this.llChooseDriveView.setOnClickListener(null);
            this.llChooseDriveView = null;
        }

        if (this.llChooseRideView != null) {
            this.llChooseRideView.setOnClickListener(null);
            this.llChooseRideView = null;
        }

        if (this.llChooseWalkView != null) {
            this.llChooseWalkView.setOnClickListener(null);
            this.llChooseWalkView = null;
        }
    }

    /**
     * There is one handle per clickable view, each set in the constructor and nulled in unbind
     * after its listener is removed.
     */
    public View ivBackView;
    public View ivGiftView;
    public View ivLocateView;
    public View ivRouteMapTypeView;
    public View ivSwapView;
    public View ivVoiceInputDestinationView;
    public View ivVoiceInputStartView;
    public View llChooseDriveView;
    public View llChooseRideView;
    public View llChooseWalkView;
    public View rlRouteFinderAdsView;
    public View tvDesView;
    public View tvFindRouterView;
    public View tvGoToMapView;
    public View tvSrcView;
}
