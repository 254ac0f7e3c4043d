package app.event;

/**
 * Posted when the live wallpaper was set, so a pending wallpaper action can finish. No payload.
 */
public class WallPaperEvent {}
