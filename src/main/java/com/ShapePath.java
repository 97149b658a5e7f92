package com;

/**
 * ShapePath: Đại diện cho một path (shape) trong hiệu ứng Lottie.
 * Đây là dữ liệu mô tả hình dạng, chỉ số, có thể ẩn hoặc không, và hàm tạo nội dung thực thi cho hiệu ứng.
 */
public class ShapePath implements ShapeContentFactory {

    public final String name;              // Tên hình (hoặc id)
    public final int index;                // Chỉ số
    public final ShapeModifier modifier;     // Đối tượng định nghĩa dạng shape
    public final boolean hidden;           // Path này có bị ẩn trong hiệu ứng hay không

    public ShapePath(String name, int index, ShapeModifier shapeModifier, boolean hidden) {
        this.name = name;
        this.index = index;
        this.modifier = shapeModifier;
        this.hidden = hidden;
    }

    /**
     * A new ShapeContent is built on every call, and it receives this path object itself.
     */
    @Override
    public Content toContent(LottieDrawable drawable, ShapeLayer layer) {
        // Tạo nội dung render cho path này.
        return new ShapeContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Only name and index are printed, while modifier and hidden are left out.
        return "ShapePath{" +
                "name=" + name +
                ", index=" + index +
                '}';
    }
}
