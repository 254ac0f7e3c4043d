package app.event;

/**
 * Has no payload, so only its type is meaningful.
 */
public class SplashFinishEvent {}
