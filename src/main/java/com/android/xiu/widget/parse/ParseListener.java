package com.android.xiu.widget.parse;

import com.android.xiu.widget.parse.error.ParseError;

/**
 * The result of pulling the plain video address out of a shared page.
 */
public interface ParseListener {
    void onSuccess(String url);

    void onError(ParseError error);
}
