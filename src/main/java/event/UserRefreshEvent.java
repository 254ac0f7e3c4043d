package event;

/**
 * Asks the "mine" page to rebuild its user header after a user update. No payload.
 */
public class UserRefreshEvent {
}
