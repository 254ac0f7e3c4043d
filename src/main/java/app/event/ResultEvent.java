/*
 * Bundles a count and two flags. Each of the three constructors sets only some of them and leaves
 * the rest at 0 or false, so for example new ResultEvent(3) reports isEnabled() as false and
 * isFlag() as false.
 */
package app.event;

public class ResultEvent {

    private int count;
    private boolean flag;
    private boolean enabled;

    public ResultEvent(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isSupported() {
        return true;
    }

    public boolean isFlag() {
        return flag;
    }

    public ResultEvent(int count) {
        this.count = count;
    }

    public ResultEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
