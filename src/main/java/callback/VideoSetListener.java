package callback;

import com.android.xiu.widget.model.entity.Video;
import com.galmevio.client.domain.entity.IRingInfo;

/**
 * The set actions a video screen offers: call show, lock screen, ring, wallpaper and chat skin,
 * and the ring chosen for the video.
 */
public interface VideoSetListener {

    /** callShow: the set also turns the call show on. */
    void onSetCallShow(Video video, boolean callShow);

    /** gestureLock: the gesture lock screen rather than the video one. */
    void onSetLockScreen(Video video, boolean gestureLock);

    void onSetRing(Video video);

    void onSetWallpaperClicked(Video video);

    void openSkinSet(Video video, int position);

    /** select: the ring was picked for the video (true) or only previewed. */
    void onRingSelected(IRingInfo info, String from, boolean select);
}
