/*
 * Keeps a 16-float matrix that the constructor sets to a 4x4 identity.
 */
package com.de.bzwidget.wallpager.parallax;

public class GLDataUtilOne {
    public float[] rotationMatrix = new float[16];

    public GLDataUtilOne() {
        GLDataUtilTwo.makeRotationMatrix(this.rotationMatrix, 0);
    }
}
