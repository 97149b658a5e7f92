/*
 * Styles map tile content through a theme. prepare checks for a tile source and theme, computes a
 * scale from zoom and latitude, attaches a new TileDataSet to the request and starts the query
 * with this layer as callback. loadTile handles one incoming TileData: registered read handlers
 * may claim it first, and otherwise the theme's styles render it. onComplete reports the outcome
 * to write and then read listeners, finishes every bucket of the data set and clears per-request
 * state. cancel and release forward to the tile source when one is set.
 */
package com;

public class TileLayer extends BaseLayer2 implements TileCallbacks.TileCallback {
    public static final Logger LOG = LoggerFactory.getLogger(TileLayer.class);
    public final LayerManager layerManager;
    public TileSource tileSource;
    public ThemeSource theme;
    /**
     * Set only while the style callbacks for one element run, and cleared right after.
     */
    public TileData currentTile;
    public PendingTask pending;
    /**
     * Clamped element level times the theme's levels value; updated only for non-point elements.
     */
    public int zoomLevel;
    /**
     * Recomputed in each prepare; after the latitude factor it is never below 0.4.
     */
    public float scale = 1.0F;
    public TileDataSet dataSet;

    public TileLayer(LayerManager layerManager) {
        super(layerManager.manager);
        this.layerManager = layerManager;
    }

    @Override
    public void onComplete(LoadResult result) {
        // Listeners get a boolean, so every result other than SUCCESS counts as failure.
        boolean success = result == LoadResult.SUCCESS;
        LayerManager layerManager = this.layerManager;
        FeatureSource mapTile = this.mapTile;
        // Both listener lists are walked from the node after the list head, so the head holds no
        // listener.
        for (ListNode node = (ListNode) layerManager.writeListeners.next; node != null; node = (ListNode) node.next) {
            ((LayerManager.LabelHandler) node.value).onComplete(mapTile, success);
        }

        for (ListNode node = (ListNode) layerManager.readListeners.next; node != null; node = (ListNode) node.next) {
            ((LayerManager.TileHandler) node.value).onComplete(mapTile, success);
        }
        // Reads the dataSet set in prepare, so onComplete needs a prior prepare or dataSet is
        // null.
        for (BaseLayer listNode = dataSet.bucketHead; listNode != null; listNode = listNode.next) {
            listNode.finish();
        }

        this.pending = null;
        currentTile = null;

        // The superclass completes last, after listeners and buckets are done.
        super.onComplete(result);
    }

    @Override
    public void loadTile(TileData tile) {
        // Only the canceled check is synchronized; a cancel after this point does not stop
        // rendering of this element.
        synchronized (this) {
            if (this.canceled) {
                return;
            }
        }
        // Elements are ignored unless the tile reports state 2.
        if (this.mapTile.hasState(2)) {
            boolean handled = false;

            LayerManager layerManager = this.layerManager;
            FeatureSource mapTile = this.mapTile;
            TileDataSet tileDataSet = this.dataSet;
            for (ListNode node = (ListNode) layerManager.readListeners.next; node != null; node = (ListNode) node.next) {
                // The first read handler whose onAccept returns true takes the element, ending the
                // search and skipping theme rendering.
                if (((LayerManager.TileHandler) node.value).onAccept(mapTile, tileDataSet, tile)) {
                    handled = true;
                    break;
                }
            }
            if (!handled) {
                // transform returns its input unchanged here; subclasses may substitute the style,
                // and a null result skips rendering.
                ThemeStyle theme = transform(tile.style);
                if (theme != null) {
                    this.currentTile = tile;
                    Geometry.GeometryType geometryType = tile.type;
                    TileCallbacks[] styles;
                    if (!(geometryType == Geometry.GeometryType.POINT)) {
                        // clamp the element level to 0..10
                        int level = tile.level;
                        // Example: level -3 becomes 0, 15 becomes 10, 7 stays 7; with a theme
                        // levels value of 3, level 7 gives zoomLevel 21.
                        if (level < 0) {
                            level = 0;
                        } else if (level >= 11) {
                            level = 10;
                        }
                        LabelStyler defaultTheme = (LabelStyler) this.theme;

                        this.zoomLevel = level * defaultTheme.levels;
                        // Styles are chosen from the geometry type, the transformed style and the
                        // tile's own zoom level, not from the zoomLevel field.
                        styles = defaultTheme.getStyles(geometryType, theme, this.mapTile.zoomLevel);
                        if (styles != null) {
                            for (TileCallbacks tileCallback : styles) {
                                tileCallback.renderShape(this);
                            }
                        }
                    } else {
                        LabelStyler defaultTheme = (LabelStyler) this.theme;

                        // Points use renderPoint and skip the level step, so zoomLevel keeps its
                        // previous value.
                        styles = defaultTheme.getStyles(geometryType, theme, this.mapTile.zoomLevel);
                        if (styles != null) {
                            for (TileCallbacks tileCallback : styles) {
                                tileCallback.renderPoint(this);
                            }
                        }
                    }
                    this.pending = null;
                    this.currentTile = null;
                }
            }
        }
    }

    @Override
    public void cancel() {
        TileSource tileSource = this.tileSource;
        if (tileSource != null) {
            tileSource.cancel();
        }
    }

    @Override
    public void release() {
        TileSource tileSource = this.tileSource;
        if (tileSource != null) {
            tileSource.dispose();
        }
    }

    @Override
    public boolean prepare(FeatureSource pendingupdate) {
        // Both checks log and return false before scale or dataSet are touched.
        if (this.tileSource == null) {
            LOG.error("no tile source is set");
            return false;
        }
        // The theme is reread from the layer manager's resourceTracker on every prepare, so a new
        // theme applies from the next request.
        ThemeSource currentTheme = this.layerManager.resourceTracker;
        theme = currentTheme;
        if (currentTheme == null) {
            LOG.error("no theme is set");
            return false;
        }

        // scale grows with the zoom level and is weighted by latitude
        double lat = MathUtils.mercatorYToLat(pendingupdate.y);
        // Example: zoom 14 gives 1.4^2 = 1.96; zoom 10 gives about 0.51, raised to 1.
        this.scale = (float) Math.pow(1.4d, pendingupdate.zoomLevel - 12);
        if (this.scale < 1.0F) {
            this.scale = 1.0F;
        }
        // 0.01745... converts degrees to radians; the factor runs from 0.4 at the equator to 1.0
        // at the poles, so 1.96 becomes 0.784 at latitude 0.
        this.scale *= (float) Math.sin(Math.abs(lat) * 0.017453292519943295d) * 0.6F + 0.4F;
        this.dataSet = new TileDataSet();
        // The same data set sits on the request and on this layer, so onComplete finishes the
        // buckets filled during the query.
        pendingupdate.data = this.dataSet;
        try {
            this.tileSource.query(pendingupdate, this);
            return true;
        } catch (NullPointerException e) {
            LOG.logWithArgs("NPE {} {}", pendingupdate, e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            LOG.logWithArgs("{} {}", pendingupdate, e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public ThemeStyle transform(ThemeStyle mesh) {
        return mesh;
    }

    /**
     * Pairs a name with a Tag built from that name and a null value.
     */
    public static class TagEntry {
        public String name;
        public Tag tag;

        public TagEntry(String name) {
            this.name = name;
            this.tag = new Tag(name, null);
        }
    }
}
