package event;

/**
 * Base of the app's bus events; carries nothing itself.
 */
public class BaseEvent {
}
