/*
 * Binding for MenuPlaceAdapter.ViewHolder that extends the parent holder's binding by one field:
 * the constructor binds the base fields through super and then requires save_menu as an ImageView,
 * and unbind clears that field before the base ones.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;

public class MenuPlaceAdapter$ViewHolder_ViewBinding extends PlaceAdapter$ViewHolder_ViewBinding {
    private MenuPlaceAdapter.ViewHolder target;

    @UiThread
    public MenuPlaceAdapter$ViewHolder_ViewBinding(MenuPlaceAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.mMenu = Utils.castView(Utils.findRequiredView(source, R.id.save_menu, "field 'mMenu'"), R.id.save_menu, "field 'mMenu'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenuPlaceAdapter.ViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mMenu = null;
        super.unbind();
    }
}
