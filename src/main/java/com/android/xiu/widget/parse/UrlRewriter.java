package com.android.xiu.widget.parse;

/**
 * Turns the video address found in a page into the one to fetch (e.g. the watermark-free one).
 */
public interface UrlRewriter {
    String rewrite(String url);
}
