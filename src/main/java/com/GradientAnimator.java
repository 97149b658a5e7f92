package com;

import java.util.List;

/**
 * GradientAnimator: Hệ thống animation dùng để thay đổi hoặc chuyển đổi giữa các giá trị màu gradient theo
 * từng mốc thời điểm (keyframes)
 */
public class GradientAnimator extends BaseKeyframeAnimation<GradientColor, GradientColor> {

    /**
     * Khởi tạo lớp animation gradient với danh sách các keyframe.
     * Dùng list các đối tượng Keyframe chứa GradientColor
     */
    public GradientAnimator(List<Keyframe<GradientColor>> list) {
        super(list);
    }

    /**
     * trả về đối tượng GradientKeyframeInterpolator dùng các keyframe hiện tại
     * Dùng interpolator này để tính toán màu giữa các mốc keyframe.
     */
    @Override
    public KeyframeAnimation<GradientColor, GradientColor> createInterpolator() {
        // Each call builds a new interpolator with its own result buffer sized from the first
        // keyframe, so the keyframe list must not be empty.
        return new GradientKeyframeInterpolator(keyframes);
    }
}
