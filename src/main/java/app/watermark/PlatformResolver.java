/*
 * Maps a URL to a platform by walking SupportedPlatforms.PLATFORMS in order and testing whether
 * the URL contains that platform's domain. findParser returns the first match's parser or null.
 * isSupported applies the same test and returns a boolean.
 */
package app.watermark;

import com.android.xiu.widget.parse.Platform;

public class PlatformResolver {
    private boolean matchesPlatform(String url, Platform platform) {
        // This is a plain substring test, so the domain can appear anywhere in the string, not
        // only in the host.
        return url.contains(platform.getDomain());
    }

    public ParseCallback findParser(String inputUrl) {
        for (Platform platform : SupportedPlatforms.PLATFORMS) {
            if (matchesPlatform(inputUrl, platform)) {
                return platform.getParser();
            }
        }
        return null;
    }

    public boolean isSupported(String inputUrl) {
        for (Platform platform : SupportedPlatforms.PLATFORMS) {
            if (matchesPlatform(inputUrl, platform)) {
                return true;
            }
        }
        return false;
    }
}
