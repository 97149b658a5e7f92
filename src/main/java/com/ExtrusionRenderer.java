/*
 * Draws extruded 3D meshes tile by tile with an extrusion shader, optionally after a depth-only
 * pre-pass. onBind sets GL state and builds each tile's matrix through applyTileTransform. It
 * fades tiles in through getFadeProgress, then walks each tile's linked buckets and draws their
 * index ranges. isReady must run first, since it creates the shader that onBind uses. onUnbind is
 * empty, so onBind itself undoes the state it switched on below zoom 18.
 */
package com;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import org.oscim.renderer.GLMatrix;

public abstract class ExtrusionRenderer extends Renderable {
    public final boolean depthPass;
    /**
     * Chooses the shader program in isReady, and whether one or four colour vectors are uploaded
     * per bucket.
     */
    public final boolean extrudeNormal;
    public float scale = 1.0f;
    public boolean depthWrite = true;
    public ExtrusionShader shader;
    public MeshTile[] items = {};
    public int itemCount;
    public ModelMatrix transform;

    static {
        LoggerFactory.getLogger(ExtrusionRenderer.class);
    }

    public ExtrusionRenderer(boolean extrudeNormal, boolean depthPass) {
        super();
        this.extrudeNormal = extrudeNormal;
        this.depthPass = depthPass;
        this.transform = new ModelMatrix();
    }

    @Override
    public void onBind(RenderState renderState) {
        float mapScale;
        GlBackend.gl.depthMask(true);
        // depthMask must be true before this clear, because a depth clear is skipped while depth
        // writes are masked.
        GlBackend.gl.clear(256);
        GlBinder.setTest(true, false);
        ExtrusionShader extrusionShader = this.shader;
        extrusionShader.useProgram();
        GlBinder.enableVertexArrays(extrusionShader.posLocation, -1);
        // Switched on only below zoom 18; the same test at the end of onBind switches it off
        // again.
        if (renderState.mapPosition.zoomLevel < 18) {
            GlBackend.gl.enable(2884);
        }
        GlBackend.gl.depthFunc(513);
        GlBackend.gl.uniform1f(extrusionShader.alphaLocation, this.scale);
        GlBackend.gl.uniform1f(extrusionShader.zlimitLocation, Float.MAX_VALUE);
        int i = extrusionShader.lightLocation;
        float[] fArr = this.transform.values;
        Logger glLog = GlUtils.log;
        FloatBuffer lightBuffer = BufferPool.getFloatBuffer(3);
        lightBuffer.put(fArr);
        ((Buffer) lightBuffer).flip();
        GlBackend.gl.uniform3fv(i, 1, lightBuffer);
        MeshTile[] meshTileArr = this.items;
        // Holds the last alpha uploaded, so the uniform is set again only when a tile's faded
        // alpha differs. Starting at 0 forces an upload for the first tile unless its alpha is 0.
        float f = 0.0f;
        if (this.depthPass) {
            // depth-only pre-pass
            GlBinder.setBlend(false);
            GlBackend.gl.colorMask(false, false, false, false);
            GlBackend.gl.uniform1i(extrusionShader.modeLocation, -1);
            for (int i2 = 0; i2 < this.itemCount; i2++) {
                MeshTile meshTile = meshTileArr[i2];
                if (meshTile == null) {
                    return;
                }
                if (meshTile.vertexBuffer == null) {
                    continue;
                }
                meshTile.vertexBuffer.bind();
                meshTile.indexBuffer.bind();
                applyTileTransform(extrusionShader, renderState, meshTile);
                mapScale = this.scale * getFadeProgress(meshTile);
                if (mapScale != f) {
                    GlBackend.gl.uniform1f(extrusionShader.alphaLocation, mapScale);
                    f = mapScale;
                }
                int i3 = extrusionShader.posLocation;
                for (MeshBucket meshBucket = meshTile.buckets; meshBucket != null; meshBucket = (MeshBucket) meshBucket.next) {
                    GlBackend.gl.vertexAttribPointer(i3, 3, 5122, false, 8, meshBucket.vertexOffset);
                    int[] iArr = meshBucket.indexCounts;
                    // Ranges 0 to 2 are drawn with one call starting at indexOffsets[0], which
                    // requires them to lie back to back in the index buffer; e.g. counts 30, 12
                    // and 6 give 48 indices.
                    int i4 = iArr[0] + iArr[1] + iArr[2];
                    if (i4 > 0) {
                        GlBackend.gl.drawElements(4, i4, 5123, meshBucket.indexOffsets[0]);
                    }
                    int[] iArr2 = meshBucket.indexCounts;
                    if (iArr2[4] > 0) {
                        GlBackend.gl.drawElements(4, iArr2[4], 5123, meshBucket.indexOffsets[4]);
                    }
                }
            }
            GlBackend.gl.colorMask(true, true, true, true);
            GlBackend.gl.depthMask(false);
            // From here depth writes are off and the colour pass keeps only fragments whose depth
            // equals what the pre-pass stored, so hidden faces are not coloured.
            GlBackend.gl.depthFunc(514);
        }
        GlBinder.setBlend(this.depthWrite);
        GlBinder.enableVertexArrays(extrusionShader.posLocation, extrusionShader.normalLocation);
        float[] currentColors = null;
        for (int i5 = 0; i5 < this.itemCount; i5++) {
            MeshTile meshTile2 = meshTileArr[i5];
            if (meshTile2.vertexBuffer != null) {
                meshTile2.vertexBuffer.bind();
                meshTile2.indexBuffer.bind();
                // Without a pre-pass the tile matrix is set once here; with one, it is set again
                // before each draw further down, because the line draw changes it.
                if (!this.depthPass) {
                    applyTileTransform(extrusionShader, renderState, meshTile2);
                }
                mapScale = this.scale * getFadeProgress(meshTile2);
                if (mapScale != f) {
                    f = mapScale;
                    GlBackend.gl.uniform1f(extrusionShader.alphaLocation, mapScale);
                }
                MeshBucket meshBucket2 = meshTile2.buckets;
                while (meshBucket2 != null) {
                    float[] colors = meshBucket2.colors;
                    // Compared by reference, so consecutive buckets that share one colour array
                    // upload it only once.
                    if (colors != currentColors) {
                        int i4 = extrusionShader.colorLocation;
                        int i6;
                        // extrudeNormal uploads one vec4, otherwise four, taking 4 or 16 floats
                        // from colors.
                        if (this.extrudeNormal) {
                            i6 = 1;
                        } else {
                            i6 = 4;
                        }
                        FloatBuffer floatBuffer2 = BufferPool.getFloatBuffer(i6 * 4);
                        floatBuffer2.put(colors);
                        ((Buffer) floatBuffer2).flip();
                        GlBackend.gl.uniform4fv(i4, i6, floatBuffer2);
                        currentColors = colors;
                    }
                    GlBackend.gl.vertexAttribPointer(extrusionShader.posLocation, 3, 5122, false, 8, meshBucket2.vertexOffset);
                    if (this.depthWrite) {
                        // The normal is two unsigned bytes at byte 6 of each 8-byte vertex, right
                        // after the three position shorts.
                        GlBackend.gl.vertexAttribPointer(extrusionShader.normalLocation, 2, 5121, false, 8, meshBucket2.vertexOffset + 6);
                    }
                    if (meshBucket2.indexCounts[0] > 0) {
                        // The equal depth test and a fresh matrix are restored here, because the
                        // line draw of the previous bucket left a depth offset and a less-or-equal
                        // test.
                        if (this.depthPass) {
                            GlBackend.gl.depthFunc(514);
                            applyTileTransform(extrusionShader, renderState, meshTile2);
                        }
                        GlBackend.gl.uniform1i(extrusionShader.modeLocation, 0);
                        GlBackend.gl.drawElements(4, meshBucket2.indexCounts[2], 5123, meshBucket2.indexOffsets[2]);
                        GlBackend.gl.uniform1i(extrusionShader.modeLocation, 1);
                        GlBackend.gl.drawElements(4, meshBucket2.indexCounts[0], 5123, meshBucket2.indexOffsets[0]);
                        GlBackend.gl.uniform1i(extrusionShader.modeLocation, 2);
                        GlBackend.gl.drawElements(4, meshBucket2.indexCounts[1], 5123, meshBucket2.indexOffsets[1]);
                        if (this.depthPass) {
                            GlBackend.gl.depthFunc(515);
                            // The lines of range 3 are drawn with depth offset 100 and a
                            // less-or-equal test instead of the equal test.
                            GLMatrix.addDepthOffset(renderState.mvp.b, 100);
                            renderState.mvp.h(extrusionShader.mvpLocation);
                        }
                        GlBackend.gl.uniform1i(extrusionShader.modeLocation, 3);
                        GlBackend.gl.drawElements(1, meshBucket2.indexCounts[3], 5123, meshBucket2.indexOffsets[3]);
                    }
                    if (meshBucket2.indexCounts[4] > 0) {
                        if (this.depthPass) {
                            GlBackend.gl.depthFunc(514);
                            applyTileTransform(extrusionShader, renderState, meshTile2);
                        }
                        GlBackend.gl.drawElements(4, meshBucket2.indexCounts[4], 5123, meshBucket2.indexOffsets[4]);
                    }
                    meshBucket2 = (MeshBucket) meshBucket2.next;
                }
            }
        }
        if (!this.depthPass) {
            GlBackend.gl.depthMask(false);
        }
        if (renderState.mapPosition.zoomLevel < 18) {
            GlBackend.gl.disable(2884);
        }
    }

    @Override
    public void onUnbind(RenderState renderState) {
    }

    @Override
    public boolean isReady() {
        // The program loaded depends on extrudeNormal; onBind uses whichever shader the last call
        // set.
        if (this.extrudeNormal) {
            this.shader = new ExtrusionShader("extrusion_layer_mesh", null);
        } else {
            this.shader = new ExtrusionShader("extrusion_layer_ext", null);
        }
        return true;
    }

    public final float getFadeProgress(MeshTile meshTile) {
        // A tile seen for the first time is back-dated by 50 so it starts partly visible, and the
        // fade then runs linearly over 300 frameTime units; e.g. 100 units after first sight gives
        // (100 + 50) / 300 = 0.5.
        if (meshTile.fadeTime == 0L) {
            meshTile.fadeTime = BufferPool.frameTime - 50L;
        }
        return AppUtil.clampFloat(((float) (BufferPool.frameTime - meshTile.fadeTime)) / 300.0f, 0.0f, 1.0f);
    }

    public final void applyTileTransform(ExtrusionShader extrusionShader, RenderState renderState, MeshTile meshTile) {
        int i = meshTile.zoomLevel;
        double d = MapTile.SIZE;
        MapPosition position = renderState.mapPosition;
        double mapSize = position.mapSize;
        double d1 = d * mapSize;
        // d2 is 2^zoom, so f = mapSize / 2^zoom scales tile coordinates to the current map scale;
        // e.g. mapSize 8 at tile zoom 2 gives f = 2.
        double d2 = 1 << i;
        float f = (float) (mapSize / d2);
        float f2 = (float) ((meshTile.x - position.normX) * d1);
        float f3 = (float) ((meshTile.y - position.normY) * d1);
        GLMatrix gLMatrix = renderState.mvp;
        float f4 = f / BufferPool.coordScale;
        GLMatrix.setTransScale(gLMatrix.b, f2, f3, f4);
        // Element 10, the z diagonal of the 4x4 matrix, gets f / 10, so heights scale along with
        // the tile.
        GLMatrix.setValueAt(renderState.mvp.b, 10, f / 10.0f);
        if (extrusionShader instanceof MatrixState) {
            MatrixState matrixState = (MatrixState) extrusionShader;
            GLMatrix mvp = renderState.mvp;
            // For such a shader, the extra matrix is built in the shared static matrix under its
            // lock, from mvp before the view-projection is applied below.
            if (matrixState.matrix != null) {
                GLMatrix tmp = MatrixState.IDENTITY_MATRIX;
                synchronized (tmp) {
                    GLMatrix.copy(tmp.b, mvp.b);
                    tmp.d(matrixState.matrix);
                    tmp.h(matrixState.index);
                }
            }
        }
        renderState.mvp.d(renderState.viewProjection);
        if (this.depthPass) {
            // spread neighbouring tiles over distinct depth offsets
            double x = meshTile.x;
            // The integer parts of x*2^zoom and y*2^zoom, each taken mod 4, give one of 16
            // offsets; e.g. 5 and 6 give 1 + 2*4 = 9, so tiles within a 4 by 4 block differ.
            int i2 = (int) (x * d2) % 4;
            double y = meshTile.y;
            int i3 = (int) (y * d2) % 4 * 4 + i2;
            GLMatrix.addDepthOffset(renderState.mvp.b, i3);
        }
        renderState.mvp.h(extrusionShader.mvpLocation);
    }

    /**
     * Holds the uniform and attribute locations of one loaded program; if loadProgram fails, no
     * location is looked up and each stays 0.
     */
    public static class ExtrusionShader extends ShaderBase {
        public int mvpLocation;
        public int normalLocation;
        public int lightLocation;
        public int colorLocation;
        public int alphaLocation;
        public int modeLocation;
        public int zlimitLocation;
        public int posLocation;

        public ExtrusionShader(String str, String str2) {
            super();
            if (loadProgram(str, str2)) {
                this.mvpLocation = getUniformLocation("u_mvp");
                this.colorLocation = getUniformLocation("u_color");
                this.alphaLocation = getUniformLocation("u_alpha");
                this.modeLocation = getUniformLocation("u_mode");
                this.zlimitLocation = getUniformLocation("u_zlimit");
                this.posLocation = getAttribLocation("a_pos");
                this.normalLocation = getAttribLocation("a_normal");
                this.lightLocation = getUniformLocation("u_light");
            }
        }
    }
}
