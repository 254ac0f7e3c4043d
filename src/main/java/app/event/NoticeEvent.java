/*
 * Field-less marker class, distinguished from others only by its type.
 */
package app.event;

public class NoticeEvent {}
