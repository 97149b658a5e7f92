// Stand-in for the VTM class MapFileTileSource: a mapsforge .map file opened as tile source.
// Opening reads the real file header (see MapFileHeader); tiles themselves are never decoded.
package com;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class MapFileInfo extends TileDataSource {
    public static final Logger3 LOG = LoggerFactory.getLogger(MapFileInfo.class);

    /** Source options; "file" holds the path of the .map file. */
    public final Map<String, String> options = new HashMap<>();
    public File file;
    public RandomAccessFile inputFile;
    public MapFileHeader mapFileHeader;
    public MapFileHeader.FileInfo fileInfo;
    public IndexCache indexCache;
    /** Decoded tiles are not cached; stays null. */
    public Object tileCache;
    public int zoomMin = 0;
    public int zoomMax = 17;

    @Override
    public void close() {
        if (inputFile != null) {
            try {
                inputFile.close();
            } catch (IOException e) {
                LOG.error(e.getMessage());
            }
        }
        inputFile = null;
        indexCache = null;
        mapFileHeader = null;
        fileInfo = null;
    }

    public MapFileInfo() {
    }

    public MapFileInfo(MapFileHeader mapFileHeader) {
        this.mapFileHeader = mapFileHeader;
    }
}
