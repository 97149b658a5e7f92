package com;

import android.content.Context;
import android.graphics.Typeface;

import androidx.collection.SimpleArrayMap;

/**
 * FontCache: Cache quản lý Typeface (Font）
 * Dùng để load font từ asset, tránh load lặp lại
 */
public class FontCache {
    // Map lưu cache Typeface
    public static final SimpleArrayMap<String, Typeface> typefaces = new SimpleArrayMap<>();

    /**
     * Load Typeface từ file trong assets/fonts theo fileName
     * @param context The context.
     * @param fileName The file name in assets/fonts to load from.
     * @return Typeface (nếu có), hoặc cache cũ (nếu đã load), hoặc null nếu lỗi.
     */
    public static Typeface loadTypeface(Context context, String fileName) {
        // The map is not thread-safe, so the lookup, the load and the put share one lock. Two
        // threads therefore never create the same font twice.
        synchronized (typefaces) {
            // Nếu đã cache thì trả về ngay
            if (!typefaces.containsKey(fileName)) {
                // A failed load is not cached, so the next call for that name reads the asset
                // again. "a.ttf" is read from "fonts/a.ttf".
                try {
                    // Tạo Typeface từ file asset
                    Typeface typeface = Typeface.createFromAsset(context.getAssets(), String.format("fonts/%s", fileName));
                    // Lưu vào cache
                    typefaces.put(fileName, typeface);
                } catch (RuntimeException e) {
                    // Nếu lỗi, trả về null
                    return null;
                }
            }
            return typefaces.get(fileName);
        }
    }
}
