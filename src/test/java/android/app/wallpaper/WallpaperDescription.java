// Test support, not the app's: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in
// its methods, and the SDK 35 jar the tests run on lacks it, so WallpaperManager could not load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
