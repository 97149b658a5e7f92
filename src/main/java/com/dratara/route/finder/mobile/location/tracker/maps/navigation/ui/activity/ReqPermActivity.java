/*
 * Asks for the fine-location permission before the app goes on to SplashActivity. onCreate
 * inflates the layout, underlines the privacy-policy text and attaches click listeners to it and
 * to the grant icon. Whenever the activity resumes with the permission already held, it moves
 * straight on. After a permission request, the result is passed to the superclass and to
 * PermissionUtils, and both EasyPermissions callbacks end in navigateToSplash, so a denial still
 * leads on to the splash screen.
 */
package com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.PermissionRequestClickListener;
import com.PrivacyLinkClickListener;
import com.PermissionUtils;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.base.BaseActivity;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ReqPermActivity  extends BaseActivity
    implements EasyPermissions.PermissionCallbacks {

  public ImageView grantIcon;
  public TextView permContactText;
  public TextView privacyText;
  /**
   * Set true in onCreate and cleared at the end of every onResume, so it stays true only between
   * creation and the first resume.
   */
  public boolean waitingForPermission;
  /**
   * Static and shared by the onResume check and by hideContactTextIfGranted; index 0 is the entry
   * whose grant hides the contact text.
   */
  public static String[] permissions = {
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  @Override
  public void onPermissionsGranted(int requestCode, List<String> perms) {
    navigateToSplash();
  }

  @Override
  public void onPermissionsDenied(int requestCode, List<String> perms) {
    // Updates the text before the activity finishes, matching what onRequestPermissionsResult does
    // first.
    hideContactTextIfGranted();
    navigateToSplash();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_req_perm);
    ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
    // The first child of android.R.id.content is the root view inflated from activity_req_perm.
    applyMode(contentView.getChildAt(0));
    permContactText = findViewById(R.id.tvPermContact);
    grantIcon=findViewById(R.id.ivGrant);
    TextView tvLink1 = findViewById(R.id.tvLink1);
    TextView tvLink2 = findViewById(R.id.tvLink2);
    privacyText=findViewById(R.id.tvPrivacy);
    privacyText.setText(R.string.privacy_policy);
    privacyText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    privacyText.getPaint().setAntiAlias(true);
    waitingForPermission=true;
    privacyText.setOnClickListener(new PrivacyLinkClickListener(this));
    grantIcon.setOnClickListener(new PermissionRequestClickListener(this));
  }

  @Override
  public void onRequestPermissionsResult(
      int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Runs before the result is forwarded, so the contact text reflects the grant whatever the
    // later handling does.
    hideContactTextIfGranted();
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Covers returning from system settings after a grant: the activity leaves at once without a
    // new request.
    if (PermissionUtils.hasPermissions(this, permissions)) {
      navigateToSplash();
    }
    waitingForPermission=false;
  }

  public final void navigateToSplash() {
    Intent intent = new Intent(this, SplashActivity.class);
    startActivity(intent);
    // finish removes this activity from the back stack, so Back from the splash screen does not
    // return here.
    finish();
  }

  public final void hideContactTextIfGranted() {
    // Checks every entry, but only a grant of the entry at index 0 hides permContactText. With the
    // one-entry array, a granted fine-location permission hides it.
    for (int i = 0; i < permissions.length; i++) {
      if (ContextCompat.checkSelfPermission(
          this, permissions[i])
          == PackageManager.PERMISSION_GRANTED
      ) {
        if (i==0) {
          permContactText.setVisibility(View.GONE);
        }
      }
    }
  }

  @Override
  public int getMode() {
    return 0;
  }

}
