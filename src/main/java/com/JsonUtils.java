/*
 * Reads colors, points and floats from the streaming JSON reader InputStreamSource. It accepts the
 * different shapes a value can take: a bare number, an array, or an object with x and y keys. Each
 * reader consumes the tokens of its own value, so the caller's reader is left at the next value.
 * readPoints depends on readPoint leaving an inner array open for readPoints to close.
 */
package com;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    /**
     * The order of the names fixes the indices that readPoint switches on: 0 for x and 1 for y.
     */
    public static final InputStreamSource.Options XY_NAMES = InputStreamSource.Options.of("x", "y");

    @ColorInt
    public static int readColor(InputStreamSource reader) throws IOException {
        reader.beginArray();

        // Channels arrive as fractions from 0 to 1, so [1, 0.5, 0] gives r 255, g 127 after
        // truncation, and b 0.
        int r = (int) (255 * reader.nextDouble());
        int g = (int) (255 * reader.nextDouble());
        int b = (int) (255 * reader.nextDouble());

        // Any fourth or later element is skipped, so the resulting alpha is always 255.
        while (reader.hasNext()) {
            reader.skipValue();
        }

        reader.endArray();
        return Color.argb(255, r, g, b);
    }

    public static PointF readPoint(InputStreamSource reader, float scale) throws IOException {
        switch (reader.peek()) {
            case BEGIN_ARRAY:
                reader.beginArray();
                float x = (float) reader.nextDouble();
                float y = (float) reader.nextDouble();
                while (reader.peek() != InputStreamSource.Token.END_ARRAY) {
                    reader.skipValue();
                }
                reader.endArray();
                // Both coordinates are multiplied by scale, so [10, 20] with scale 2 gives (20,
                // 40).
                return new PointF(x * scale, y * scale);
            case BEGIN_OBJECT:
                reader.beginObject();
                // A missing x or y key leaves that coordinate at 0.
                float xi = 0;
                float yi = 0;
                while (reader.hasNext()) {
                    switch (reader.selectName(XY_NAMES)) {
                        case 0:
                            xi = readFloat(reader);
                            break;
                        case 1:
                            yi = readFloat(reader);
                            break;
                        default:
                            reader.skipName();
                            reader.skipValue();
                    }
                }
                reader.endObject();
                return new PointF(xi * scale, yi * scale);
            // This case is reached when the caller has already opened the array: two numbers are
            // read and the rest skipped, but the closing bracket is left for the caller.
            case NUMBER:
                float x2 = (float) reader.nextDouble();
                float y2 = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                return new PointF(x2 * scale, y2 * scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }

    public static List<PointF> readPoints(InputStreamSource reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();

        reader.beginArray();
        // Each element must be an inner array; the loop stops at the first token that is not one,
        // which must be the outer array's end.
        while (reader.peek() == InputStreamSource.Token.BEGIN_ARRAY) {
            // The inner array is opened here, so readPoint sees a NUMBER token and this loop
            // closes the array.
            reader.beginArray();
            points.add(readPoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();
        return points;
    }

    public static float readFloat(InputStreamSource reader) throws IOException {
        InputStreamSource.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // An array yields its first number and the rest are ignored, so [4, 9] gives 4.
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }
}
