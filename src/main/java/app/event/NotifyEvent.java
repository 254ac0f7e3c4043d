/*
 * Empty marker class carrying no data beyond its own type.
 */
package app.event;

public class NotifyEvent {}
