package app.event;

/**
 * Asks the local file pages to reload their lists. No payload.
 */
public class ReloadEvent {}
