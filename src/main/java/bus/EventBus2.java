package bus;

import org.simple.eventbus.EventBus;

/**
 * The app's handle on the shared event bus: what is registered or posted here meets what is
 * registered or posted through EventBus.getDefault().
 */
public class EventBus2 {

    private static final EventBus2 INSTANCE = new EventBus2();

    public static EventBus2 getDefault() {
        return INSTANCE;
    }

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
