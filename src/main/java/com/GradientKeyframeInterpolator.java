package com;

import java.util.List;

public class GradientKeyframeInterpolator extends KeyframeAnimationBase {
    public final GradientColor gradientResult;

    /**
     * Khởi tạo gradient keyframe interpolator.
     *
     * @param list Danh sách các Keyframe chứa GradientColor
     */
    public GradientKeyframeInterpolator(List<Keyframe<GradientColor>> list) {
        super(list);

        // Xác định số lượng màu của gradient đầu tiên (hoặc 0 nếu null)
        int gradientLength = 0;
        // The list must not be empty. The result buffer is sized from the first keyframe's start
        // value, and a null start gives a zero-length buffer.
        GradientColor firstGradient = list.get(0).startValue;
        if (firstGradient != null) {
            gradientLength = firstGradient.colors.length;
        }

        // Khởi tạo gradientResult để dùng lại khi nội suy
        this.gradientResult =
                new GradientColor(new float[gradientLength], new int[gradientLength]);
    }

    @Override
    public Object interpolate(Keyframe keyframe, float progress) {
        GradientColor startGradient = (GradientColor) keyframe.startValue;
        GradientColor endGradient = (GradientColor) keyframe.endValue;
        // No keyframe may hold more colors than that first gradient, since every color is written
        // into the shared buffer.
        if (startGradient.colors.length != endGradient.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary ("
                    + startGradient.colors.length + " vs " + endGradient.colors.length + ")");
        }
        // Nội suy từng vị trí và màu giữa hai gradient
        for (int index = 0; index < startGradient.colors.length; index++) {
            // For example, positions 0.2 and 0.6 at progress 0.5 give 0.4.
            gradientResult.positions[index] = InterpolationUtils.lerp(startGradient.positions[index], endGradient.positions[index], progress);
            gradientResult.colors[index] = AppUtils.interpolateColor(progress, startGradient.colors[index], endGradient.colors[index]);
        }

        // The same object is returned on every call and overwritten by the next one, so copy it to
        // keep a value.
        return gradientResult;
    }
}
