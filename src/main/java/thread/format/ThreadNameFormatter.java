/*
 * Formats a thread as its name after a fixed label.
 */
package thread.format;

public class ThreadNameFormatter implements ThreadFormatter {

    @Override
    public String format(Thread thread) {
        return "Thread: " + thread.getName();
    }

}
