/*
 * Carries an integer count, read through getCount, with no constructor argument.
 */
package app.event;

public class CountEvent {

    private int count;

    public int getCount() {
        return count;
    }
}
