package event;

/**
 * Asks the home page to reload its content. No payload.
 */
public class HomeRefreshEvent {
}
