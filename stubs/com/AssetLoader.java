// Stand-in for the VTM class AssetAdapter: opens files shipped in the app's assets. The default
// instance reads them through the class loader (the APK's assets/ folder).
package com;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class AssetLoader {
    public static AssetLoader instance = new AssetLoader() {
        @Override
        public InputStream open(String name) throws IOException {
            InputStream stream = AssetLoader.class.getClassLoader().getResourceAsStream("assets/" + name);
            if (stream == null) {
                throw new FileNotFoundException(name);
            }
            return stream;
        }
    };

    public abstract InputStream open(String name) throws IOException;
}
