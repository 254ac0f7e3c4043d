package event;

/**
 * Reports a failure to the video page. No payload.
 */
public class ErrorEvent {
}
