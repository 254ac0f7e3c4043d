/*
 * Marker class with no fields, so only its type carries meaning.
 */
package app.event;

public class AlertEvent {}
