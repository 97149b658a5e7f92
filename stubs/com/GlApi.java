// Stand-in for the VTM interface GL: the OpenGL ES calls the renderers make. Nothing is drawn, so
// every call does nothing.
package com;

import java.nio.FloatBuffer;

/**
 * Nothing here touches a GL context: clear, drawElements, bufferData and bufferSubData clear no
 * framebuffer, draw nothing and upload no data, unlike their OpenGL ES counterparts.
 */
public class GlApi {
    public void clear(int mask) {
    }

    public void colorMask(boolean red, boolean green, boolean blue, boolean alpha) {
    }

    public void depthFunc(int func) {
    }

    public void depthMask(boolean flag) {
    }

    public void disable(int cap) {
    }

    public void enable(int cap) {
    }

    public void drawElements(int mode, int count, int type, int offset) {
    }

    public void uniform1f(int location, float x) {
    }

    public void uniform1i(int location, int x) {
    }

    public void uniform2f(int location, float x, float y) {
    }

    public void uniform3fv(int location, int count, FloatBuffer values) {
    }

    public void uniform4fv(int location, int count, FloatBuffer values) {
    }

    public void vertexAttribPointer(int index, int size, int type, boolean normalized, int stride, int offset) {
    }

    public void deleteBuffers(int count, java.nio.IntBuffer buffers) {
    }

    public void bufferData(int target, int size, java.nio.Buffer data, int usage) {
    }

    public void bufferSubData(int target, int offset, int size, java.nio.Buffer data) {
    }
}
