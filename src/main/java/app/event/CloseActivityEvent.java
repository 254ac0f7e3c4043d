package app.event;

/**
 * Asks every open order or pay page that listens for it to close itself. No payload.
 */
public class CloseActivityEvent {}
