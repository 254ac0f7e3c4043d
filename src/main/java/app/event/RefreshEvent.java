package app.event;

/**
 * Asks the video lists to reload after a video was removed or changed. No payload.
 */
public class RefreshEvent {}
