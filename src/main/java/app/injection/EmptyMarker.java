/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.injection;

public final class EmptyMarker {
}
