/*
 * Parses and validates a binary map file header from a ReadBuffer, field by field in file order,
 * and stops at the first failed check with a Status carrying its message. Along the way it fills a
 * MapFileHeader with version, size, date, bounding box, tile size, projection, flags and optional
 * fields, the POI and way tag tables, and the sub-file table. Only after every check passes is
 * mapFileInfo built and subFileParams filled as a lookup from zoom level to sub-file. minZoom and
 * maxZoom are reset and updated during the sub-file loop, so a failure there can leave them partly
 * updated.
 */
package com;

import com.MapSource.Status;

import java.io.IOException;

public class MapFileReader {

    /**
     * Assigned only at the very end of a successful readHeader; a failed call leaves the earlier
     * value.
     */
    public MapFileInfo mapFileInfo;
    public byte maxZoom;
    public byte minZoom;
    /**
     * Indexed by zoom level, with length maxZoom + 1. Zooms not covered by any sub-file, such as
     * those below the lowest minimum zoom, stay null.
     */
    public SubFileParameter[] subFileParams;

    public Status readHeader(ReadBuffer readBuffer, long fileSize) throws IOException {
        Status OK;
        Status status;
        // The first check only needs enough bytes for the 20-character magic string plus the
        // header-size int that follows it.
        if (!readBuffer.hasBytes(24)) {
            status = new Status("reading magic byte has failed");
        } else {
            String readString = readBuffer.readString(20);
            if (!"mapsforge binary OSM".equals(readString)) {
                status = new Status(StringBuilders.concatTwoStrings("invalid magic byte: ", readString));
            } else {
                status = Status.OK;
            }
        }
        // Each stage returns as soon as its Status fails, because later fields are read
        // sequentially from the buffer and would be misread after a bad value.
        if (!status.success) {
            return status;
        }
        int readInt = readBuffer.readInt();
        // The remaining header size must lie between 70 and 1,000,000 and be fully available in
        // the buffer before any header field is read.
        if (readInt < 70 || readInt > 1000000) {
            OK = new Status(StringBuilders.concatStringInt("invalid remaining header size: ", readInt));
        } else if (!readBuffer.hasBytes(readInt)) {
            OK = new Status(StringBuilders.concatStringInt("reading header data has failed: ", readInt));
        } else {
            OK = Status.OK;
        }
        if (!OK.success) {
            return OK;
        }
        MapFileHeader mapFileHeader = new MapFileHeader();
        int readInt2 = readBuffer.readInt();
        // Only file versions 3 to 5 are accepted.
        if (readInt2 < 3 || readInt2 > 5) {
            status = new Status(StringBuilders.concatStringInt("unsupported file version: ", readInt2));
        } else {
            mapFileHeader.version = readInt2;
            status = Status.OK;
        }
        if (!status.success) {
            return status;
        }
        long readLong = readBuffer.readLong();
        // The size stored in the header must equal the fileSize the caller passed in; otherwise
        // the header is rejected with the stored value in the message.
        if (readLong != fileSize) {
            status = new Status(StringBuilders.concatStringLong("invalid file size: ", readLong));
        } else {
            mapFileHeader.fileSize = fileSize;
            status = Status.OK;
        }
        if (!status.success) {
            return status;
        }
        long readLong2 = readBuffer.readLong();
        // Values below 1200000000000 are rejected; there is no upper bound.
        if (readLong2 < 1200000000000L) {
            status = new Status(StringBuilders.concatStringLong("invalid map date: ", readLong2));
        } else {
            mapFileHeader.mapDate = readLong2;
            status = Status.OK;
        }
        if (!status.success) {
            return status;
        }
        // The four bounds are read in the order minimum latitude, minimum longitude, maximum
        // latitude, maximum longitude. Each is range-checked before the next is read, and a
        // minimum may not exceed its maximum: minimum latitude 10 with maximum 5 gives "invalid
        // latitude range: 10 5".
        int readInt3 = readBuffer.readInt();
        if (readInt3 < -90000000 || readInt3 > 90000000) {
            status = new Status(StringBuilders.concatStringInt("invalid minimum latitude: ", readInt3));
        } else {
            int readInt4 = readBuffer.readInt();
            if (readInt4 < -180000000 || readInt4 > 180000000) {
                status = new Status(StringBuilders.concatStringInt("invalid minimum longitude: ", readInt4));
            } else {
                int readInt5 = readBuffer.readInt();
                if (readInt5 < -90000000 || readInt5 > 90000000) {
                    status = new Status(StringBuilders.concatStringInt("invalid maximum latitude: ", readInt5));
                } else {
                    int readInt6 = readBuffer.readInt();
                    if (readInt6 < -180000000 || readInt6 > 180000000) {
                        status = new Status(StringBuilders.concatStringInt("invalid maximum longitude: ", readInt6));
                    } else {
                        if (readInt3 > readInt5) {
                            status = new Status("invalid latitude range: " + readInt3 + " " + readInt5);
                        } else if (readInt4 > readInt6) {
                            status = new Status("invalid longitude range: " + readInt4 + " " + readInt6);
                        } else {
                            mapFileHeader.boundingBox = new BoundingBox(readInt3, readInt4, readInt5, readInt6);
                            status = Status.OK;
                        }
                    }
                }
            }
        }
        if (!status.success) {
            return status;
        }
        // Tile size is stored without validation. From here on status holds Status.OK, and the
        // code below reuses it as the success value.
        mapFileHeader.tileSize = readBuffer.readVarInt();
        status = Status.OK;
        String readUTF8 = readBuffer.readUTF8();
        // The projection must be exactly "Mercator"; anything else, including null, ends parsing.
        if (!"Mercator".equals(readUTF8)) {
            status = new Status(StringBuilders.concatTwoStrings("unsupported projection: ", readUTF8));
        } else {
            mapFileHeader.projection = readUTF8;
        }
        if (!status.success) {
            return status;
        }
        // The flags byte decides which optional fields follow. They must be read in this fixed
        // order because they sit back to back in the buffer: start position, start zoom,
        // languages, comment, creator.
        MapFileFlags mapFileFlags = new MapFileFlags(readBuffer.readByte());
        mapFileHeader.flags = mapFileFlags;
        // OK2 tracks failures among the optional fields while status keeps holding Status.OK.
        Status OK2 = status;
        if (mapFileFlags.hasStartPosition) {
            int readInt7 = readBuffer.readInt();
            if (readInt7 < -90000000 || readInt7 > 90000000) {
                OK2 = new Status(StringBuilders.concatStringInt("invalid map start latitude: ", readInt7));
            } else {
                int readInt8 = readBuffer.readInt();
                if (readInt8 < -180000000 || readInt8 > 180000000) {
                    OK2 = new Status(StringBuilders.concatStringInt("invalid map start longitude: ", readInt8));
                } else {
                    mapFileFlags.startPosition = new GeoPoint(readInt7, readInt8);
                    OK2 = status;
                }
            }
        }
        if (OK2.success) {
            if (mapFileFlags.hasStartZoom) {
                byte readByte = readBuffer.readByte();
                // The start zoom must lie between 0 and 22.
                if (readByte < 0 || readByte > 22) {
                    OK2 = new Status(StringBuilders.concatStringInt("invalid map start zoom level: ", (int) readByte));
                } else {
                    mapFileFlags.startZoomLevel = readByte;
                    OK2 = status;
                }
            }
            if (OK2.success) {
                if (mapFileFlags.hasLanguagesPreference) {
                    mapFileFlags.languagesPreference = readBuffer.readUTF8();
                }
                if (mapFileFlags.hasComment) {
                    mapFileFlags.comment = readBuffer.readUTF8();
                }
                if (mapFileFlags.hasCreatedBy) {
                    mapFileFlags.createdBy = readBuffer.readUTF8();
                }
                OK2 = status;
            }
        }
        // This collapses the optional-field result: Status.OK if all passed, otherwise the first
        // failure.
        Status status2 = OK2.success ? status : OK2;
        if (!status2.success) {
            return status2;
        }
        // A negative tag count is rejected. Each tag string is parsed in turn, and a null string
        // stops the loop with its index in the message.
        int readVarInt = readBuffer.readVarInt();
        if (readVarInt < 0) {
            status2 = new Status(StringBuilders.concatStringInt("invalid number of POI tags: ", readVarInt));
        } else {
            Tag[] tagArr = new Tag[readVarInt];
            int i2 = 0;
            while (true) {
                if (i2 >= readVarInt) {
                    mapFileHeader.poiTags = tagArr;
                    status2 = status;
                    break;
                }
                String readUTF82 = readBuffer.readUTF8();
                if (readUTF82 == null) {
                    status2 = new Status(StringBuilders.concatStringInt("POI tag must not be null: ", i2));
                    break;
                }
                tagArr[i2] = Tag.parse(readUTF82);
                i2++;
            }
        }
        if (!status2.success) {
            return status2;
        }
        // The way tag table follows the POI table in the buffer and is read with the same rules.
        int readVarInt2 = readBuffer.readVarInt();
        if (readVarInt2 < 0) {
            status2 = new Status(StringBuilders.concatStringInt("invalid number of way tags: ", readVarInt2));
        } else {
            Tag[] tagArr2 = new Tag[readVarInt2];
            int i3 = 0;
            while (true) {
                if (i3 >= readVarInt2) {
                    mapFileHeader.wayTags = tagArr2;
                    status2 = status;
                    break;
                }
                String readUTF83 = readBuffer.readUTF8();
                if (readUTF83 == null) {
                    status2 = new Status(StringBuilders.concatStringInt("way tag must not be null: ", i3));
                    break;
                }
                tagArr2[i3] = Tag.parse(readUTF83);
                i3++;
            }
        }
        if (!status2.success) {
            return status2;
        }
        // The sub-file count is a signed byte, so it must be between 1 and 127.
        byte readByte2 = readBuffer.readByte();
        if (readByte2 < 1) {
            status2 = new Status(StringBuilders.concatStringInt("invalid number of sub-files: ", readByte2));
        } else {
            mapFileHeader.subFileCount = readByte2;
            SubFileParameter[] subFileParameterArr = new SubFileParameter[readByte2];
            SubFileParameter[] subFileParameterArr2 = subFileParameterArr;
            // Starting at the byte extremes makes the first sub-file replace both bounds.
            this.minZoom = 127;
            this.maxZoom = -128;
            byte b = 0;
            while (true) {
                if (b >= readByte2) {
                    break;
                }
                SubFileBuilder subFileBuilder = new SubFileBuilder();
                // Each sub-file entry is checked in turn: base zoom 0 to 20, minimum and maximum
                // zoom 0 to 22 with minimum not above maximum, start address at least 70 and below
                // fileSize, and size at least 1.
                byte readByte3 = readBuffer.readByte();
                if (readByte3 < 0 || readByte3 > 20) {
                    status2 = new Status(StringBuilders.concatStringInt("invalid base zooom level: ", (int) readByte3));
                    break;
                }
                subFileBuilder.baseZoomLevel = readByte3;
                byte readByte4 = readBuffer.readByte();
                if (readByte4 < 0 || readByte4 > 22) {
                    status2 = new Status(StringBuilders.concatStringInt("invalid minimum zoom level: ", (int) readByte4));
                    break;
                }
                subFileBuilder.minZoomLevel = readByte4;
                byte readByte5 = readBuffer.readByte();
                if (readByte5 < 0 || readByte5 > 22) {
                    status2 = new Status(StringBuilders.concatStringInt("invalid maximum zoom level: ", (int) readByte5));
                    break;
                } else if (readByte4 > readByte5) {
                    status2 = new Status("invalid zoom level range: " + ((int) readByte4) + " " + ((int) readByte5));
                    break;
                } else {
                    long readLong3 = readBuffer.readLong();
                    if (readLong3 < 70 || readLong3 >= fileSize) {
                        status2 = new Status(StringBuilders.concatStringLong("invalid start address: ", readLong3));
                        break;
                    }
                    subFileBuilder.startAddress = readLong3;
                    // With debug info, the sub-file data starts 16 bytes after the stored address.
                    // A start of 1000 keeps startAddress 1000 but sets subFileStart to 1016.
                    if (mapFileHeader.flags.hasDebugInfo) {
                        readLong3 += 16;
                    }
                    subFileBuilder.subFileStart = readLong3;
                    long readLong4 = readBuffer.readLong();
                    if (readLong4 < 1) {
                        status2 = new Status(StringBuilders.concatStringLong("invalid sub-file size: ", readLong4));
                        break;
                    }
                    subFileBuilder.subFileSize = readLong4;
                    // Every sub-file shares the header's bounding box.
                    subFileBuilder.boundingBox = mapFileHeader.boundingBox;
                    subFileParameterArr2[b] = new SubFileParameter(subFileBuilder);
                    byte b2 = b;
                    // The overall bounds are taken from the built SubFileParameter, not from the
                    // raw bytes.
                    if (this.minZoom > subFileParameterArr[b].minZoom) {
                        this.minZoom = subFileParameterArr[b].minZoom;
                    }
                    if (this.maxZoom < subFileParameterArr[b].maxZoom) {
                        this.maxZoom = subFileParameterArr[b].maxZoom;
                    }
                    b = (byte) (b2 + 1);
                }
            }
            if (status2.success) {
                // Base zooms are recorded in file order, one per sub-file.
                mapFileHeader.baseZooms = new int[readByte2];
                // Each sub-file claims every zoom from its minimum to its maximum, and a later
                // sub-file overwrites an earlier one where ranges overlap. For example, sub-files
                // 0–7 and 8–14 give an array of length 15, with indices 0–7 pointing to the first
                // and 8–14 to the second.
                this.subFileParams = new SubFileParameter[(this.maxZoom + 1)];
                for (byte b3 = 0; b3 < readByte2; b3 = (byte) (b3 + 1)) {
                    SubFileParameter subFileParameter = subFileParameterArr[b3];
                    mapFileHeader.baseZooms[b3] = subFileParameter.baseZoom;
                    for (byte b4 = subFileParameter.minZoom; b4 <= subFileParameter.maxZoom; b4 = (byte) (b4 + 1)) {
                        this.subFileParams[b4] = subFileParameter;
                    }
                }
                status2 = status;
            }
        }
        if (!status2.success) {
            return status2;
        }
        this.mapFileInfo = new MapFileInfo(mapFileHeader);
        return status;
    }
}
