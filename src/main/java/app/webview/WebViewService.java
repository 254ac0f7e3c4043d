package app.webview;

import com.jess.arms.mvp.IModel;

/**
 * Model side of the web page screen; the page loads its content itself, so nothing is fetched
 * here.
 */
public interface WebViewService extends IModel {
}
