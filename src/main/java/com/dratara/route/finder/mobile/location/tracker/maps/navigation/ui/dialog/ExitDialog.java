/*
 * Declares a dialog with one bound MediaView field. The protected constructor limits creation to
 * this package and to subclasses, and passes the context straight to Dialog.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.app.Dialog;
import android.content.Context;

import butterknife.BindView;

import com.google.android.gms.ads.nativead.MediaView;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

/**
 * Holds the ad media view its binding looks up.
 */
public class ExitDialog extends Dialog {

    @BindView(R.id.mv_settings_ad_mediaView)
    public MediaView mediaView;

    protected ExitDialog(Context context) {
        super(context);
    }
}
