package state;

/**
 * Whether the current call show's ringtone and video have been applied to the device; both are
 * cleared when the set call shows are applied again.
 */
public class CallShowState {

    private static final CallShowState INSTANCE = new CallShowState();

    private volatile boolean ringtoneApplied;
    private volatile boolean videoApplied;

    public static CallShowState getInstance() {
        return INSTANCE;
    }

    public void setRingtoneApplied(boolean applied) {
        this.ringtoneApplied = applied;
    }

    public void setVideoApplied(boolean applied) {
        this.videoApplied = applied;
    }
}
