/*
 * Lazily created singleton that opens files from the app's packaged assets through a Context
 * supplied by setContext, either under the web folder or by a raw asset path.
 */
package app.mobileorder;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class AssetWebLoader {
    private String tag = AssetWebLoader.class.getSimpleName();
    private Context context;
    private static String assetPathFormat = "web/%s";

    public static AssetWebLoader getInstance() {
        return AssetWebLoader.InstanceHolder.getInstance();
    }

    private static class InstanceHolder {
        private static AssetWebLoader INSTANCE = new AssetWebLoader();

        static AssetWebLoader getInstance() {
            return AssetWebLoader.InstanceHolder.INSTANCE;
        }
    }

    /**
     * setContext must run before either open method, since context starts null. The name fills the
     * format, so "index.html" opens web/index.html.
     */
    public InputStream openWebAsset(String fileName) throws IOException {
        return context.getAssets().open(String.format(assetPathFormat, fileName));
    }

    public InputStream openAsset(String fileName) throws IOException {
        return context.getAssets().open(fileName);
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
