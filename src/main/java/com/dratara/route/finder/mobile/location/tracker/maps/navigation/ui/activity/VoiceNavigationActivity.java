/*
 * Builds the screen's binding by hand from views found by id, then waits for a tap on the centre
 * frame to start speech input. The recognised text arrives through onSpeechResult, which opens the
 * search screen for a result. onActivityResult then turns the picked address into a launch of the
 * route screen. The two steps are tied together by REQUEST_DESTINATION and the search screen's
 * result code, so changing either side breaks the hand-off.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.AppUtil;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ActivityVoiceNavigationBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.IncludeShortAdBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.databinding.ItemCustomToolbarBlackBinding;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.enity.AddressResultBean;

/**
 * Voice navigation: a tap on the microphone starts speech input; the spoken destination is looked
 * up on the search screen, as the route screen's voice input does, where it can also be typed
 * again; the picked place opens the route screen with it as destination.
 */
public class VoiceNavigationActivity extends BaseActivity {
    // The route screen's request code for a destination searched after voice input.
    public static final int REQUEST_DESTINATION = 279;

    public ActivityVoiceNavigationBinding binding;

    @Override
    public int getMode() {
        return 3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the root's layout parameters take effect only once
        // setContentView attaches it.
        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_voice_navigation, null);
        RelativeLayout toolbar = root.findViewById(R.id.include_route_custom_toolbar);
        // The binding constructors take their views in a fixed order, and each cast must match the
        // view type in the layout, or startup fails with a ClassCastException.
        ItemCustomToolbarBlackBinding toolbarBinding = new ItemCustomToolbarBlackBinding(toolbar, toolbar,
                (ImageView) toolbar.findViewById(R.id.iv_back), (ImageView) toolbar.findViewById(R.id.iv_right_icon),
                (TextView) toolbar.findViewById(R.id.tv_title));
        ImageView rotationImage = root.findViewById(R.id.rotation_image);
        binding = new ActivityVoiceNavigationBinding(root, (FrameLayout) root.findViewById(R.id.center_frame_layout),
                (FrameLayout) root.findViewById(R.id.frame_layout), toolbarBinding, (ImageView) root.findViewById(R.id.image_view),
                rotationImage, (ConstraintLayout) root.findViewById(R.id.lay_image_rotate),
                IncludeShortAdBinding.bind(root.findViewById(R.id.layout_ad)), rotationImage);
        setContentView(root);
        AppUtil.setupToolbar(this, getString(R.string.voice_navigation));
        // On this screen, speech input starts only when the centre frame is tapped.
        binding.centerFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startVoiceRecognition();
            }
        });
    }

    /** The spoken words are searched as the destination. */
    @Override
    public void onSpeechResult(@Nullable String result) {
        // A null result means nothing usable was heard, so no search screen opens and the user can
        // tap again.
        if (result == null) {
            return;
        }
        Intent intent = new Intent(this, OSMSearchResultActivity.class);
        // The spoken words become the search screen's query under SEARCH_KEY.
        intent.putExtra("SEARCH_KEY", result);
        startActivityForResult(intent, REQUEST_DESTINATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen answers a pick with 837.
        if (requestCode == REQUEST_DESTINATION && resultCode == 837 && data != null) {
            // The pick travels as a serialized AddressResultBean under "data"; a missing extra
            // leaves this screen as it is.
            AddressResultBean destination = (AddressResultBean) data.getSerializableExtra("data");
            if (destination != null) {
                Intent intent = new Intent(this, OSMRouteActivity.class);
                intent.putExtra("isFromFindAddress", true);
                intent.putExtra("destinationFromFindAddress", destination);
                // Started without asking for a result, so this screen stays below the route screen
                // and back returns to it.
                startActivity(intent);
            }
        }
    }
}
