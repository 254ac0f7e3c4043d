/*
 * Wraps one Video given at construction, returned as the same reference by getVideo.
 */
package app.event;

import com.android.xiu.widget.model.entity.Video;

public class DetailVideoEvent {

    private Video video;

    public DetailVideoEvent(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
