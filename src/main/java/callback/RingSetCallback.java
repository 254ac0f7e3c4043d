package callback;

import com.galmevio.client.domain.entity.IRingInfo;

/**
 * Outcome of setting a ring: the ring (or null), a path or message, and a flag whose meaning the
 * caller gives (a local file, a success).
 */
public interface RingSetCallback {

    void onResult(IRingInfo ringInfo, String message, boolean flag);
}
