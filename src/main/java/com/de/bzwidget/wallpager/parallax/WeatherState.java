package com.de.bzwidget.wallpager.parallax;

/**
 * The particle weather a 4D wallpaper may show over its layers.
 */
public enum WeatherState {
    NORMAL_RAIN,
    SLOW_MOTION_RAIN,
    BUBBLES
}
