# Writes the small offline maps OfflineMapsHandler serves: mapsforge binary map files (version 3) whose
# header holds the region's bounding box and creation date, with one zoom interval whose tiles are all
# empty (an index of empty entries and no tile data). Run from this folder: python3 make_maps.py
import datetime, math, struct

MAPS = {  # name: (min lat, min lon, max lat, max lon)
    "asia_japan": (24.0, 122.9, 45.6, 146.0),
    "europe_germany_bayern": (47.27, 8.97, 50.57, 13.84),
    "europe_germany_berlin": (52.33, 13.08, 52.68, 13.77),
    "north-america_us_new-york": (40.49, -79.77, 45.02, -71.85),
}
DATE = datetime.datetime(2026, 11, 1, tzinfo=datetime.timezone.utc)
BASE_ZOOM, MIN_ZOOM, MAX_ZOOM = 5, 0, 7


def tile_x(lon, z):
    return int((lon + 180.0) / 360.0 * (1 << z))


def tile_y(lat, z):
    r = math.radians(lat)
    return int((1.0 - math.log(math.tan(r) + 1.0 / math.cos(r)) / math.pi) / 2.0 * (1 << z))


def make(bbox):
    min_lat, min_lon, max_lat, max_lon = bbox
    tiles = (tile_x(max_lon, BASE_ZOOM) - tile_x(min_lon, BASE_ZOOM) + 1) * \
            (tile_y(min_lat, BASE_ZOOM) - tile_y(max_lat, BASE_ZOOM) + 1)
    index_size = 5 * tiles
    projection = b"Mercator"
    rest_without_sizes = (struct.pack(">q", int(DATE.timestamp() * 1000))
                          + struct.pack(">iiii", *(round(v * 1e6) for v in bbox))
                          + struct.pack(">h", 256)
                          + bytes([len(projection)]) + projection
                          + bytes([0])              # flags: no optional fields
                          + struct.pack(">hh", 0, 0)  # no POI tags, no way tags
                          + bytes([1]))             # one zoom interval
    header_size = 4 + 8 + len(rest_without_sizes) + 3 + 8 + 8  # after the size field
    start = 20 + 4 + header_size
    file_size = start + index_size
    header = (b"mapsforge binary OSM" + struct.pack(">i", header_size) + struct.pack(">i", 3)
              + struct.pack(">q", file_size) + rest_without_sizes
              + bytes([BASE_ZOOM, MIN_ZOOM, MAX_ZOOM]) + struct.pack(">qq", start, index_size))
    # every tile starts where the index ends and has no data
    index = b"".join(index_size.to_bytes(5, "big") for _ in range(tiles))
    return header + index


for name, bbox in MAPS.items():
    with open(name + ".map", "wb") as f:
        f.write(make(bbox))
