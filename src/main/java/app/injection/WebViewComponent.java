/*
 * Declares injection of a WebViewActivity and a builder interface: set the AppComponent and a
 * WebViewView module, each returning the builder, then call build.
 */
package app.injection;

import app.webview.WebViewView;

import com.android.xiu.widget.app.webview.WebViewActivity;
import com.jess.arms.di.component.AppComponent;

public interface WebViewComponent {
    void inject(WebViewActivity activity);

    interface WebViewComponentBuilder {
        WebViewComponent.WebViewComponentBuilder appComponent(AppComponent appComponent);

        WebViewComponent.WebViewComponentBuilder module(WebViewView module);
        WebViewComponent build();
    }
}
