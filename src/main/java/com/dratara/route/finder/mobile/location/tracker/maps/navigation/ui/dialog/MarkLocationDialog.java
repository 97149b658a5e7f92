package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.DismissDialogListener2;
import com.MarkLocationClickListener;
import com.google.android.gms.maps.model.LatLng;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.HistoryMapActivity;

import java.util.List;
import java.util.Locale;

/**
 * "Mark location" dialog of the history screen: shows the name and address of the current place
 * and, on confirm, stores it in the history (MarkLocationClickListener). The address is looked up
 * off the main thread and comes back as a "REFRESH_DIALOG_ADDRESS" broadcast with the extras
 * placeName and address, which the history screen writes into placeName/address and their views.
 */
public class MarkLocationDialog extends Dialog {
    public final HistoryMapActivity activity;
    public String placeName;
    public String address;
    public TextView placeNameView;
    public TextView addressView;

    public MarkLocationDialog(HistoryMapActivity activity) {
        super(activity, 0);
        this.activity = activity;
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_history_mark_location);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (300 * getContext().getResources().getDisplayMetrics().density);
        getWindow().setAttributes(lp);
        placeNameView = findViewById(R.id.tv_mark_place_name);
        addressView = findViewById(R.id.tv_mark_address);
        findViewById(R.id.btn_mark_confirm).setOnClickListener(new MarkLocationClickListener(activity));
        findViewById(R.id.btn_mark_cancel).setOnClickListener(new DismissDialogListener2(this));
    }

    /**
     * Shows the dialog for the place the device is at now: the previous place is cleared and the
     * address lookup starts again.
     */
    @Override
    public void show() {
        super.show();
        placeName = null;
        address = null;
        placeNameView.setText(R.string.looking_up_address);
        addressView.setText("");
        final LatLng latLng = activity.getCurrentLatLng();
        if (latLng == null) {
            Toast.makeText(activity, R.string.can_not_get_your_location, Toast.LENGTH_SHORT).show();
            return;
        }
        final Context context = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(latLng.latitude, latLng.longitude, 1);
                    if (addresses == null || addresses.isEmpty()) {
                        showLookupFailed();
                        return;
                    }
                    Address found = addresses.get(0);
                    String line = found.getAddressLine(0);
                    String name = found.getFeatureName() != null ? found.getFeatureName()
                            : found.getThoroughfare() != null ? found.getThoroughfare() : line;
                    Intent intent = new Intent("REFRESH_DIALOG_ADDRESS");
                    intent.setPackage(context.getPackageName());
                    intent.putExtra("placeName", name);
                    intent.putExtra("address", line);
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showLookupFailed();
                }
            }
        }).start();
    }

    /** Replaces the "looking up" text when the lookup fails; confirm still stores nothing. */
    private void showLookupFailed() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShowing() && placeName == null) {
                    placeNameView.setText(R.string.get_address_message_failed);
                }
            }
        });
    }
}
