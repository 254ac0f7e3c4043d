// Stand-in for org.libpag.PAGSurface: the surface a PAG player draws into (nothing is drawn).
package org.libpag;

import android.view.Surface;

public class PAGSurface {

    private final Surface surface;

    private PAGSurface(Surface surface) {
        this.surface = surface;
    }

    public static PAGSurface FromSurface(Surface surface) {
        return surface != null ? new PAGSurface(surface) : null;
    }
}
