/*
 * Pairs a Video with a playing flag, both fixed at construction and exposed through getters.
 */
package app.event;

import com.android.xiu.widget.model.entity.Video;

public class PlayVideoEvent {

    private Video video;
    private boolean playing;

    public PlayVideoEvent(boolean playing, Video video) {
        this.playing = playing;
        this.video = video;
    }

    public Video getVideo() {
        return video;
    }

    public boolean isPlaying() {
        return playing;
    }
}
