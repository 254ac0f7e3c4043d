package parser;

import com.android.xiu.widget.parse.ParseListener;

import app.watermark.ParseCallback;
import app.watermark.WaterMarkParser;

/**
 * Douyin share pages: the page's video address plays with the watermark ("playwm"); the same
 * address with "play" gives the clean video.
 */
public class DouyinParser implements ParseCallback {

    @Override
    public boolean parse(String html, ParseListener listener) {
        return WaterMarkParser.parseVideo(this, html, listener, url -> url.replace("playwm", "play"));
    }
}
