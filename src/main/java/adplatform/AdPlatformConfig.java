package adplatform;

/**
 * The app's identity as an ad platform's SDK config (T) needs it.
 */
public interface AdPlatformConfig<T> {
    String getAppId();

    String getPackageName();

    String getVersionCode();

    String getVersionName();
}
