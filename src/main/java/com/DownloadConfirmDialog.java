package com;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.DialogDownloadMapBinding;

/**
 * Asks before downloading an offline map, showing its name and size. Yes calls onConfirm and
 * closes; No only closes.
 */
public class DownloadConfirmDialog extends Dialog {
    public interface DownloadConfirmCallback {
        void onConfirm();
    }

    public final DownloadConfirmCallback callback;
    public final MapBean mapBean;
    public DialogDownloadMapBinding binding;

    public DownloadConfirmDialog(Activity activity, DownloadConfirmCallback callback, MapBean mapBean) {
        super(activity);
        this.callback = callback;
        this.mapBean = mapBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogDownloadMapBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.tvHeadingDialog.setText(R.string.download_map_title);
        MapEntity map = mapBean.myMap;
        String text = map.getDisplayName(getContext());
        if (map.sizeLabel != null) {
            text = text + " (" + map.sizeLabel + ")";
        }
        binding.tvMapNameAndSize.setText(text);
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
