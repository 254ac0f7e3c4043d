package com.de.bzwidget.wallpager.parallax;

public class GLDataUtilTwo {
    // Writes a 4x4 identity matrix into the array starting at the given offset.
    public static void makeRotationMatrix(float[] matrix, int offset) {
        // Needs offset + 16 <= matrix.length.
        for (int index = 0; index < 16; index++) {
            matrix[offset + index] = 0.0f;
        }
        // Stepping by 5 hits indices 0, 5, 10 and 15, the main diagonal.
        for (int diagonal = 0; diagonal < 16; diagonal += 5) {
            matrix[offset + diagonal] = 1.0f;
        }
    }
}
