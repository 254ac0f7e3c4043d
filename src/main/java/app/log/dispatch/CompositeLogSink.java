/*
 * Writes each message to every held sink in array order; the varargs array is stored as given, not
 * copied, and a sink that throws stops the sinks after it.
 */
package app.log.dispatch;

public class CompositeLogSink implements LogSink {

    private LogSink[] sinks;

    public CompositeLogSink(LogSink... sinks) {
        this.sinks = sinks;
    }

    @Override
    public void write(int level, String tag, String message) {
        for (LogSink sink : sinks) {
            sink.write(level, tag, message);
        }
    }
}
