package app.event;

/**
 * Posted when opening VIP failed, so a pending set action is dropped. No payload.
 */
public class OpenVipFailEvent {}
