package app.callback;

/**
 * Tells a list that one of its items changed: which business step, which refresh kind, and the
 * item itself.
 */
public interface RefreshCallback<B, R, T> {

    void onRefresh(B bizType, R refreshType, T item);
}
