/*
 * Holds three colour values as strings: the text colour, the selected-text colour and the
 * background of the selected week text. No constructor is declared, so a new instance starts with
 * all three null until set.
 */
package com.android.xiu.widget.app.themewidget.entity;

public class ClockCalenderConfig {
    /**
     * Kept as String, so turning it into a colour is left to the reader; an invalid value is not
     * caught here.
     */
    private String textColor;

    private String textSelectColor;

    private String weekTextSelectBgColor;

    public String getTextColor() {
        return textColor;
    }

    public String getTextSelectColor() {
        return textSelectColor;
    }

    public String getWeekTextSelectBgColor() {
        return weekTextSelectBgColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public void setTextSelectColor(String textSelectColor) {
        this.textSelectColor = textSelectColor;
    }

    public void setWeekTextSelectBgColor(String weekTextSelectBgColor) {
        this.weekTextSelectBgColor = weekTextSelectBgColor;
    }

    @Override
    public String toString() {
        // Prints weekTextSelectBgColor before textSelectColor, which is not the order of the field
        // declarations.
        return "ClockCalenderConfig{" +
                "textColor='" + textColor + '\'' +
                ", weekTextSelectBgColor='" + weekTextSelectBgColor + '\'' +
                ", textSelectColor='" + textSelectColor + '\'' +
                '}';
    }
}
