package app.ringtone;

import com.galmevio.base.core.localring.LocalRingInfo;

/**
 * Applies a local ring as the device ringtone, alarm or notification sound.
 */
public abstract class RingSetter {
    /**
     * The ringtone call reports success as a boolean; the alarm and notification calls report
     * nothing.
     */
    public abstract boolean setRingtone(LocalRingInfo ringInfo) throws Exception;

    public abstract void setAlarm(LocalRingInfo ringInfo) throws Exception;

    public abstract void setSms(LocalRingInfo ringInfo) throws Exception;
}
