/*
 * Declares an empty final class with no members or behaviour.
 */
package app.injection;

public final class PlaceholderComponentA {
}
