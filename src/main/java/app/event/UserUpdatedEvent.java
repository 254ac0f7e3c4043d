package app.event;

/**
 * Posted after the signed-in user was stored or changed; pages showing user data reload. No payload.
 */
public class UserUpdatedEvent {}
