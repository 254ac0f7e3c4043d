// Stand-in for org.libpag.PAGPlayer: keeps its composition, surface and progress; renders nothing, so
// flush reports that no frame was drawn.
package org.libpag;

public class PAGPlayer {

    private PAGSurface surface;
    private PAGFile composition;
    private double progress;

    public void setSurface(PAGSurface surface) {
        this.surface = surface;
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void setProgress(double progress) {
        this.progress = Math.max(0, Math.min(1, progress));
    }

    public boolean flush() {
        return false;
    }

    public void release() {
        surface = null;
        composition = null;
    }
}
