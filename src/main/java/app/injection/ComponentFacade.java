/*
 * Defines a final class that has no fields, constructors or methods declared.
 */
package app.injection;

public final class ComponentFacade {}
