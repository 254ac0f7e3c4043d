/*
 * Marker class without fields, so its type alone is its meaning.
 */
package app.event;

public class MarkEvent {}
