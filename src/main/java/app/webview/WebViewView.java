/*
 * Empty view contract for the web view screen; it only inherits what IView declares.
 */
package app.webview;

import com.jess.arms.mvp.IView;

public interface WebViewView extends IView {
}
