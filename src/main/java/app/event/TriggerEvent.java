/*
 * Empty marker class whose type alone distinguishes it from others.
 */
package app.event;

public class TriggerEvent {}
