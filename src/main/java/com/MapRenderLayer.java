/*
 * Renders a batch of map buckets captured at one map position. While dirty2 is false, onUnbind
 * copies the current render position into mapPosition, sets dirty2 and uploads the batch through
 * buildLabels, whose result enables or disables the layer. onBind walks the linked bucket list and
 * dispatches each bucket by its type byte to a draw routine that returns the bucket to continue
 * from. applyTransform places the stored position relative to the current view; text buckets (type
 * 6) get the flat projection and all other types the projected one.
 */
package com;

import org.oscim.renderer.GLMatrix;

public class MapRenderLayer extends Renderable {
    public static final AppLogger LOG = AppLoggerFactory.getLogger(MapRenderLayer.class);

    public final LayerVertexBatch layers;
    public boolean dirty2;
    public MapViewPosition mapPosition;

    public MapRenderLayer() {
        this.dirty2 = false;
        this.mapPosition = new MapViewPosition();
        this.layers = new LayerVertexBatch();
    }

    /**
     * Sets the matrix to translate by the stored position's offset from the current view, in
     * normalized map units times the scale from computeScale, and to scale by the map-size ratio,
     * then multiplies by the chosen projection.
     */
    public void applyTransform(final RenderState renderState, final boolean projected) {
        final float coordScale = BufferPool.coordScale;
        final GLMatrix mvp = renderState.mvp;
        final MapViewPosition mapPosition = this.mapPosition;
        final double tileSize = TileSettings.tileSize;
        final MapViewPosition position = renderState.position;
        final double scale = StringBuilders.computeScale(tileSize, tileSize, tileSize, tileSize, tileSize, position.mapSize);
        double dx = mapPosition.normX - position.normX;
        final double dy = mapPosition.normY - position.normY;
        // wrap the horizontal offset around the world width
        for (; dx < 0.5; dx += 1.0) {}
        for (; dx > 0.5; dx -= 1.0) {}
        // A current map size twice the stored one gives 2 divided by coordScale.
        final float zoomScale = (float) (renderState.position.mapSize / mapPosition.mapSize) / coordScale;
        GLMatrix.setTransScale(mvp.b, (float) (dx * scale), (float) (dy * scale), zoomScale);
        mvp.d(projected ? renderState.projection : renderState.projectionFlat);
    }
    
    public synchronized void buildLabels() {
        // The upload result becomes the enabled flag, so an upload that reports false leaves the
        // layer disabled.
        this.enabled = this.layers.upload(true);
    }
    
    @Override
    public synchronized void onBind(final RenderState renderState) {
        final MapViewPosition mapPosition = this.mapPosition;
        GlBinder.test(false, false);
        GlBinder.blend(true);
        // Ratio of current to stored map size, passed to the point and text draw routines.
        final float scale = (float)(renderState.position.mapSize / mapPosition.mapSize);
        this.applyTransform(renderState, true);
        RenderBucket next = this.layers.bucketHead;
        // Records which projection the matrix holds, so applyTransform runs again only when the
        // walk switches between text and non-text buckets.
        boolean projected = true;
        while (next != null) {
            this.layers.unloadBuffers();
            // Any non-text bucket that follows text restores the projected matrix.
            if (!projected && next.type != 6) {
                this.applyTransform(renderState, true);
                projected = true;
            }
            final byte type = next.type;
            switch (type) {
                case 0: {
                    next = PointBucket.Renderer.draw(next, renderState, scale, this.layers);
                    continue;
                }
                // Unknown types, including 4 which has no case, are logged and skipped by
                // following next directly; the draw routines instead return the bucket to continue
                // from.
                default: {
                    MapRenderLayer.LOG.warn("invalid bucket {}", type);
                    next = next.next;
                    continue;
                }
                case 1: {
                    // Mesh buckets get a scale computed from the zoom difference between stored
                    // and current position, multiplied by the stored position's resolution.
                    next = MeshBucket2.Renderer.draw(next, renderState, MathUtils.pow2Scale(mapPosition.zoomLevel - renderState.position.zoomLevel) * (float) mapPosition.getResolution(), this.layers);
                    continue;
                }
                case 2: {
                    next = LineBucket.Renderer.draw(next, renderState, 1.0f, true);
                    continue;
                }
                case 3: {
                    next = MathUtils.renderPolygonChain(next, renderState);
                    continue;
                }
                case 5: {
                    next = MathUtils.renderMarkerChain(next, renderState);
                    continue;
                }
                case 8: {
                    next = MathUtils.renderSpriteChain(next, renderState);
                    continue;
                }
                case 7: {
                    next = MathUtils.renderTextureChain(next, renderState, 1.0f);
                    continue;
                }
                case 6: {
                    if (projected) {
                        this.applyTransform(renderState, false);
                        projected = false;
                    }
                    next = MathUtils.renderTextChain(next, renderState, scale);
                    continue;
                }
            }
        }
    }
    
    @Override
    public void onUnbind(final RenderState renderState) {
        // Captures the position only while dirty2 is false; nothing in this class clears it, so
        // later unbinds keep the first capture.
        if (!this.dirty2) {
            this.mapPosition.copyFrom(renderState.position);
            this.dirty2 = true;
            this.buildLabels();
        }
    }
}
