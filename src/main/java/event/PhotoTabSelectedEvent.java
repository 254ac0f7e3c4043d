package event;

/**
 * Tells listeners that the photo tab of the local files page was selected. No payload.
 */
public class PhotoTabSelectedEvent {
}
