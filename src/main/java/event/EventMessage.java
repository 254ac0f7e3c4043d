package event;

/**
 * A bus message for one receiver: the receiver's name (its class's simple name) and the data,
 * such as an action text or a player command. Receivers ignore messages meant for others.
 */
public class EventMessage<T> {

    private String target;
    private T data;

    public EventMessage() {
    }

    public EventMessage(String target, T data) {
        this.target = target;
        this.data = data;
    }

    public boolean isTarget(String name) {
        return target != null && target.equals(name);
    }

    public T getData() {
        return data;
    }
}
