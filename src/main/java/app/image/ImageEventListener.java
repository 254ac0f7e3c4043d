/*
 * Receives r9.e_2 snapshots built from ImageRequestState, each tagged with a stage number.
 */
package app.image;

public interface ImageEventListener {

    void onStageEnded(r9.e_2 imageRequest, int stage);

    void onStageStarted(r9.e_2 imageRequest, int stage);
}
