/*
 * Holds a single Video reference passed in at construction and returned by getVideo.
 */
package app.event;

import com.android.xiu.widget.model.entity.Video;

public class FavoriteVideoEvent {

    private Video video;

    public FavoriteVideoEvent(Video video) {
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }
}
