// Stand-in for the VTM class org.oscim.renderer.GLMatrix: a 4x4 column-major float matrix in b.
// The arithmetic is done in Java; setting it as a shader uniform does nothing (no GL).
package org.oscim.renderer;

public class GLMatrix {

    public final float[] b = new float[16];

    public GLMatrix() {
        setIdentity(b);
    }

    static void setIdentity(float[] m) {
        for (int i = 0; i < 16; i++) {
            m[i] = (i % 5 == 0) ? 1.0f : 0.0f;
        }
    }

    /** Shifts the depth of the matrix by delta steps; without a depth buffer there is nothing to do. */
    public static void addDepthOffset(float[] m, int delta) {
    }

    /** Sets m to a translation by (tx, ty) combined with a scale in x and y. */
    public static void setTransScale(float[] m, float tx, float ty, float scale) {
        setIdentity(m);
        m[0] = scale;
        m[5] = scale;
        m[12] = tx;
        m[13] = ty;
    }

    public static void setValueAt(float[] m, int pos, float value) {
        m[pos] = value;
    }

    public static void copy(float[] dst, float[] src) {
        System.arraycopy(src, 0, dst, 0, 16);
    }

    /** Copies other into this matrix. */
    public void a(GLMatrix other) {
        copy(b, other.b);
    }

    /** Multiplies: this = lhs * this. */
    public void d(GLMatrix lhs) {
        float[] r = new float[16];
        float[] l = lhs.b;
        for (int col = 0; col < 4; col++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0.0f;
                for (int k = 0; k < 4; k++) {
                    sum += l[k * 4 + row] * b[col * 4 + k];
                }
                r[col * 4 + row] = sum;
            }
        }
        copy(b, r);
    }

    /** Projects the point vec (x, y, z) in place, dividing by w. */
    public void f(float[] vec) {
        float x = vec[0];
        float y = vec[1];
        float z = vec[2];
        float w = b[3] * x + b[7] * y + b[11] * z + b[15];
        vec[0] = (b[0] * x + b[4] * y + b[8] * z + b[12]) / w;
        vec[1] = (b[1] * x + b[5] * y + b[9] * z + b[13]) / w;
        vec[2] = (b[2] * x + b[6] * y + b[10] * z + b[14]) / w;
    }

    /** Same as setAsUniform. */
    public void h(int location) {
        setAsUniform(location);
    }

    /** Loads the matrix into a shader uniform; nothing is drawn, so nothing is loaded. */
    public void setAsUniform(int location) {
    }
}
