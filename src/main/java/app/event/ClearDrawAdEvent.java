package app.event;

/**
 * Asks the play pages to drop their draw ads. No payload.
 */
public class ClearDrawAdEvent {}
