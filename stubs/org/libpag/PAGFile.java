// Stand-in for org.libpag.PAGFile (animation file of the PAG renderer). No renderer is here: a file that
// exists loads as an empty composition (no size, no frames, no image slots); a missing file loads as null.
package org.libpag;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PAGFile {

    private final String path;
    private final Map<Integer, PAGImage> replacedImages = new HashMap<>();

    private PAGFile(String path) {
        this.path = path;
    }

    public static PAGFile Load(String path) {
        return path != null && new File(path).isFile() ? new PAGFile(path) : null;
    }

    public int width() {
        return 0;
    }

    public int height() {
        return 0;
    }

    public long duration() {
        return 0;
    }

    public float frameRate() {
        return 0;
    }

    public int numImages() {
        return 0;
    }

    public void replaceImage(int index, PAGImage image) {
        replacedImages.put(index, image);
    }
}
