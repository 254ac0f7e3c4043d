package event;

/**
 * Asks the video page to take its ad view off the screen. No payload.
 */
public class DetachAdEvent {
}
