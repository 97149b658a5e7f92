/*
 * Packs label text into pooled texture bitmaps and builds one textured quad per label. compile
 * lays labels left to right in rows up to 1024 wide and starts a new row when a label would
 * overflow. When rows would pass 256 in height, it starts a new batch, linked through next, and
 * each batch records its first index and index count. Runs of labels with the same style and text
 * objects are drawn into the bitmap once and share that area. clear returns the labels to their
 * pool.
 */
package com;

public class LabelAtlasLayer extends LabelLayerBase {
    public static int glyphPadding;
    public LabelPart labelList;
    /**
     * Draws into the bitmap of the current batch; setBitmap switches it.
     */
    public final LabelCanvas labelBatch = MapFactory.getCanvasFactory();

    static {
        LoggerFactory.getLogger(LabelAtlasLayer.class);
        glyphPadding = 1;
    }

    public LabelAtlasLayer() {
        super((byte) 6);
        this.fixed = true;
        this.level = -1;
    }

    @Override
    public void clear() {
        super.clear();
        labelList = LabelPart.pool.releaseAll(labelList);
    }

    @Override
    public void compile() {

        LabelBatch labelSet = LabelLayerBase.texturePool.acquire();
        textures = labelSet;
        ((AndroidCanvas) labelBatch).setBitmap(labelSet.bitmap);

        LabelPart label = this.labelList;
        int start = 0;
        int cur = 0;
        int height_max = 0;

        float x = 0;
        float y = 0;

        while (label != null) {
            float advance = label.width + glyphPadding * 2;
            // The font height is truncated and then 0.5 is added, e.g. 14.7 gives 14.5, and the
            // result is capped at 256 so one label always fits in a batch.
            float height = (int) label.style.fontHeight + 0.5f;

            if (height > 256)
                height = 256;

            if (height > height_max)
                height_max = (int) height;

            // next row
            if (x + advance > 1024) {
                // E.g. x at 1000 with advance 40 gives 1040, which is over 1024: y moves down by
                // the tallest label of the finished row, and the new row's tallest starts at this
                // label.
                y += height_max;
                height_max = (int) (0.5f + height);

                // next batch
                if (y + height > 256) {
                    // The full batch keeps the indices emitted since start; the new batch begins
                    // at cur with its own bitmap, drawing from 0, 0.
                    labelSet.offset = start;
                    labelSet.indices = cur - start;

                    labelSet = (LabelBatch) (labelSet.next = LabelLayerBase.texturePool.acquire());
                    ((AndroidCanvas) labelBatch).setBitmap(labelSet.bitmap);

                    height_max = (int) height;
                    start = cur;
                    x = 0;
                    y = 0;
                } else {
                    x = 0;
                }
            }

            int padding = glyphPadding;
            float dx = padding + x;
            float bottom = y + height;
            LabelStyle labelStyle = label.style;
            float dy = bottom - labelStyle.fontDescent;

            // Clamped after the row test, so an over-wide label still starts a fresh row and is
            // cut to the full width.
            if (advance > 1024)
                advance = 1024;

            MapPaint background = labelStyle.background;
            if (background != null) {
                int color = ((AndroidPaint) background).paint.getColor();
                ((AndroidCanvas) labelBatch).fillRectangle(padding + x, y + 1, advance - padding * 2,
                        height, color);
            }

            String text = label.text;
            MapPaint fill = labelStyle.paint;
            MapPaint stroke = labelStyle.stroke;
            AndroidCanvas labelCanvas = (AndroidCanvas) labelBatch;
            if (text != null) {
                // The stroke is drawn first so the fill lies on top of it.
                if (stroke != null) {
                    labelCanvas.canvas.drawText(text, dx, dy, ((AndroidPaint) stroke).paint);
                }
                labelCanvas.canvas.drawText(text, dx, dy, ((AndroidPaint) fill).paint);
            }

            // grow until next label differs
            ListNode next;
            // Style and text are compared by reference; each label in a run adds its own quad
            // pointing at the same bitmap area.
            for (; label != null; label = (LabelPart) next) {

                // add Item at current position
                short u1 = (short) (BufferPool.coordScale * x);
                short v1 = (short) (BufferPool.coordScale * y);
                short u2 = (short) ((x + advance) * BufferPool.coordScale);
                short v2 = (short) (bottom * BufferPool.coordScale);

                float advanceDiv2 = advance / 2;
                float heightDiv2 = height / 2;

                short dx1, dy1;
                short dx2, dy2;
                short dx3, dy3;
                short dx4, dy4;
                LabelStyle style = label.style;
                if (style.caption) {
                    // Captions get an upright quad centred horizontally, spanning offsetY plus and
                    // minus half the height.
                    float offsetPartY = style.offsetY;
                    dy1 = dy3 = (short) ((offsetPartY + heightDiv2) * BufferPool.coordScale);
                    dy2 = dy4 = (short) ((offsetPartY - heightDiv2) * BufferPool.coordScale);

                    dx1 = dx2 = (short) (-advanceDiv2 * BufferPool.coordScale);
                    dx3 = dx4 = (short) (advanceDiv2 * BufferPool.coordScale);
                } else {
                    // Other labels use the unit direction from (x2, y2) to (x1, y1): the quad
                    // reaches half the advance along it and half the height across it.
                    float x5 = label.x1 - label.x2;
                    float y5 = label.y1 - label.y2;

                    float len = (float) Math.sqrt(x5 * x5 + y5 * y5);

                    x5 /= len;
                    y5 /= len;

                    float xx = -y5 * heightDiv2;
                    float xy = x5 * heightDiv2;
                    float yx = x5 * advanceDiv2;
                    float yy = y5 * advanceDiv2;

                    dx1 = (short) ((yx - xx) * BufferPool.coordScale);
                    dy1 = (short) ((yy - xy) * BufferPool.coordScale);

                    dx2 = (short) ((yx + xx) * BufferPool.coordScale);
                    dy2 = (short) ((yy + xy) * BufferPool.coordScale);

                    dx3 = (short) ((-yx - xx) * BufferPool.coordScale);
                    dy3 = (short) ((-yy - xy) * BufferPool.coordScale);

                    dx4 = (short) ((-yx + xx) * BufferPool.coordScale);
                    dy4 = (short) ((-yy + xy) * BufferPool.coordScale);
                }

                // lowest bit flags a caption
                int angleRad = (int) (label.x * BufferPool.coordScale) & ~1;
                short shortRot = (short) ((style.caption ? 1 : 0) | angleRad);

                short scale = (short) (BufferPool.coordScale * label.y);

                vertexItems.add(shortRot, scale, dx1, dy1, u1, v2);

                vertexItems.add(shortRot, scale, dx2, dy2, u1, v1);

                vertexItems.add(shortRot, scale, dx3, dy3, u2, v2);

                vertexItems.add(shortRot, scale, dx4, dy4, u2, v1);

                // Six indices per four-vertex quad, so each batch's index count is six times its
                // number of quads.
                cur += 6;
                this.numVertices += 4;

                next = label.next;
                if (next == null
                        || ((LabelPart) next).style != label.style
                        || ((LabelPart) next).text != label.text) {
                    label = (LabelPart) next;
                    break;
                }
            }

            x += advance;
        }

        // Closes the last batch, which is the first batch if everything fit in one.
        labelSet.offset = start;
        labelSet.indices = cur - start;
    }
}
