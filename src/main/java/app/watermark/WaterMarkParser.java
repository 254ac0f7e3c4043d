/*
 * Finds a video address in an HTML page, follows it through redirects, and reports the outcome to
 * an optional listener. The page is parsed, and the src of its video tags is read. That value is
 * optionally rewritten, made absolute, then resolved. Each failing step reports its own ParseError
 * and returns false. Success reports the resolved URL and returns true, and any exception reports
 * URL_GET_EXCEPTION.
 */
package app.watermark;

import android.text.TextUtils;

import com.android.xiu.widget.parse.ParseListener;
import com.android.xiu.widget.parse.UrlRewriter;
import com.android.xiu.widget.parse.error.ParseError;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import app.util2.Logger;
import app.util2.RedirectResolver;
import htmlparse.DocumentParser;

public final class WaterMarkParser {
    public static boolean parseVideo(final ParseCallback parseCallback, String html, ParseListener parseListener, UrlRewriter urlRewriter) {
        boolean result = false;
        boolean redirectMissing = true;
        try {
            Element document = DocumentParser.parse(html);
            if (document == null) {
                if (parseListener != null) {
                    parseListener.onError(ParseError.HTML_CONTENT_NULL);
                }
                return false;
            }
            Elements videoTags = document.getElementsByTag("video");
            Logger.info("WaterMark", "video标签: " + videoTags);
            if (videoTags == null) {
                if (parseListener != null) {
                    parseListener.onError(ParseError.VIDEO_TAG_NULL);
                }
                return false;
            }
            // Elements.attr returns the value from the first matched element that has the
            // attribute. With no video tags it returns an empty string, which leads to URL_NULL.
            String src = videoTags.attr("src");
            Logger.info("WaterMark", "videoUrl: " + src);
            if (TextUtils.isEmpty(src)) {
                if (parseListener != null) {
                    parseListener.onError(ParseError.URL_NULL);
                }
                return false;
            }
            // The rewriter runs before the absolute-URL check, so its output is what gets tested
            // for a scheme.
            String url = urlRewriter != null ? urlRewriter.rewrite(src) : src;
            if (!url.startsWith("http")) {
                url = "https://aweme.snssdk.com" + url;
            }
            String resolve = RedirectResolver.resolve(url);
            Logger.info("WaterMark", "获取重定向的URL: " + resolve);
            // A null or empty redirect result keeps redirectMissing true and ends the method with
            // REDIRECT_URL_NULL.
            if (!TextUtils.isEmpty(resolve)) {
                redirectMissing = false;
            }
            if (redirectMissing) {
                if (parseListener != null) {
                    parseListener.onError(ParseError.REDIRECT_URL_NULL);
                }
                return false;
            }
            if (parseListener != null) {
                parseListener.onSuccess(resolve);
            }
            return true;
        } catch (Throwable th) {
            th.printStackTrace();
            if (parseListener != null) {
                parseListener.onError(ParseError.URL_GET_EXCEPTION);
            }
            // result is never set to true, so this path always returns false.
            return result;
        }
    }
}
