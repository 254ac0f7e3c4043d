package com.de.bzwidget.wallpager.parallax;

/**
 * Helper for the strings the app keeps encrypted in its resources. The project decodes none of
 * them (DEVELOPERS.md), so the stored text is handed back as it is: a shader kept this way does not
 * compile, and GLHelper.createProgram answers 0 for it.
 */
public final class SecretUtil {

    private SecretUtil() {
    }

    public static String decrypt(String stored) {
        return stored;
    }
}
