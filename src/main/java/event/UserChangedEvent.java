package event;

/**
 * Tells listeners that the logged-in user changed. No payload.
 */
public class UserChangedEvent {
}
