// Stand-in for the VTM class MapFileHeader: reads the start of a mapsforge binary map file header
// (magic bytes, header size, file version, file size, creation date and bounding box).
package com;

import java.io.IOException;

/**
 * readHeader checks the magic string, the header size, the version range (3 to 5) and that the
 * stored size equals fileSize, then keeps version, size, date and bounding box in fileInfo. Unlike
 * VTM, it reads no tile size, projection, optional fields, tags or sub-file data, and leaves the
 * public fields below unset.
 */
public class MapFileHeader {
    public static final String MAGIC = "mapsforge binary OSM";
    private static final int HEADER_SIZE_MIN = 70;
    private static final int HEADER_SIZE_MAX = 1000000;
    private static final int VERSION_MIN = 3;
    private static final int VERSION_MAX = 5;

    public FileInfo fileInfo;

    public TileDataSource.OpenResult readHeader(FileReadBuffer buffer, long fileSize) throws IOException {
        if (!buffer.readFromFile(MAGIC.length() + 4)) {
            return new TileDataSource.OpenResult("reading magic byte has failed");
        }
        String magic = buffer.readString(MAGIC.length());
        if (!MAGIC.equals(magic)) {
            return new TileDataSource.OpenResult("invalid magic byte: " + magic);
        }
        int remainingHeaderSize = buffer.readInt();
        if (remainingHeaderSize < HEADER_SIZE_MIN || remainingHeaderSize > HEADER_SIZE_MAX) {
            return new TileDataSource.OpenResult("invalid remaining header size: " + remainingHeaderSize);
        }
        if (!buffer.readFromFile(remainingHeaderSize)) {
            return new TileDataSource.OpenResult("reading header data has failed: " + remainingHeaderSize);
        }
        int fileVersion = buffer.readInt();
        if (fileVersion < VERSION_MIN || fileVersion > VERSION_MAX) {
            return new TileDataSource.OpenResult("unsupported file version: " + fileVersion);
        }
        long headerFileSize = buffer.readLong();
        if (headerFileSize != fileSize) {
            return new TileDataSource.OpenResult("invalid file size: " + headerFileSize);
        }
        long mapDate = buffer.readLong();
        int minLatitude = buffer.readInt();
        int minLongitude = buffer.readInt();
        int maxLatitude = buffer.readInt();
        int maxLongitude = buffer.readInt();
        fileInfo = new FileInfo(fileVersion, headerFileSize, mapDate,
                new BoundingBox(minLatitude, minLongitude, maxLatitude, maxLongitude));
        return TileDataSource.OpenResult.SUCCESS;
    }

    public static class FileInfo {
        public final int fileVersion;
        public final long fileSize;
        /** Creation date in milliseconds since the epoch. */
        public final long mapDate;
        public final BoundingBox boundingBox;

        public FileInfo(int fileVersion, long fileSize, long mapDate, BoundingBox boundingBox) {
            this.fileVersion = fileVersion;
            this.fileSize = fileSize;
            this.mapDate = mapDate;
            this.boundingBox = boundingBox;
        }
    }

    // The header fields the decompiled map file reader island fills in.
    public int version;
    public long fileSize;
    public long mapDate;
    public BoundingBox boundingBox;
    public int tileSize;
    public String projection;
    public MapFileFlags flags;
    public Tag[] poiTags;
    public Tag[] wayTags;
    public byte subFileCount;
    public int[] baseZooms;
}
