package event;

/**
 * Asks the "mine" page to rebuild its user header. No payload.
 */
public class MineRefreshEvent {
}
