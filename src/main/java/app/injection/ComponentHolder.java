/*
 * A final class with no members, so it cannot be extended.
 */
package app.injection;

public final class ComponentHolder {

}
