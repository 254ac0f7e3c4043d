/*
 * Marker class with no state, identified purely by its type.
 */
package app.event;

public class FlareEvent {}
