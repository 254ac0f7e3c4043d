// Stand-in for org.libpag.PAGImage: an image to put into a PAG composition (nothing is decoded).
package org.libpag;

public class PAGImage {

    private final String path;
    private int scaleMode;

    private PAGImage(String path) {
        this.path = path;
    }

    public static PAGImage FromPath(String path) {
        return new PAGImage(path);
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }
}
