/*
 * ExtrusionShader subclass carrying a GLMatrix and an index; it passes null for both parent
 * constructor arguments.
 */
package com;

import org.oscim.renderer.GLMatrix;

public class MatrixState extends ExtrusionRenderer.ExtrusionShader {
    public static final GLMatrix IDENTITY_MATRIX = new GLMatrix();
    public GLMatrix matrix;
    public int index;

    protected MatrixState() {
        super(null, null);
    }
}
