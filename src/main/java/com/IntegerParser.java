/*
 * Reads a float, scales it and rounds it to the nearest int; for example, 2.4 × 1.5 = 3.6 gives 4.
 */
package com;

import java.io.IOException;

public class IntegerParser implements SampleParserFactory {
    public static final IntegerParser INSTANCE = new IntegerParser();

    @Override
    public Object parse(InputStreamSource iStream, float scale) throws IOException {
        return Math.round(JsonUtils.readFloat(iStream) * scale);
    }
}
