/*
 * Serializable holder for a compilation's id, image URL, name and play count, with a default
 * constructor and one getter and setter per field.
 */
package com.android.xiu.widget.model.entity;

import java.io.Serializable;

public class CompilationInfo implements Serializable {
    private int compilationId;
    private String compilationImgUrl;
    private String compilationName;
    /**
     * The play count is a String rather than a number, so it is stored and returned as given and
     * needs parsing before any numeric comparison.
     */
    private String compilationPlayCount;

    public int getCompilationId() {
        return compilationId;
    }

    public String getCompilationImgUrl() {
        return compilationImgUrl;
    }

    public String getCompilationName() {
        return compilationName;
    }

    public String getCompilationPlayCount() {
        return compilationPlayCount;
    }

    public void setCompilationId(int compilationId) {
        this.compilationId = compilationId;
    }

    public void setCompilationImgUrl(String compilationImgUrl) {
        this.compilationImgUrl = compilationImgUrl;
    }

    public void setCompilationName(String compilationName) {
        this.compilationName = compilationName;
    }

    public void setCompilationPlayCount(String compilationPlayCount) {
        this.compilationPlayCount = compilationPlayCount;
    }
}
