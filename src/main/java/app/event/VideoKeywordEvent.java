/*
 * Pairs a Video with a keyword string, both fixed at construction; the constructor takes the video
 * first.
 */
package app.event;

import com.android.xiu.widget.model.entity.Video;

public class VideoKeywordEvent {

    private String keyWord;
    private Video video;

    public VideoKeywordEvent(Video video, String keyWord) {
        this.video = video;
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public Video getVideo() {
        return video;
    }
}
