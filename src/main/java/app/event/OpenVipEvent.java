/*
 * Carries a success flag plus optional type, orderFrom and unSupport values. Each of the four
 * constructors sets a different subset, and any field a constructor skips keeps its default of 0
 * or false, so an unset orderFrom reads the same as 0.
 */
package app.event;

public class OpenVipEvent {

    private int type;
    private boolean successed;
    private int orderFrom;
    private boolean unSupport;

    public OpenVipEvent(boolean successed) {
        this.successed = successed;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public boolean isUnSupport() {
        return unSupport;
    }

    /**
     * Prints all four fields, including defaults the chosen constructor left, e.g. new
     * OpenVipEvent(true, 5) gives type=0, successed=true, orderFrom=5, unSupport=false.
     */
    @Override
    public String toString() {
        return "OpenVipEvent{" +
                "type=" + type +
                ", successed=" + successed +
                ", orderFrom=" + orderFrom +
                ", unSupport=" + unSupport +
                '}';
    }

    public OpenVipEvent(boolean successed, int orderFrom) {
        this.successed = successed;
        this.orderFrom = orderFrom;
    }

    public OpenVipEvent(boolean successed, int orderFrom, boolean unSupport) {
        this.successed = successed;
        this.orderFrom = orderFrom;
        this.unSupport = unSupport;
    }

    public OpenVipEvent(int type, boolean successed) {
        this.type = type;
        this.successed = successed;
    }
}
