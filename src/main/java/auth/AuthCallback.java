package auth;

/**
 * The handler a thread registers in SdkCache to receive its authorization results.
 */
public interface AuthCallback {
}
