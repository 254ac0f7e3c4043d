/*
 * Empty marker class, so only its type carries any information.
 */
package app.event;

public class HintEvent {}
