/*
 * Single-method check that reports whether a given text matches.
 */
package app.toast;

public interface TextMatcher {
    boolean matches(CharSequence text);
}
