/*
 * Receives one log line as a numeric level, a tag and a message.
 */
package app.log.dispatch;

public interface LogSink {

    void write(int level, String tag, String message);
}
