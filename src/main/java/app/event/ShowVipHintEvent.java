package app.event;

/**
 * Drives the VIP hint banner: when not enabled the banner is hidden at once; when enabled, show
 * picks between the enter and the exit animation.
 */
public class ShowVipHintEvent {

    private final boolean enabled;
    private final boolean show;

    public ShowVipHintEvent(boolean enabled, boolean show) {
        this.enabled = enabled;
        this.show = show;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isShow() {
        return show;
    }
}
