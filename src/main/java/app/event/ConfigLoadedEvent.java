package app.event;

/**
 * Posted once the app config has been loaded and stored. No payload.
 */
public class ConfigLoadedEvent {}
