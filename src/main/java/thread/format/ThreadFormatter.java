package thread.format;

import format.Formatter;

/**
 * Formats a thread as text.
 */

public interface ThreadFormatter extends Formatter<Thread> {

}
