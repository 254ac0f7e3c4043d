/*
 * Marker class with no fields, identified purely by its type.
 */
package app.event;

public class SignalEvent {}
