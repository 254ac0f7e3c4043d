/*
 * Pairs a title with a target date held as a String. The date format is not checked here, so any
 * text is accepted and a parse failure shows up only where the string is read.
 */
package com.android.xiu.widget.app.themewidget.entity;

public class CountDownConfig {
    /**
     * Package-private, so other classes in this package can read or write these fields directly,
     * bypassing the setters.
     */
    String targetDate;
    String title;

    public CountDownConfig() {

    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    @Override
    public String toString() {
        return "CountDownConfig{" +
                "targetDate='" + targetDate + '\'' +
                ", title='" + title + '\'' +
                '}';
    }

    public CountDownConfig(String targetDate, String title) {
        this.targetDate = targetDate;
        this.title = title;
    }

}
