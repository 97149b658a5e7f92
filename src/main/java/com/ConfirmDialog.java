/*
 * Delete-confirmation dialog for offline maps: the constructors keep the action and an optional
 * map name, and onCreate inflates the bound layout, picks the message text and wires the three
 * buttons.
 */
package com;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.DialogDeleteMapBinding;

/**
 * Asks before deleting offline maps: one map when a name is given, else every downloaded map.
 * Yes runs onConfirm and closes; No and Cancel only close.
 */
public class ConfirmDialog extends Dialog {
    public final Runnable onConfirm;
    public final String mapName;
    public DialogDeleteMapBinding binding;

    public ConfirmDialog(Activity activity, Runnable onConfirm) {
        // A null map name makes onCreate show the delete-all message.
        this(activity, onConfirm, null);
    }

    public ConfirmDialog(Activity activity, Runnable onConfirm, String mapName) {
        super(activity);
        this.onConfirm = onConfirm;
        this.mapName = mapName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogDeleteMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            // A transparent window background leaves only the layout's own drawing visible,
            // without the default dialog frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        TextView message = binding.getRoot().findViewById(R.id.textView2);
        // With no name the all-maps text is shown; otherwise the map's display name from MapEntity
        // fills the single-map message.
        message.setText(mapName == null
                ? getContext().getString(R.string.delete_all_maps_message)
                : getContext().getString(R.string.delete_map_message,
                        MapEntity.getDisplayName(getContext(), mapName)));
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before onConfirm runs; with a null action Yes only closes it.
                dismiss();
                if (onConfirm != null) {
                    onConfirm.run();
                }
            }
        });
        // No and Cancel share this one listener, which only dismisses.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        binding.btnNo.setOnClickListener(close);
        binding.btnCancel.setOnClickListener(close);
    }
}
