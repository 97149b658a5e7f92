/*
 * Shares a picture of the footprint map when a view is clicked. The map snapshot and the share
 * panel are drawn together into one image, saved as a PNG under the app's external files directory
 * and offered through a system share chooser. The listener writes its results into the activity's
 * fields footprintBitmap, filePath and outputStream. A RemoteException from the snapshot request
 * is rethrown as an unchecked exception.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.RemoteException;
import android.view.View;
import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.MyFootprintMapActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class MapShareClickListener implements View.OnClickListener {
    public final MyFootprintMapActivity activity;

    public MapShareClickListener(MyFootprintMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that AppUtil reports as double clicks are dropped, so repeated taps do not start
        // several snapshots.
        if (!AppUtil.isDoubleClick()) {
            // Draws the rounded map snapshot under the share panel, saves it as PNG and shares it.
            MapController.FeatureDescriptor callback = new MapController.FeatureDescriptor() {
                @Override
                public void onBitmapReady(Bitmap bitmap) {
                    try {
                        View mRlForShare = activity.mRlForShare;
                        // The drawing cache has to be on before getDrawingCache below can return
                        // the panel's current pixels.
                        mRlForShare.setDrawingCacheEnabled(true);
                        // The corner radius scales with screen density: at density 2.0 it is 30
                        // pixels.
                        int radius = (int) (activity.context.getResources().getDisplayMetrics().density * 15f);
                        Bitmap bitmap1 = AppUtil.roundCorners(
                                mRlForShare.getDrawingCache(),
                                radius,
                                12
                        );
                        // The output image takes the panel bitmap's size and config, so any part
                        // of the map outside that area is cut off.
                        activity.footprintBitmap = Bitmap.createBitmap(
                                bitmap1.getWidth(),
                                bitmap1.getHeight(),
                                bitmap1.getConfig()
                        );
                        Canvas canvas = new Canvas(activity.footprintBitmap);
                        Bitmap bitmap2 = AppUtil.roundCorners(bitmap, radius, 3);
                        // The map is drawn first and the panel over it, so the panel stays visible
                        // on top of the map.
                        canvas.drawBitmap(bitmap2, new Matrix(), null);
                        canvas.drawBitmap(bitmap1, 0, 0, null);
                        // A millisecond timestamp in the name keeps each screenshot from
                        // overwriting an earlier one.
                        activity.filePath = activity.context.getExternalFilesDir(null).getPath()
                                + File.separator
                                + "/MapScreenShot"
                                + System.currentTimeMillis()
                                + ".png";
                        activity.outputStream = new FileOutputStream(activity.filePath);
                        // PNG is lossless, so the quality value 90 has no effect on the output.
                        activity.footprintBitmap.compress(
                                Bitmap.CompressFormat.PNG,
                                90,
                                activity.outputStream
                        );
                        Uri uri = Uri.fromFile(new File(activity.filePath));
                        Context activityContext = activity.context;
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        intent.setType("image/*");
                        activityContext.startActivity(
                                Intent.createChooser(intent, activityContext.getString(R.string.share))
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(activity.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            };
            MapController googleMap = activity.googleMap;
            // Fails with NullPointerException before the snapshot request if the activity has no
            // map yet.
            Objects.requireNonNull(googleMap);
            try {
                // The wrapper hands the finished snapshot to the callback above.
                googleMap.delegate.snapshot(new SnapshotReadyCallbackWrapper(callback), null);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
    }
}
