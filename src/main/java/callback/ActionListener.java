package callback;

import com.android.xiu.widget.model.entity.Video;

/**
 * Actions a video preview screen answers beyond the common set ones: its video changed, and the
 * charge-video set.
 */
public interface ActionListener {

    void onVideoUpdated(Video video);

    /** log: the click is also logged. */
    void onSetChargeClicked(Video video, boolean log);
}
