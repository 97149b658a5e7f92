/*
 * Connects OSMFindAddressActivity's view fields and its onViewClicked handler to the views under a
 * layout root. For each id, the constructor finds the view in source and casts it into the
 * matching field. For the eight clickable ids it also keeps the view here and attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by clearing the
 * fields and listeners, and it may run only once.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class OSMFindAddressActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as meaning the bindings are
     * already cleared.
     */
    private OSMFindAddressActivity target;

    /**
     * The clickable views are kept in these fields only so that unbind can detach their listeners
     * later.
     */
    public View locateView;

    public View copyView;

    public View mapTypeView;

    public View saveView;

    public View goToAddressView;

    public View backView;

    public View speechInputView;

    public View searchBarView;

    /**
     * findRequiredView fails if an id is missing from source, and castView fails if the view is of
     * a different type. Each description string names the field or method involved, so the error
     * points to it.
     */
    @UiThread
    public OSMFindAddressActivity_ViewBinding(final OSMFindAddressActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_route_locate, "field 'mLocate' and method 'onViewClicked'");
        target.mLocate = Utils.castView(view,R.id.iv_route_locate, "field 'mLocate'", ImageView.class);
        locateView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a fast double tap does not run onViewClicked twice.
        locateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_copy, "field 'mIvCopy' and method 'onViewClicked'");
        target.mIvCopy = Utils.castView(view,R.id.iv_copy, "field 'mIvCopy'", ImageView.class);
        copyView = view;
        copyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are only assigned to fields and get no click listener.
        target.mTvName = Utils.castView(Utils.findRequiredView(source, R.id.tv_name, "field 'mTvName'"),R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvAddress = Utils.castView(Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"),R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_route_map_type, "field 'mIvRouteMapType' and method 'onViewClicked'");
        target.mIvRouteMapType = Utils.castView(view,R.id.iv_route_map_type, "field 'mIvRouteMapType'", ImageView.class);
        mapTypeView = view;
        mapTypeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootView = Utils.castView(Utils.findRequiredView(source, R.id.layout, "field 'mRootView'"),R.id.layout, "field 'mRootView'", RelativeLayout.class);
        target.ivGift = Utils.castView(Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift'"),R.id.iv_gift, "field 'ivGift'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClicked'");
        target.mIvSave = Utils.castView(view,R.id.iv_save, "field 'mIvSave'", ImageView.class);
        saveView = view;
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
		view = Utils.findRequiredView(source, R.id.rl_go_to_address, "field 'mRlGoToAddress' and method 'onViewClicked'");
        target.mRlGoToAddress = Utils.castView(view,R.id.rl_go_to_address, "field 'mRlGoToAddress'", RelativeLayout.class);
        goToAddressView = view;
        goToAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mBtnGoHint = Utils.castView(Utils.findRequiredView(source, R.id.btnGoHint, "field 'mBtnGoHint'"),R.id.btnGoHint, "field 'mBtnGoHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.speechInput, "field 'mSpeechInput' and method 'onViewClicked'");
        target.mSpeechInput = Utils.castView(view,R.id.speechInput, "field 'mSpeechInput'", ImageView.class);
		speechInputView = view;
		speechInputView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Back and the search bar have no field in the activity; they are found only to attach
        // click handling.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_search_bar, "method 'onViewClicked'");
        searchBarView = view;
        searchBarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Calling it a second time throws IllegalStateException, because target is nulled before
     * anything else is cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        OSMFindAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLocate = null;
        target.mIvCopy = null;
        target.mTvName = null;
        target.mTvAddress = null;
        target.mIvRouteMapType = null;
        target.mRootView = null;
        target.ivGift = null;
        target.mIvSave = null;
        target.mRlGoToAddress = null;
        target.mBtnGoHint = null;
		target.mSpeechInput = null;

        // Removing each listener drops the view's reference, through the anonymous listener, to
        // the activity so it is no longer held after unbinding.
        locateView.setOnClickListener(null);
        locateView = null;
        copyView.setOnClickListener(null);
        copyView = null;
        mapTypeView.setOnClickListener(null);
        mapTypeView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        goToAddressView.setOnClickListener(null);
        goToAddressView = null;
		backView.setOnClickListener(null);
		backView = null;
		speechInputView.setOnClickListener(null);
		speechInputView = null;
		searchBarView.setOnClickListener(null);
		searchBarView = null;

    }
}
