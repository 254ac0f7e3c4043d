package event;

/**
 * Tells listeners that the stored user info was refreshed from the server. No payload.
 */
public class UserInfoUpdatedEvent {
}
