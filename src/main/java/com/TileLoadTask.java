/*
 * Runs a label-placement job on a HostView using three value slots. A run works on currentValue,
 * and a run that changed output parks the value in nextValue. swapPending then rotates it into
 * pendingValue and hands the old pendingValue back as the next work buffer. Flags guarded by the
 * object lock coordinate posting: scheduled stops double posts, rescheduled records requests made
 * meanwhile, running marks a pending delayed post, and cancelled makes the next check call finish.
 * The work re-places earlier labels, adds labels, captions and symbols from the active tiles,
 * groups equal labels and hands them to the text layer.
 */
package com;

import java.util.HashSet;
import java.util.Objects;

/**
 * Functionality for running an asynchronous job.
 *
 * @param <T> type of the job parameter
 */
public abstract class TileLoadTask<T> implements Runnable {
    /**
     * Scheduler that runs this task
     */
    public final HostView scheduler;
    /**
     * Result of the last successful run, waiting to be taken by {@link #swapPending()}
     */
    public T nextValue;
    /**
     * Parameter handed out by {@link #swapPending()}
     */
    public T pendingValue;
    /**
     * Parameter the next run works on
     */
    public T currentValue;
    /**
     * Delay used when rescheduling
     */
    public long delayMillis;
    /**
     * Whether a run is scheduled or in progress
     */
    public boolean scheduled;
    /**
     * Whether a delayed run has been posted
     */
    public boolean running;
    /**
     * Whether the job should be canceled as soon as it runs
     */
    public boolean cancelled;
    /**
     * Whether the job should be rescheduled as soon as the current run completes
     */
    public boolean rescheduled;

    /**
     * Create a new job.
     *
     * @param scheduler scheduler that will run the job
     * @param delayMillis the default delay when rescheduling
     * @param currentValue the current parameter for the job
     * @param pendingValue the current parameter for the scheduled job
     */
    public TileLoadTask(
        HostView scheduler, long delayMillis, T currentValue, T pendingValue
    ) {
        this.scheduler = scheduler;
        this.delayMillis = delayMillis;
        this.currentValue = currentValue;
        this.pendingValue = pendingValue;
    }

    /**
     * Moves a finished result into place and returns it, or null if none is ready.
     */
    public synchronized T swapPending() {
        // Only a run that changed its output sets nextValue, so null here means nothing is new
        // since the last swap.
        T next = this.nextValue;
        if (next == null) {
            return null;
        }
        // The old pendingValue becomes the next work buffer and the finished result becomes
        // pendingValue, so the two buffers alternate between the run and the caller.
        T current = this.pendingValue;
        currentValue = (T) current;
        pendingValue = (T) next;
        nextValue = null;
        // A reschedule that run deferred because it had a result is served here; the flag is
        // cleared after schedule, so it always ends false.
        if (rescheduled) {
            schedule(delayMillis);
            rescheduled = false;
        }
        return pendingValue;
    }

    /**
     * Schedule a job.
     * This method is safe to call concurrently.
     *
     * @param param the delay before the job runs; run right away if not positive
     */
    public synchronized void schedule(long param) {
        // A request that arrives while a run is scheduled or in progress only sets rescheduled,
        // which is acted on when that run finishes or at the next swapPending.
        if (scheduled) {
            rescheduled = true;
            return;
        }
        scheduled = true;
        // A non-positive delay posts at once. A positive delay posts only if no delayed post is
        // pending; otherwise scheduled is still set and the pending post serves the request.
        if (param <= 0) {
            this.scheduler.post(this);
        } else if (!running) {
            running = true;
            this.scheduler.postDelayed(this, param);
        }
    }

    /**
     * Cancel all pending jobs.
     */
    public synchronized void cancel() {
        // While a run is scheduled, cancellation is left to run, which checks the flag both before
        // and after its work; otherwise finish is called right away.
        if (scheduled) {
            cancelled = true;
        } else {
            T pending = this.currentValue;
            if (pending != null) {
                LabelSet o = (LabelSet) pending;
            }
            finish();
        }
    }

    @Override
    public void run() {
        T current;
        synchronized (this) {
            // When the job is cancelled before any work, every flag is reset so a later schedule
            // starts fresh, and finish is called instead of the work.
            if (cancelled) {
                cancelled = false;
                scheduled = false;
                running = false;
                rescheduled = false;
                current = currentValue;
                if (current != null) {
                    LabelSet o = (LabelSet) current;
                }
                finish();
                return;
            }
            // A fired delayed post has running set, so it does no work and reposts with no delay.
            // The same repost happens when currentValue is null, as when a result is still waiting
            // in nextValue for swapPending.
            current = running ? null : currentValue;
            if (current == null) {
                running = false;
                scheduled = false;
                // A delayed post runs again right away
                schedule(0);
                return;
            }
        }
        // The work casts the value to LabelSet and the task to FeatureKeys.LabelTask, so any other
        // types fail here with a ClassCastException.
        LabelSet value = (LabelSet) current;
        FeatureKeys.LabelTask task = (FeatureKeys.LabelTask) this;
        boolean changed = false;

        SpatialIndex index = task.owner.index;

        // The old zoom is saved because the assignment below overwrites it. A null result from
        // getActiveTiles counts as no tile change, and the saved value is put back.
        int zoomLevelFreeze = index.leafCapacity;

        boolean tilesChanged = (index.leafCapacity = index.config.getActiveTiles(index.tempPool, true)) != null;
        if (!tilesChanged) {
            index.leafCapacity = zoomLevelFreeze;
        }

        boolean update = false;
        MapViewProperties position = value.position;
        // Work happens only when tiles are present, the tiles or the position changed, and the
        // zoom lies within minZoom..maxZoom inclusive. For example, with minZoom 2 and maxZoom 17,
        // zoom 18 skips every pass and changed stays false.
        if (index.tempPool.count != 0) {
            boolean positionChanged = index.host.viewport.syncPosition(position);
            update = (tilesChanged || positionChanged)
                && index.leafCapacity.intValue() >= index.stats.minZoom
                && index.leafCapacity.intValue() <= index.stats.maxZoom;
        }

        if (update) {
            // maxSize is incremented on each updating run and stamped into the active field of
            // every label placed in that run.
            index.maxSize++;

            int size = index.tempPool.count;
            GlLayerBase[] buckets = index.tempPool.tiles;
            int zoom = index.leafCapacity;
            boolean buildAtlas = index.leafCapacity > index.stats.zoomLimit;

            // Above the zoom limit, work on the distinct parent tiles instead
            if (buildAtlas) {
                HashSet<GlLayerBase> tiles = new HashSet<>();
                for (int i = 0; i < size; i++) {
                    GlLayerBase child = buckets[i];
                    GlLayerBase parent = index.stats.getParent(child);
                    if (parent != null) {
                        tiles.add(parent);
                    }
                }
                // The tile count becomes the number of distinct non-null parents, and zoom is
                // pinned to zoomLimit, so the offsets and scale below are computed for the parent
                // level.
                size = tiles.size();
                buckets = tiles.toArray(new GlLayerBase[size]);
                zoom = index.stats.zoomLimit;
            }

            // Squared radius of the area around the screen center that is kept
            int size2 = (index.host.width() + MapConstants2.TILE_SIZE) / 2;
            int size3 = (index.host.height() + MapConstants2.TILE_SIZE) / 2;
            // Integer halves are used: if width plus TILE_SIZE is 1200 and height plus TILE_SIZE
            // is 800, size2 is 600, size3 is 400 and radiusSquared is 520000. Captions and symbols
            // with x²+y² above this value are dropped.
            index.radiusSquared = size2 * size2 + size3 * size3;

            double mapsize = position.mapSize;
            double tile_factor = 1 << zoom;
            // scale maps tile units at this zoom to the current map size; for example, a mapSize
            // of 3072 at zoom 10 gives 3072 / 1024 = 3.
            double scale = mapsize / tile_factor;

            double bearing = Math.toRadians(position.bearing);
            float cos = (float) Math.cos(bearing);
            float sin = (float) Math.sin(bearing);

            // halfTileSize is half of worldSize and bounds the wrapped horizontal tile offsets
            // computed below.
            int halfTileSize = MapConstants2.TILE_SIZE << (zoom - 1);
            SymbolLayer symbolLayer = value.symbolLayer;
            DrawNode.POOL.releaseAll(symbolLayer.symbols.clear());
            double worldSize = MapConstants2.TILE_SIZE << zoom;
            // tx and ty are computed from the normalized position and worldSize, and every tile
            // and label offset below is taken relative to them.
            double tx = NumberUtil.multiply(worldSize, worldSize, worldSize, worldSize, position.normX, worldSize);
            double ty = NumberUtil.multiply(worldSize, worldSize, worldSize, worldSize, position.normY, worldSize);

            // Labels kept from the previous run
            EdgeNode poi2 = index.root;
            // The previous run's labels are detached and re-placed one by one, so only those that
            // still fit end up in the rebuilt root list.
            index.root = null;

            while (poi2 != null) {
                if (poi2.style.caption) {
                    // recycle returns the node to continue with, so the loop advances while the
                    // dropped node goes back to the pool. Captions are always dropped here and
                    // placed again in the caption pass.
                    EdgeNode p = index.nodePool.recycle(poi2);
                    poi2 = p;
                    continue;
                }

                int deltaZoom = poi2.tileZoom - zoom;
                // Labels placed more than one zoom level away are dropped; for example, tileZoom
                // 12 at zoom 14 gives deltaZoom -2.
                if (deltaZoom > 1 || deltaZoom < -1) {
                    EdgeNode p = index.nodePool.recycle(poi2);
                    poi2 = p;
                    continue;
                }

                float pscale = AppUtil.pow2Scale(deltaZoom);
                // Scale for the node from the zoom level it was placed at
                float nscale = (float) (position.mapSize / (1 << poi2.tileZoom));

                // A label wider than its path length plus 10, scaled by nscale, no longer fits and
                // is dropped.
                if (poi2.width > (poi2.length + 10) * nscale) {
                    EdgeNode p = index.nodePool.recycle(poi2);
                    poi2 = p;
                    continue;
                }
                double nodeX = poi2.tileX * MapConstants2.TILE_SIZE;
                double nodeY = poi2.tileY * MapConstants2.TILE_SIZE;
                float dx = SpatialIndex.wrapDelta((float) (nodeX - tx * pscale), halfTileSize);
                LabelPart item = poi2.item;

                poi2.x = (dx + item.x) * nscale;
                poi2.y = ((float) (nodeY - pscale * ty) + item.y) * nscale;

                index.computeBounds(poi2, item);

                // A re-placed label survives only if it is in range and free of overlap with the
                // labels already kept. Kept nodes are pushed onto root, so their order is
                // reversed.
                if (!index.isInRange(poi2)) {
                    EdgeNode p = index.nodePool.recycle(poi2);
                    poi2 = p;
                } else {
                    poi2.bbox.set(
                        poi2.x, poi2.y,
                        poi2.x1, poi2.y1,
                        poi2.width + 3,
                        poi2.style.fontHeight + 3);

                    if (index.findOverlap(poi2) != 0) {
                        EdgeNode p = index.nodePool.recycle(poi2);
                        poi2 = p;
                    } else {
                        EdgeNode tmp = (EdgeNode) poi2.next;
                        poi2.next = null;

                        poi2.next = index.root;
                        index.root = poi2;

                        poi2 = tmp;
                    }
                }
            }

            // New labels of the current tiles
            for (int pi = 0; pi < size; pi++) {
                GlLayerBase bucket = buckets[pi];
                if (!bucket.hasState(12)) {
                    continue;
                }

                double bx = bucket.tileX * MapConstants2.TILE_SIZE;
                double by = bucket.tileY * MapConstants2.TILE_SIZE;

                float dy = (float) (by - ty);
                float dx = SpatialIndex.wrapDelta((float) (bx - tx), halfTileSize);

                Feature featureIndex = SpatialIndex.getFeature(bucket);
                if (featureIndex == null) {
                    continue;
                }

                ListNode.ListHead2 labels = featureIndex.labels;
                labels.cursor = labels.head;

                for (LabelPart poi; labels.hasNext(); ) {
                    poi = (LabelPart) labels.next();
                    if (poi.style.caption)
                        continue;

                    // One spare node is obtained lazily and reused for every rejected label; it is
                    // given up only when a label is placed.
                    if (poi2 == null) {
                        poi2 = index.obtainNode();
                    }

                    // A label longer than its path at the current scale is skipped; for example,
                    // width 120 on a path of length 50 at scale 2 gives 120 > 100.
                    if (poi.width > poi.length * scale) {
                        continue;
                    }

                    poi2.text = poi.text;
                    poi2.style = poi.style;
                    poi2.width = poi.width;
                    poi2.length = poi.length;

                    poi2.x = (float) ((float) (poi.x + dx) * scale);
                    poi2.y = (float) ((float) (poi.y + dy) * scale);

                    index.computeBounds(poi2, poi);

                    if (!index.isInRange(poi2)) {
                        continue;
                    }

                    if (poi2.bbox == null) {
                        poi2.bbox = new Vector2(
                            poi2.x, poi2.y,
                            poi2.x1, poi2.y1,
                            poi2.width + 3,
                            poi2.style.fontHeight + 3);
                    } else {
                        poi2.bbox.set(
                            poi2.x, poi2.y,
                            poi2.x1, poi2.y1,
                            poi2.width + 3,
                            poi2.style.fontHeight + 3);
                    }

                    // findOverlap runs only when the label is strictly shorter than its path. At
                    // equality overlap is -1, and only a result of 0 places the label.
                    byte overlap = poi.width < poi.length * scale
                        ? index.findOverlap(poi2) : -1;

                    if (overlap == 0) {
                        EdgeNode tmp = poi2;
                        poi2 = null;

                        tmp.next = index.root;
                        index.root = tmp;

                        tmp.item = LabelPart.copy(poi);

                        // The node keeps its source tile coordinates and zoom so that the next run
                        // can re-place it in its first pass.
                        tmp.tileX = bucket.tileX;
                        tmp.tileY = bucket.tileY;
                        tmp.tileZoom = bucket.zoomLevel;
                        tmp.active = index.maxSize;
                    }
                }
            }

            // Captions, placed along the map bearing
            for (int pi = 0; pi < size; pi++) {
                GlLayerBase bucket = buckets[pi];
                if (!bucket.hasState(12)) {
                    continue;
                }

                double bx = bucket.tileX * MapConstants2.TILE_SIZE;
                double by = bucket.tileY * MapConstants2.TILE_SIZE;

                float dy = (float) (by - ty);
                float dx = SpatialIndex.wrapDelta((float) (bx - tx), halfTileSize);

                Feature featureIndex = SpatialIndex.getFeature(bucket);
                if (featureIndex == null) {
                    continue;
                }

                ListNode.ListHead2 labels = featureIndex.labels;
                labels.cursor = labels.head;

                for (LabelPart poi; labels.hasNext(); ) {
                    poi = (LabelPart) labels.next();
                    if (!poi.style.caption)
                        continue;

                    if (poi2 == null)
                        poi2 = index.obtainNode();

                    poi2.text = poi.text;
                    poi2.style = poi.style;
                    poi2.width = poi.width;
                    poi2.length = poi.length;

                    poi2.x = (float) ((float) (poi.x + dx) * scale);
                    poi2.y = (float) ((float) (poi.y + dy) * scale);

                    // Captions are culled by their distance from the origin rather than by
                    // isInRange.
                    if (poi2.x * poi2.x + poi2.y * poi2.y > index.radiusSquared)
                        continue;

                    if (poi2.bbox == null) {
                        poi2.bbox = new Vector2();
                    }

                    Vector2 area = poi2.bbox;
                    // The caption box is padded by 5, while labels use 3.
                    float w = poi.width + 5;
                    float h = poi.style.fontHeight + 5;

                    float x = poi2.x;
                    float y = poi2.y;

                    float sin1 = -sin;
                    float sin2 = -sin1;
                    float cos2 = cos;

                    float shiftX = poi.style.offset;

                    // A non-zero style offset moves the center by offset times (cos − sin) in x
                    // and by offset times (sin + cos) in y.
                    if (shiftX != 0) {
                        x += cos2 * shiftX + sin1 * shiftX;
                        y += sin2 * shiftX + cos2 * shiftX;
                    }

                    w /= 2;
                    h /= 2;

                    // u is the half-width vector (cos·w, −sin·w) and v the half-height vector
                    // (sin·h, cos·h), and each corner is the center plus or minus u and v. At
                    // bearing 0 this gives an axis-aligned box with corners at x±w, y±h.
                    float ux = cos2 * w;
                    float uy = sin1 * w;

                    float vx = sin2 * h;
                    float vy = cos2 * h;

                    float[] c1 = area.points;

                    c1[0] = x - (ux - vx);
                    c1[1] = y - (uy - vy);

                    c1[2] = x + (ux - vx);
                    c1[3] = y + (uy - vy);

                    c1[4] = x + (ux + vx);
                    c1[5] = y + (uy + vy);

                    c1[6] = x - (ux + vx);
                    c1[7] = y - (uy + vy);

                    // updateBounds is called after all eight coordinates are written and before
                    // the overlap tests read the box.
                    area.updateBounds();

                    boolean skip = false;
                    EdgeNode poi3 = index.root;
                    while (poi3 != null) {
                        Vector2 b = poi2.bbox;
                        Vector2 t = poi3.bbox;

                        // Overlap is tested both ways. A caption with a lower priority value
                        // removes the existing node through popNode and keeps scanning; otherwise
                        // the caption is skipped. Nodes removed before a later conflict stay
                        // removed.
                        if (b.overlaps(t) && t.overlaps(b)) {
                            if (poi2.style.priority < poi3.style.priority) {
                                poi3 = index.popNode(poi3);
                                continue;
                            }
                            skip = true;
                            break;
                        }
                        poi3 = (EdgeNode) poi3.next;
                    }

                    if (skip)
                        continue;

                    EdgeNode tmp = poi2;
                    poi2 = null;
                    tmp.next = index.root;
                    index.root = tmp;

                    tmp.item = LabelPart.copy(poi);

                    tmp.tileX = bucket.tileX;
                    tmp.tileY = bucket.tileY;
                    tmp.tileZoom = bucket.zoomLevel;
                    tmp.active = index.maxSize;
                }
            }

            // Symbols for captions; other labels get their direction fixed
            for (EdgeNode poi3 = index.root; poi3 != null; poi3 = (EdgeNode) poi3.next) {
                LabelStyle t = poi3.style;
                // A caption gets a pooled symbol at its position when its style has a stroke or a
                // fill, and stroke is used in preference to fill.
                if (t.caption) {
                    if (t.stroke != null || t.fill != null) {
                        DrawNode ms = DrawNode.POOL.obtain();
                        if (t.stroke != null)
                            ms.stroke = t.stroke;
                        else
                            ms.fill = t.fill;
                        ms.positionX = poi3.x;
                        ms.positionY = poi3.y;
                        ms.enabled = true;
                        symbolLayer.addSymbol(ms);
                    }
                    continue;
                }

                // dist projects the path onto the bearing direction. For example, at bearing 0, x1
                // = 10 and x2 = 0 give dist -10, so the endpoints are swapped.
                float dist = (poi3.x2 - poi3.x1) * cos - (poi3.y2 - poi3.y1) * sin;
                if (dist < 0) {
                    // Text path should run from left to right
                    float h = poi3.x1;
                    float j = poi3.x2;
                    poi3.x1 = j;
                    poi3.x2 = h;
                    h = poi3.y1;
                    j = poi3.y2;
                    poi3.y1 = j;
                    poi3.y2 = h;
                }
            }

            // Symbols of the current tiles
            for (int pi = 0; pi < size; pi++) {
                GlLayerBase bucket = buckets[pi];
                if (!bucket.hasState(12)) {
                    continue;
                }

                double bx = bucket.tileX * MapConstants2.TILE_SIZE;
                double by = bucket.tileY * MapConstants2.TILE_SIZE;

                float dy = (float) (by - ty);
                float dx = SpatialIndex.wrapDelta((float) (bx - tx), halfTileSize);

                Feature featureIndex = SpatialIndex.getFeature(bucket);
                if (featureIndex == null) {
                    continue;
                }

                ListNode.ListHead2 points = featureIndex.symbols;
                points.cursor = points.head;

                for (DrawNode po; points.hasNext(); ) {
                    po = (DrawNode) points.next();
                    if (po.stroke != null || po.fill != null) {
                        double px = po.positionX + dx;
                        // Symbol positions are truncated to whole units by the int cast before the
                        // radius test.
                        float x = (int) NumberUtil.multiply(px, px, px, px, px, scale);

                        double py = po.positionY + dy;
                        float y = (int) NumberUtil.multiply(py, py, py, py, py, scale);

                        if (y * y + x * x > index.radiusSquared)
                            continue;

                        DrawNode ms = DrawNode.POOL.obtain();

                        if (po.stroke != null)
                            ms.stroke = po.stroke;
                        else
                            ms.fill = po.fill;

                        ms.positionX = x;
                        ms.positionY = y;
                        ms.enabled = true;
                        symbolLayer.addSymbol(ms);
                    }
                }
            }

            // poi2 holds the last node obtained but not placed, and it is handed back to the pool
            // here.
            index.nodePool.release(poi2);

            // Move equal labels right behind each other and let them share one text
            {
                LabelAtlasLayer t = value.textLayer;

                EdgeNode poi3;
                EdgeNode head = poi3 = index.root;
                for (; poi3 != null; poi3 = (EdgeNode) poi3.next) {
                    LabelStyle tp = poi3.style;
                    float tw = poi3.width;
                    ListNode previous = poi3;
                    EdgeNode node = (EdgeNode) poi3.next;
                    while (node != null) {
                        // Equal means the same width, the same style instance and equal text, and
                        // a match takes poi3's text object so the whole group shares it.
                        if (tw == node.width && tp == node.style
                            && poi3.text.equals(node.text)) {
                            ListNode following = poi3.next;
                            // A match that is not already next is unlinked after previous and
                            // spliced right after poi3. poi3 then moves to it, so later matches
                            // join the end of the group, and scanning resumes at previous.next.
                            if (following != node) {
                                node.text = poi3.text;

                                EdgeNode tmp = (EdgeNode) following;
                                poi3.next = node;
                                previous.next = node.next;
                                node.next = tmp;

                                poi3 = node;

                                node = (EdgeNode) previous.next;
                                continue;
                            }
                            node.text = poi3.text;
                        }

                        previous = node;
                        node = (EdgeNode) previous.next;
                    }
                }
                t.labels = head;
            }

            value.textLayer.prepare();

            // The text layer holds the list only while prepare runs, and its reference is cleared
            // right after.
            value.textLayer.labels = null;

            Objects.requireNonNull(index.config);
            // The active tiles are released only after every pass has read them.
            index.tempPool.releaseTiles();

            changed = true;
        }

        if (changed) {
            task.scheduler.requestRender();
        }

        synchronized (this) {
            scheduled = false;
            // A cancel that arrived during the work takes precedence: finish is called and no
            // result is published.
            if (cancelled) {
                LabelSet o = (LabelSet) currentValue;
                finish();
                cancelled = false;
            } else if (changed) {
                // The result moves to nextValue for swapPending, and currentValue stays null until
                // swapPending hands back a buffer.
                nextValue = currentValue;
                currentValue = null;
            } else if (rescheduled) {
                schedule(delayMillis);
                rescheduled = false;
            }
        }
    }

    /**
     * Called when the job is cancelled.
     */
    public abstract void finish();
}
