/*
 * Collects building features per tile into extruded mesh buckets and passes them to an extrusion
 * renderer. onAccept queues buildings and building parts in pendingWays under the tile's hash
 * code, and sends other extrusion features straight to addBuildingGeometry. When the tile finishes
 * successfully, onComplete drops each building that a part references by id, meshes the rest and
 * compiles the tile's buckets. On failure it discards the queue and clears the buckets. Each
 * tile's mesh data hangs off its data list under LAYER_KEY and is created on first use by
 * getBuildingData.
 */
package com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BuildingLayer extends DrawableLayer implements LayerManager.WriteListener, IndexStats.RefreshListener {
    /**
     * Key under which this layer's MeshTile is stored in, and fetched from, each tile's data list.
     */
    public static final Object LAYER_KEY = BuildingLayer.class.getName();
    /**
     * Shared by all instances; the constructor here only ever clears it, when
     * MapFactory.retryLimit equals 4, so later layers keep it false.
     */
    public static boolean useSimpleShading = true;
    public final LayerManager mapContext;
    /**
     * Queued buildings and parts per tile, keyed by the tile's hashCode; a list lives from the
     * first queued feature until onComplete removes it, on success or failure.
     */
    public Map<Integer, List<PendingWay>> pendingWays = new HashMap();
    public final ExtrusionRenderer renderer2;
    public final IndexStats zoomLayer;

    /**
     * Registers this layer as a write listener by pushing a node onto the head of the manager's
     * listener list, then builds the zoom stats and one BuildingRenderer that serves as both
     * renderer2 and the inherited renderer.
     */
    public BuildingLayer(HostView c, LayerManager l) {
        super(c);
        int level = c.viewport.getMaxZoomLevel();
        this.mapContext = l;
        IntrusiveList.Container intrusiveList = this.mapContext.listeners;
        ValueNode<LayerManager.WriteListener> wl = new ValueNode<>(this);
        intrusiveList.head = IntrusiveList.push(intrusiveList.head, wl);
        this.zoomLayer = new IndexStats(this.mapContext.tileManager, 17, level, 17);
        if (MapFactory.retryLimit == 4) {
            useSimpleShading = false;
        }
        ExtrusionRenderer extrusionRenderer = new BuildingRenderer((TileRenderer) this.mapContext.tileRenderer, this.zoomLayer, false, useSimpleShading);
        this.renderer2 = extrusionRenderer;
        this.renderer = extrusionRenderer;
    }

    /**
     * Returns false when the style is not an ExtrusionStyle or the tile's zoom is strictly above
     * zoomLayer.zoomLimit; otherwise it takes the feature and returns true.
     */
    @Override
    public boolean onAccept(FeatureSource fs, TileDataSet res, TileData tileData, TileCallbacks td, int pos) {
        if (!(td instanceof ExtrusionStyle)) {
            return false;
        }
        if (fs.zoomLevel > this.zoomLayer.zoomLimit) {
            return false;
        }
        ExtrusionStyle area = (ExtrusionStyle) td.current();
        // Buildings and parts wait for onComplete because deciding which building to drop needs
        // every feature of the tile; a copy is queued, not the passed object.
        if (tileData.isBuilding() || tileData.isBuildingPart()) {
            List<PendingWay> pl = this.pendingWays.get(Integer.valueOf(fs.hashCode()));
            if (pl == null) {
                pl = new ArrayList<>();
                this.pendingWays.put(Integer.valueOf(fs.hashCode()), pl);
            }
            TileData copy = new TileData(tileData);
            pl.add(new PendingWay(copy, area));
            return true;
        }
        // Any other extruded feature is meshed at once.
        addBuildingGeometry(tileData, area, fs);
        return true;
    }

    /**
     * On failure the queue is thrown away and every bucket is cleared and then detached, so no
     * partial mesh is left on the tile.
     */
    @Override
    public void onComplete(FeatureSource fs, boolean success) {
        if (success) {
            if (this.pendingWays.containsKey(Integer.valueOf(fs.hashCode()))) {
                List<PendingWay> pl = this.pendingWays.get(Integer.valueOf(fs.hashCode()));
                // A building whose id is referenced by one of its parts is dropped; the parts are drawn instead.
                Set<PendingWay> toRemove = new HashSet<>();
                // For each part with a ref tag, only the first non-part whose id tag equals that
                // ref is marked; a building matched by several parts is marked once, since
                // toRemove is a set.
                for (PendingWay pending : pl) {
                    if (pending.way.isBuildingPart()) {
                        String value = getTagValue(pending.way, "ref");
                        if (value != null) {
                            Iterator<PendingWay> it = pl.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                PendingWay relation = it.next();
                                if (!relation.way.isBuildingPart()) {
                                    String idvalue = getTagValue(relation.way, "id");
                                    if (value.equals(idvalue)) {
                                        toRemove.add(relation);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // Removal waits until the scan ends, because removing from pl inside its for-each
                // loops would throw ConcurrentModificationException.
                pl.removeAll(toRemove);
                for (PendingWay pending2 : pl) {
                    addBuildingGeometry(pending2.way, pending2.area, fs);
                }
                this.pendingWays.remove(Integer.valueOf(fs.hashCode()));
            }
            // Runs even when nothing was queued, since getBuildingData creates an empty MeshTile
            // for the tile if none exists.
            MeshTile buildings = getBuildingData(fs);
            for (BaseLayer layer = buildings.buckets; layer != null; layer = layer.next) {
                layer.compile();
            }
            return;
        }
        this.pendingWays.remove(Integer.valueOf(fs.hashCode()));
        MeshTile buildings2 = getBuildingData(fs);
        for (BaseLayer layer2 = buildings2.buckets; layer2 != null; layer2 = layer2.next) {
            layer2.clear();
        }
        buildings2.buckets = null;
    }

    @Override
    public void releaseTile() {
        IndexStats indexStats = this.zoomLayer;
        int i = indexStats.zoomLimit;
        if (i < indexStats.maxZoom) {
            indexStats.tileManager.zoomTable.remove(Integer.valueOf(i));
        }
    }

    @Override
    public void refresh() {
        this.zoomLayer.apply();
    }

    /**
     * Pairs a queued feature copy with the style it was accepted with, until onComplete meshes or
     * drops it.
     */
    public class PendingWay {
        public TileData way;
        public ExtrusionStyle area;

        public PendingWay(TileData way2, ExtrusionStyle area2) {
            this.way = way2;
            this.area = area2;
        }
    }

    /**
     * Translates the key through the manager's key mapper when one is set and it returns a
     * non-null mapping; otherwise the key is looked up as given, so a mapper returning null for
     * ref falls back to ref.
     */
    public String getTagValue(TileData data, String key2) {
        String keymapping;
        ElementList tags = data.tags;
        if (!(this.mapContext.keyMapper == null || (keymapping = ((LabelStyler) this.mapContext.keyMapper).mapKey(key2)) == null)) {
            key2 = keymapping;
        }
        return tags.getValue(key2);
    }

    /**
     * Tag heights are scaled by 100 and each level counts as 280, so height "12.5" gives 1250 and
     * building:levels "3" gives 840. A non-numeric value is treated as if the tag were
     * missing.
     */
    public void addBuildingGeometry(TileData data, ExtrusionStyle area, FeatureSource fs) {
        int minHeight;
        TileData tileData = data;
        // The height and min_height keys get the same mapper fallback as getTagValue, written
        // inline.
        String key3 = "height";
        if (this.mapContext.keyMapper != null) {
            key3 = ((LabelStyler) this.mapContext.keyMapper).mapKey(key3);
        }
        if (key3 == null) {
            key3 = "height";
        }
        String value = tileData.tags.getValue(key3);
        // The height tag wins over building:levels; if neither parses, the height stays 0 and is
        // replaced from the style further down.
        Float height = parseTagFloat(value);
        if (height != null) {
            minHeight = (int) (height.floatValue() * 100.0f);
        } else {
            String value2 = getTagValue(tileData, "building:levels");
            Float levels = parseTagFloat(value2);
            if (levels == null) {
                minHeight = 0;
            } else {
                minHeight = (int) (levels.floatValue() * 280.0f);
            }
        }
        Float height2 = null;
        String key4 = "min_height";
        if (this.mapContext.keyMapper != null) {
            key4 = ((LabelStyler) this.mapContext.keyMapper).mapKey(key4);
        }
        if (key4 == null) {
            key4 = "min_height";
        }
        // Minimum height follows the same order, min_height before building:min_level, and stays 0
        // when neither parses.
        String value3 = tileData.tags.getValue(key4);
        if (value3 != null) {
            height2 = parseTagFloat(value3);
        }
        int minHeight2 = 0;
        if (height2 != null) {
            minHeight2 = (int) (height2.floatValue() * 100.0f);
        } else {
            String value4 = getTagValue(tileData, "building:min_level");
            Float minLevels = parseTagFloat(value4);
            if (minLevels != null) {
                minHeight2 = (int) (minLevels.floatValue() * 280.0f);
            }
        }
        // Any derived height of 0 falls back to the style height times 100, so area.height 12
        // gives 1200; this includes an explicit 0 and a height tag of NaN, which casts to 0.
        if (minHeight == 0) {
            minHeight = area.height * 100;
        }
        // Ground length covered by one pixel at this tile: the equatorial circumference in meters
        // times the cosine of the latitude in radians, over MapTile.SIZE times 2 to the zoom; at
        // latitude 60 it is half the equator value, and each zoom step halves it.
        double lat = AppUtil.mercatorYToLat(fs.y);
        double d = (double) (1 << fs.zoomLevel);
        double cos = Math.cos(0.017453292519943295d * lat);
        float unitsPerPixel = (float) ((cos * 4.0075016686E7d) / (((double) MapTile.SIZE) * d));
        float[] points = area.colors;
        MeshTile buildings = getBuildingData(fs);
        MeshBucket bucket = buildings.buckets;
        // Buckets are matched by identity of the colors array, not by its contents; the first
        // match gets the feature, otherwise a new bucket with these colors goes to the head of the
        // list.
        while (true) {
            if (bucket == null) {
                MeshBucket mb = new MeshBucket(0, unitsPerPixel, points);
                MeshBucket meshBucket = buildings.buckets;
                if (mb.next == null) {
                    mb.next = meshBucket;
                    buildings.buckets = mb;
                    mb.addElement(tileData, minHeight, minHeight2);
                    return;
                }
                throw new IllegalArgumentException("'item' is a list");
            } else if (bucket.colors == points) {
                bucket.addElement(tileData, minHeight, minHeight2);
                return;
            } else {
                bucket = (MeshBucket) bucket.next;
            }
        }
    }

    /**
     * Returns null for a null or unparsable value; Float.parseFloat trims whitespace and accepts
     * forms such as NaN and Infinity.
     */
    private static Float parseTagFloat(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Float.valueOf(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the tile's MeshTile found under LAYER_KEY, or creates one and tags it with the key.
     * The new one becomes the data head when the list is empty, otherwise it is linked right after
     * the current head.
     */
    public static MeshTile getBuildingData(FeatureSource fs) {
        MeshTile buildingData = (MeshTile) fs.getData(LAYER_KEY);
        if (buildingData != null) {
            return buildingData;
        }
        Object obj = LAYER_KEY;
        MeshTile buildingData2 = new MeshTile(fs);
        buildingData2.key = obj;
        if (fs.data == null) {
            fs.data = buildingData2;
        } else {
            IntrusiveList intrusiveList = fs.data;
            buildingData2.next = intrusiveList.next;
            intrusiveList.next = buildingData2;
        }
        return buildingData2;
    }
}
