/*
 * Marker class with no fields, meaningful only through its type.
 */
package app.event;

public class PingEvent {}
