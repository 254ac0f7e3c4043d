/*
 * Stage callbacks that receive the live, shared ImageRequestState rather than a snapshot.
 */
package app.image;

public interface ImageStateListener {

    void onStageEnded(ImageRequestState requestState, int stage);

    void onStageStarted(ImageRequestState requestState, int stage);
}
