/*
 * Holds a target date and a title plus two photo paths, all as plain strings. It has an empty
 * constructor and one that sets all four values in declaration order.
 */
package com.android.xiu.widget.app.themewidget.entity;

public class LoveDayConfig {
    /**
     * Package-private fields, so code in this package can change them without going through the
     * setters.
     */
    String targetDate;
    String title;
    /**
     * Either path may be null when the object is built through the empty constructor; nothing here
     * requires both to be set.
     */
    String photoPathOne;
    String photoPathTwo;

    public LoveDayConfig() {

    }

    public String getPhotoPathOne() {
        return photoPathOne;
    }

    public String getPhotoPathTwo() {
        return photoPathTwo;
    }

    public String getTargetDate() {
        return targetDate;
    }

    public String getTitle() {
        return title;
    }

    public void setPhotoPathOne(String photoPathOne) {
        this.photoPathOne = photoPathOne;
    }

    public void setPhotoPathTwo(String photoPathTwo) {
        this.photoPathTwo = photoPathTwo;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "LoveDayConfig{" +
                "targetDate='" + targetDate + '\'' +
                ", title='" + title + '\'' +
                ", photoPathOne='" + photoPathOne + '\'' +
                ", photoPathTwo='" + photoPathTwo + '\'' +
                '}';
    }

    /**
     * Argument order is date, title, first photo, second photo. The two path arguments have the
     * same type, so swapping them compiles without any warning.
     */
    public LoveDayConfig(String targetDate, String title, String photoPathOne, String photoPathTwo) {
        this.targetDate = targetDate;
        this.title = title;
        this.photoPathOne = photoPathOne;
        this.photoPathTwo = photoPathTwo;
    }

}
