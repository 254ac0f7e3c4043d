/*
 * Rewrites outgoing HTTP requests before they are sent. Every request gets a User-Agent built from
 * the package, version, SDK level, ROM, optional uid and network type. POST requests also get a
 * time stamp and a signature, added both as query parameters and as headers, and their URL is
 * rewritten to the active domain. Responses pass through unchanged.
 */
package app.session;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.device.RomUtils;
import app.http.HttpInterceptorCallback;
import app.util2.DateTimeUtils;
import app.util2.DeviceInfo;
import app.util2.DomainSwitcher;
import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.StringUtils;

/**
 * 用户代理拦截器
 * 用于在HTTP请求中添加用户代理信息
 */
public class UserAgentInterceptor implements HttpInterceptorCallback {

    public static final String TAG = "n";

    protected Context context;

    public UserAgentInterceptor(Context context) {
        // Only the application context is kept, so the interceptor holds no reference to the
        // caller's context.
        this.context = context.getApplicationContext();
    }

    @NonNull
    @Override
    public Response onHttpResponse(@Nullable String domain, @NonNull Interceptor.Chain chain, @NonNull Response response) {
        return response;
    }

    @NonNull
    @Override
    public Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request) {
        Request.Builder requestBuilder = request.newBuilder();

        String userAgent = getUserAgent();
        // An empty agent, for example after an error while building it, leaves the request's
        // original User-Agent header in place.
        if (!TextUtils.isEmpty(userAgent)) {
            requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", userAgent);
        }

        Request resultRequest;

        if ("post".equalsIgnoreCase(request.method())) {
            // Only the time of day is sent. For example, 14:05:09 becomes "140509".
            String formattedTime = DateTimeUtils.formatDate(new Date(), "HHmmss");
            // The signature is computed from the original request, before "t" and "sign" are
            // added, so those two values are not part of its input.
            String signature = StringUtils.getSign(request);

            HttpUrl originalUrl = request.url();
            HttpUrl.Builder urlBuilder = originalUrl.newBuilder();
            HttpUrl newUrl = urlBuilder.addQueryParameter("t", formattedTime)
                    .addQueryParameter("sign", signature)
                    .build();

            String urlString = newUrl.toString();

            requestBuilder.addHeader("t", formattedTime);
            requestBuilder.addHeader("sign", signature);

            // The domain is replaced after the query parameters were added, so the rewritten URL
            // still carries "t" and "sign".
            urlString = DomainSwitcher.replaceWithActiveDomain(urlString);

            resultRequest = requestBuilder.url(urlString).build();

            Logger.error("sam", TAG + " -> onHttpRequestBefore -> " + urlString);
        } else {
            // Non-POST requests keep their URL and only get the User-Agent change.
            resultRequest = requestBuilder.build();
        }

        return resultRequest;
    }

    /**
     * This builds the form P/V(S,R,U,N), and the uid and its comma are left out when empty, giving
     * P/V(S,R,N). Any failure is logged and returns an empty string.
     */
    public String getUserAgent() {
        String userAgent = "";
        try {
            StringBuffer stringBuffer = new StringBuffer();

            stringBuffer.append(DeviceInfo.getInstance().getPackageName());
            stringBuffer.append("/");
            stringBuffer.append(DeviceInfo.getInstance().getVersionName());
            stringBuffer.append("(");
            stringBuffer.append(DeviceInfo.getInstance().getSdkInt());
            stringBuffer.append(",");
            stringBuffer.append(RomUtils.getRomVersion());
            stringBuffer.append(",");

            String uid = DeviceInfo.getInstance().getUid();
            if (!TextUtils.isEmpty(uid)) {
                stringBuffer.append(uid);
                stringBuffer.append(",");
            }

            stringBuffer.append(NetworkMonitor.getInstance().getNetworkTypeName());
            stringBuffer.append(")");

            userAgent = stringBuffer.toString();
        } catch (Throwable error) {
            Logger.warnWithError("sam", TAG + " -> getUserAgent", error);
        }
        return userAgent;
    }
}
