package event;

/**
 * Asks the creation page to run its deferred first load. No payload.
 */
public class LazyLoadEvent {
}
