package event;

/**
 * Tells listeners that the player has shown the first frame of a video. No payload.
 */
public class FirstFrameEvent {
}
