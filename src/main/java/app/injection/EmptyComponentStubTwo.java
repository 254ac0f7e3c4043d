/*
 * A final, member-less class; it contains no code to run.
 */
package app.injection;

public final class EmptyComponentStubTwo {}
