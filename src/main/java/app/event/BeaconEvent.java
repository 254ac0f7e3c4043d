/*
 * Empty marker class, so its type alone distinguishes it.
 */
package app.event;

public class BeaconEvent {}
