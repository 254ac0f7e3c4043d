package e8;

/**
 * Builds one log line from its time, level, tag and message.
 */
public interface LineFormatter {

    CharSequence format(long timestamp, int priority, String tag, String content);
}
