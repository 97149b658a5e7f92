package com;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.dratara.route.finder.mobile.location.tracker.maps.navigation.R;
import com.dratara.route.finder.mobile.location.tracker.maps.navigation.ui.activity.CompassActivity;

/**
 * CompassSensorListener: Lắng nghe cảm biến la bàn, xử lý dữ liệu để hiển thị hướng, animation kim la bàn, xác định thiết bị có nằm ngang không.
 * Kết quả hiển thị lên UI (CompassActivity).
 */
public class CompassSensorListener implements SensorEventListener {
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    public float azimuth = 0.0f; // Hướng hiện tại
    public float previousAzimuth = 0.0f; // Hướng trước đó
    public ImageView arrowView = null; // View kim la bàn
    public float[] geomagnetic = new float[3]; // Từ trường
    public float[] gravity = new float[3]; // Trọng lực
    public final float[] inclinationMatrix = new float[16]; // Ma trận nghiêng
    public final float[] orientationAngles = new float[3]; // Góc định hướng
    public final float[] rotationMatrix = new float[16]; // Ma trận quay
    public boolean isLevel; // Thiết bị có nằm ngang không
    public int sampleCount; // Bộ đếm mẫu dữ liệu
    public CompassCallback compassHost;
    public CompassListener listener;
    public Context context;

    public CompassSensorListener(Context context, CompassListener compassListener, CompassCallback compassCallback) {
        // Khởi tạo SensorManager, lấy cảm biến gia tốc (TYPE_ACCELEROMETER=1), từ trường (TYPE_MAGNETIC_FIELD=2)
        SensorManager tmp = this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on a device without that sensor, so both sensor fields can
        // be null.
        this.accelerometer = tmp.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.listener = compassListener;
        this.compassHost = compassCallback;
        this.context = context;
    }

    /**
     * Được gọi khi có dữ liệu cảm biến thay đổi.
     */
    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Nếu là cảm biến hướng (Orientation sensor - TYPE_ORIENTATION), hiển thị toast
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            Toast.makeText(this.context, "DKM tao day", Toast.LENGTH_SHORT).show();
        }

        // Nếu là gia tốc (accelerometer), lọc thành phần trọng lực
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // This is a low-pass filter: each reading adds 3% to 97% of the old value. A steady
            // 10.0 starting from 0 gives 0.3, then 0.591, and approaches 10 over many events.
            gravity[0] = gravity[0] * 0.97f + sensorEvent.values[0] * 0.02999997f;
            gravity[1] = gravity[1] * 0.97f + sensorEvent.values[1] * 0.02999997f;
            gravity[2] = gravity[2] * 0.97f + sensorEvent.values[2] * 0.02999997f;
        }

        // Nếu là từ trường (magnetometer), lọc thành phần từ trường
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            // This is the same 97/3 filter as for gravity, applied to the magnetic field.
            geomagnetic[0] = geomagnetic[0] * 0.97f + sensorEvent.values[0] * 0.02999997f;
            geomagnetic[1] = geomagnetic[1] * 0.97f + sensorEvent.values[1] * 0.02999997f;
            geomagnetic[2] = geomagnetic[2] * 0.97f + sensorEvent.values[2] * 0.02999997f;
            // Tính độ lớn của từ trường (kết quả không được dùng)
            Math.sqrt(Math.pow((double) sensorEvent.values[0], 2.0d)
                    + Math.pow((double) sensorEvent.values[1], 2.0d)
                    + Math.pow((double) sensorEvent.values[2], 2.0d));
        }

        // Tính ma trận quay dựa trên dữ liệu trọng lực và từ trường, sau đó lấy hướng xoay
        boolean gotRotation = SensorManager.getRotationMatrix(rotationMatrix, inclinationMatrix, gravity, geomagnetic);
        // getRotationMatrix returns false when gravity is too small or lies in line with the
        // field, e.g. while both arrays still hold their initial zeros. In that case the heading
        // and the needle stay unchanged.
        if (gotRotation) {
            float[] orientationAngles1 = new float[3];
            SensorManager.getOrientation(rotationMatrix, orientationAngles1);
            // getOrientation gives azimuth in radians from -π to π. Adding 360 before the modulo
            // maps -90° to 270°, so the result lies in [0, 360).
            azimuth = (float) Math.toDegrees(orientationAngles1[0]);
            azimuth = (azimuth + 360) % 360;
            // Hiển thị tên hướng và góc azimuth lên CompassActivity
            float roundedAzimuth = Math.round(azimuth);
            // compassHost must be a CompassActivity, or this cast throws ClassCastException.
            CompassActivity activity = (CompassActivity) compassHost;
            // Chọn tên hướng theo khoảng góc
            String direction = roundedAzimuth >= 0.0f && roundedAzimuth < 23.0f || roundedAzimuth <= 360.0f && roundedAzimuth > 337.0f
                    ? activity.getString(R.string.north)
                    : roundedAzimuth >= 293.0f && roundedAzimuth <= 337.0f ? activity.getString(R.string.north_west)
                    : roundedAzimuth >= 248.0f && roundedAzimuth <= 292.0f ? activity.getString(R.string.west)
                    : roundedAzimuth >= 203.0f && roundedAzimuth <= 247.0f ? activity.getString(R.string.southwest)
                    : roundedAzimuth >= 158.0f && roundedAzimuth <= 202.0f ? activity.getString(R.string.south)
                    : roundedAzimuth >= 113.0f && roundedAzimuth <= 157.0f ? activity.getString(R.string.southeast)
                    : roundedAzimuth >= 68.0f && roundedAzimuth <= 112.0f ? activity.getString(R.string.east)
                    : roundedAzimuth >= 23.0f && roundedAzimuth <= 67.0f ? activity.getString(R.string.northeast) : null;
            // The direction comes from eight 45° sectors centered on the compass points, so 300
            // selects north_west. Rounding can yield 360, which the north test covers. For
            // example, 90 shows the east string followed by " 90°".
            activity.tvOrientation.setText(direction + " " + (int) roundedAzimuth + "\u00b0");
            // Nếu có arrowView, xoay kim la bàn bằng hiệu ứng RotateAnimation
            if (null != arrowView) {
                // The view turns by minus the heading so the drawing counter-rotates as the device
                // turns. Pivot 0.5/0.5 is the view's center.
                float delta = ((azimuth - previousAzimuth) % 360 + 540) % 360 - 180;
                RotateAnimation rotateAnimation =
                        new RotateAnimation(
                                -(azimuth - delta),
                                -azimuth,
                                Animation.RELATIVE_TO_SELF,
                                0.5f,
                                Animation.RELATIVE_TO_SELF,
                                0.5f);
                // This is stored after the animation is built, so the next animation starts where
                // this one ends.
                previousAzimuth = azimuth;
                rotateAnimation.setDuration(500); // Thời lượng animation
                rotateAnimation.setRepeatCount(0);
                // Fill-after keeps the final angle once the 500 ms end, instead of snapping back
                // to 0.
                rotateAnimation.setFillAfter(true);
                arrowView.startAnimation(rotateAnimation);
                // Nếu thiết bị nằm ngang (isLevel), tạo thêm một animation 200ms (không được chạy)
                if (isLevel) {
                    RotateAnimation rotateAnimation2 =
                            new RotateAnimation(
                                    -previousAzimuth,
                                    -azimuth,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f,
                                    Animation.RELATIVE_TO_SELF,
                                    0.5f);
                    rotateAnimation2.setDuration(200);
                    rotateAnimation2.setRepeatCount(0);
                    rotateAnimation2.setFillAfter(true);

                }
            }
        }
        // Re-map lại tọa độ theo màn hình
        SensorManager.remapCoordinateSystem(
                this.rotationMatrix, SensorManager.AXIS_X, SensorManager.AXIS_Z, this.rotationMatrix);
        // Both remaps run in this order on every event, whatever getRotationMatrix returned above.
        SensorManager.remapCoordinateSystem(
                this.rotationMatrix, SensorManager.AXIS_Y, SensorManager.AXIS_MINUS_X, this.rotationMatrix);
        // Lấy hướng xoay của thiết bị (góc pitch, roll, yaw)
        SensorManager.getOrientation(rotationMatrix, this.orientationAngles);

        // Sau hơn 50 mẫu dữ liệu mới kiểm tra mức độ nằm ngang
        if (sampleCount++ > 50) {
            // The test sees the count before the increment, so the check runs when the count
            // reaches 51, i.e. once every 52 events. This reset restarts the cycle.
            sampleCount = 0;
            // Chuyển pitch/roll về đơn vị độ rồi so sánh với ngưỡng cho phép (check thiết bị nằm ngang không)
            double d = (double) (orientationAngles[1] * 57.29578f * 1.0f);
            double d2 = (double) (orientationAngles[2] * 57.29578f * 1.0f);
            // The device counts as level only when pitch is strictly between -10° and 10° and roll
            // strictly between -105° and -70°. isLevel keeps its value between checks.
            if (d >= 10.0d || d <= -10.0d || d2 >= -70.0d || d2 <= -105.0d) {
                isLevel = false;
            } else {
                isLevel = true;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
