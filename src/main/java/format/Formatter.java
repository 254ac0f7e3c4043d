package format;

/**
 * Turns a value into the text a log line shows for it.
 */
public interface Formatter<T> {

    String format(T data);
}
