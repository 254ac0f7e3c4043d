package app.event;

/**
 * Asks the user's lists to reload whether or not a user is stored. No payload.
 */
public class UserListsReloadEvent {}
