/*
 * Fixed list of platforms, in the order the resolver checks them.
 */
package app.watermark;

import com.android.xiu.widget.parse.Platform;

class SupportedPlatforms {
    public static final Platform[] PLATFORMS = {Platform.DOUYIN, Platform.KUAISHOU, Platform.XIGUA};
}
