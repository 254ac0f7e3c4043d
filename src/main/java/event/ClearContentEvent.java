package event;

/**
 * Asks the watermark page to clear what the user entered. No payload.
 */
public class ClearContentEvent {
}
