package android.app.wallpaper;
public final class WallpaperDescription {}
