package event;

/**
 * Tells the video page that a wallpaper it started setting was applied. No payload.
 */
public class WallpaperActionEvent {
}
