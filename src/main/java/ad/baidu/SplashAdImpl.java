/*
 * Subclass of the SDK's SplashAd that adds nothing and only passes its constructor arguments
 * through; SplashAdController creates and holds it.
 */
package ad.baidu;

import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

public class SplashAdImpl extends SplashAd {
    public SplashAdImpl(Context context, String adCode, RequestParameters requestParameters, SplashAdListener splashAdListener) {
        super(context, adCode, requestParameters, splashAdListener);
    }
}
