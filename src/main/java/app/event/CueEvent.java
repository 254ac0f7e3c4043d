/*
 * Field-less marker class whose type is its only content.
 */
package app.event;

public class CueEvent {}
