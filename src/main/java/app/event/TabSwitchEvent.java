/*
 * Carries a tab index and a forced flag; the one-argument constructor delegates with forced set to
 * false.
 */
package app.event;

public class TabSwitchEvent {

    private int tab;
    private boolean forced;

    public TabSwitchEvent(int tab) {
        this(tab, false);
    }

    public int getTab() {
        return tab;
    }

    public boolean isForced() {
        return forced;
    }

    public TabSwitchEvent(int tab, boolean forced) {
        this.tab = tab;
        this.forced = forced;
    }
}
