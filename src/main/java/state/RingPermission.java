package state;

/**
 * Whether the ring part of a call show may be set along with the video; a call-show set started
 * from the video page turns it off.
 */
public class RingPermission {

    public static volatile boolean enabled = true;
}
