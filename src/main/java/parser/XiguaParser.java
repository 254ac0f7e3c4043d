package parser;

import com.android.xiu.widget.parse.ParseListener;

import app.watermark.ParseCallback;
import app.watermark.WaterMarkParser;

/**
 * Xigua share pages: the page's video address is used as it is.
 */
public class XiguaParser implements ParseCallback {

    @Override
    public boolean parse(String html, ParseListener listener) {
        return WaterMarkParser.parseVideo(this, html, listener, null);
    }
}
