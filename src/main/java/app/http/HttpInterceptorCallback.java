package app.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hooks of the app's HTTP interceptor: rewrite a request before it is sent, and look at or
 * replace a response once it arrives.
 */
public interface HttpInterceptorCallback {

    @NonNull
    Request onHttpRequestBefore(@NonNull Interceptor.Chain chain, @NonNull Request request);

    @NonNull
    Response onHttpResponse(@Nullable String domain, @NonNull Interceptor.Chain chain, @NonNull Response response);
}
