package app.util2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Share links of the video apps: finds the link in the shared text and where it redirects.
 */
public final class RedirectResolver {

    private static final Pattern LINK = Pattern.compile("https?://[\\w\\-.~:/?#\\[\\]@!$&'()*+,;=%]+");

    private RedirectResolver() {
    }

    /**
     * The first http or https link in the text, or null when there is none.
     */
    public static String extractShareLink(String shareText) {
        if (shareText == null) {
            return null;
        }
        Matcher matcher = LINK.matcher(shareText);
        return matcher.find() ? matcher.group() : null;
    }

    /**
     * The address the link redirects to, the link itself when it does not redirect, or "" when
     * the request fails.
     */
    public static String resolve(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code >= 300 && code < 400) {
                String location = connection.getHeaderField("Location");
                return location == null ? "" : new URL(new URL(url), location).toString();
            }
            return url;
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
