/*
 * Wraps a single Video reference set at construction and returned by getVideo.
 */
package app.event;

import com.android.xiu.widget.model.entity.Video;

public class VideoEvent {

    private Video video;

    public VideoEvent(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
