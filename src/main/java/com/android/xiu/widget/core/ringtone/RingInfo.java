/*
 * Serializable value holding a ringtone's display name, file path and an optional URI.
 */
package com.android.xiu.widget.core.ringtone;

import java.io.Serializable;

public class RingInfo implements Serializable {
    private String name;
    private String path;

    /**
     * The two-argument constructor leaves this null; only the path can change after construction.
     */
    private String uri;

    public RingInfo(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public RingInfo(String name, String path, String uri) {
        this.name = name;
        this.path = path;
        this.uri = uri;
    }
}
