/*
 * Shows a centered dialog for choosing among typical, satellite and terrain map styles. The
 * constructor sets up a titleless, transparent window. onCreate inflates and binds the layout,
 * sizes it, attaches one click listener per style row, and highlights the row that matches the
 * shared MapConstants.mapType. In each call made here, updateMapTypeViews marks one icon as
 * selected and gives its label the highlight color, leaving the other two plain.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.TypicalClickListener;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.MapConstants;
import com.SatelliteClickListener;
import com.TerrainClickListener;

public class CustomDialog extends Dialog {

    public Context context;

    public CustomDialog(@NonNull Context context) {
        super(context, 0);
        this.context = context;
        // requestFeature must run before any content is set, so it belongs here in the constructor
        // rather than in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    @BindView(R.id.rl_map_satellite)
    public RelativeLayout mRlMapSatellite;
    @BindView(R.id.rl_map_typical)
    public RelativeLayout mRlMapTypical;
    @BindView(R.id.rl_map_terrian)
    public RelativeLayout mRlMapTerrian;

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        @SuppressLint("InflateParams") View inflate = inflater.inflate(R.layout.dialog_map_types, null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The size is fixed at 300 by 156 dp: at density 2.0 the window is 600 by 312 pixels. The
        // int cast drops any fraction.
        lp.width = (int) (300 * context.getResources().getDisplayMetrics().density);
        lp.height = (int) (156 * context.getResources().getDisplayMetrics().density);
        getWindow().setAttributes(lp);
        findViewById(R.id.rl_map_satellite).setOnClickListener(new SatelliteClickListener(this));
        findViewById(R.id.rl_map_terrian).setOnClickListener(new TerrainClickListener(this));
        findViewById(R.id.rl_map_typical).setOnClickListener(new TypicalClickListener(this));

        // By the icon each case selects, 1 is typical, 2 is satellite and 3 is terrain. Any other
        // value leaves the layout's default state.
        switch (MapConstants.mapType) {
            case 1:
                updateMapTypeViews(true, false, false, "#4a83f7", "#272727", "#272727");

                break;
            case 2:
                updateMapTypeViews(false, true, false, "#272727", "#4a83f7", "#272727");

                break;
            case 3:
                updateMapTypeViews(false, false, true, "#272727", "#272727", "#4a83f7");
                break;
        }
    }


    /**
     * Arguments come in the order typical, satellite, terrain. Each color string must be in a
     * format Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    public final void updateMapTypeViews(boolean typicalSelected, boolean satelliteSelected, boolean terrainSelected, String typicalTextColor, String satelliteTextColor, String terrainTextColor) {
        ((ImageView) findViewById(R.id.iv_map_typical)).setSelected(typicalSelected);
        ((ImageView) findViewById(R.id.iv_map_satellite)).setSelected(satelliteSelected);
        ((ImageView) findViewById(R.id.iv_map_terrian)).setSelected(terrainSelected);
        ((TextView) findViewById(R.id.tv_map_typical)).setTextColor(Color.parseColor(typicalTextColor));
        ((TextView) findViewById(R.id.tv_map_satellite)).setTextColor(Color.parseColor(satelliteTextColor));
        ((TextView) findViewById(R.id.tv_map_terrian)).setTextColor(Color.parseColor(terrainTextColor));
    }
}
