/*
 * Formats each log record as one line made of the millisecond timestamp, the level label, the tag
 * and the message, joined by "|".
 */
package app.util2;

import e8.LineFormatter;

public class LogFormatter implements LineFormatter {

    @Override
    public CharSequence format(long timestamp, int priority, String tag, String content) {
        String time = DateTimeUtils.formatMillis(timestamp, "yyyy-MM-dd HH:mm:ss.SSS");
        String level = d8.LogLevel.label(priority);
        return time + "|" + level + "|" + tag + "|" + content;
    }
}
