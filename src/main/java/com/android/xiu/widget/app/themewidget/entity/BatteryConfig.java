package com.android.xiu.widget.app.themewidget.entity;

/**
 * Battery widget style, read from the config.json of its folder: where (dp) and how the level text is drawn.
 */
public class BatteryConfig {
    private int textX;
    private int textY;
    private String textColor;
    private float textSize;

    public int getTextX() { return textX; }
    public int getTextY() { return textY; }
    public String getTextColor() { return textColor; }
    public float getTextSize() { return textSize; }

    @Override
    public String toString() {
        return "BatteryConfig{textX=" + textX + ", textY=" + textY + ", textColor='" + textColor + "', textSize=" + textSize + '}';
    }
}
