package event;

/**
 * Tells listeners that the wallpaper video was changed. No payload.
 */
public class VideoChangedEvent {
}
