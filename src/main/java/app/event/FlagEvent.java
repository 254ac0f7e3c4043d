/*
 * Holds a single boolean, fixed at construction and read through isFlag.
 */
package app.event;

public class FlagEvent {

    private boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
