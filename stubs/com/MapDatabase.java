// Stand-in for the VTM class MapDatabase: a worker's own handle on the map file. Tiles are not
// decoded (nothing is drawn); dispose closes the file.
package com;

import java.io.IOException;
import java.io.RandomAccessFile;

public class MapDatabase implements TileDataReader {
    public final MapFileInfo tileSource;
    private RandomAccessFile inputFile;

    public MapDatabase(MapFileInfo tileSource) throws IOException {
        this.tileSource = tileSource;
        this.inputFile = new RandomAccessFile(tileSource.file, "r");
    }

    @Override
    public void dispose() {
        if (inputFile != null) {
            try {
                inputFile.close();
            } catch (IOException ignored) {
            }
            inputFile = null;
        }
    }
}
