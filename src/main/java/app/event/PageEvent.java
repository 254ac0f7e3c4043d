/*
 * Holds one page number fixed at construction and read via getPage.
 */
package app.event;

public class PageEvent {

    private int page;

    public PageEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
