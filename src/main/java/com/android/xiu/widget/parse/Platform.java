/*
 * Pairs each supported short-link host with one parser object. The enum builds all four parsers
 * once, when the class initializes, so every getParser call on a given constant returns the same
 * shared instance.
 */
package com.android.xiu.widget.parse;

import app.watermark.ParseCallback;

import parser.DouyinParser;
import parser.KuaishouParser;
import parser.WeishiParser;
import parser.XiguaParser;

public enum Platform {
    DOUYIN("v.douyin.com", new DouyinParser()), // 抖音
    KUAISHOU("v.kuaishou.com", new KuaishouParser()), // 快手
    XIGUA("v.ixigua.com", new XiguaParser()), // 西瓜
    WEISHI("isee.weishi.qq.com", new WeishiParser()); // 微视
    private final String domain;
    private final ParseCallback parser;

    Platform(String domain, ParseCallback parser) {
        this.domain = domain;
        this.parser = parser;
    }

    public String getDomain() {
        // Returns an empty string instead of null.
        return domain != null ? domain : "";
    }

    public ParseCallback getParser() {
        return parser;
    }
}
