package app.search;

/**
 * Common base of the order and guide dialog holders: each subclass keeps its own activity and
 * dialog and shows or dismisses it itself.
 */
public abstract class BaseDialog {
}
