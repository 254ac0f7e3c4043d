package event;

/**
 * Asks the creation page to go back to its first tab. No payload.
 */
public class ResetTabEvent {
}
