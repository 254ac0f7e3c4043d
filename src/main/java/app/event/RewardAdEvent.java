package app.event;

/**
 * Posted around a rewarded ad of the set flow. No payload.
 */
public class RewardAdEvent {}
