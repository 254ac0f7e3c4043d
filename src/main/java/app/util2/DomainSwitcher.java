/*
 * Tracks the active service URL (ldx_url), the comma-separated candidate list (ldx_urls) and the
 * resource domains, and rewrites URLs to use them. These values live both in H5TabManager and in
 * SpHelper preferences, and readers try H5TabManager first and fall back to preferences. switchUrl
 * moves the probing onto a background executor. There, tryAlternateUrls checks each other
 * candidate with isDomainAvailable. If no candidate answers, checkClearOrUpdateUrls asks the
 * config endpoint for a replacement. Callers receive the outcome only through ResultCallback2.
 */
package app.util2;

import com.google.gson.JsonObject;

import app.ring.util.UrlFetcher;

import app.session.H5TabManager;

import callback.ResultCallback2;

import prefs.SpHelper;

public class DomainSwitcher {
    public static final String TAG = "w0";

    /**
     * Reports an empty string when the network is down or the response lacks flag. Otherwise a
     * non-blank vurl becomes both the active URL and the whole candidate list, in memory and in
     * preferences, and is passed to the callback. Because clear_vurl is handled after that save, a
     * response carrying both leaves the stored URLs blank. A missing field or any other failure is
     * printed, and the callback is not called.
     */
    public static void checkClearOrUpdateUrls(ResultCallback2<String> callback) {
        try {
            boolean isAvailable = NetworkMonitor.getInstance().isNetworkAvailable();
            if (!isAvailable) {
                if (callback != null) {
                    callback.onResult("");
                }
                return;
            }
            String urlString = "http://vapi.service.example:99/check_info";
            String result = UrlFetcher.fetchUrlContent(urlString);

            Logger.info("dev", TAG + " checkClearOrUpdateUrls -> result -> " + result);
            if (StringUtils.isNotBlank(result) && result.contains("flag")) {
                JsonObject jsonObject = StringUtils.parseJsonObject(result);
                String vurl = jsonObject.get("vurl").getAsString();
                boolean clearVurl = jsonObject.get("clear_vurl").getAsBoolean();
                if (StringUtils.isNotBlank(vurl)) {
                    String ldxUrls = vurl;
                    String ldxUrl = vurl;
                    H5TabManager.getInstance().setLdxUrls(ldxUrls);
                    H5TabManager.getInstance().setLdxUrl(ldxUrl);
                    SpHelper.putString("ldx_urls", ldxUrls);
                    SpHelper.putString("ldx_url", ldxUrl);
                    if (callback != null) {
                        callback.onResult(vurl);
                    }
                }
                if (clearVurl) {
                    clearCachedUrls();
                }
            } else {
                if (callback != null) {
                    callback.onResult("");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the host as the text between the first dot and the first colon at or after index 8,
     * which is the port colon for https. It then probes a fixed status endpoint under a vapi
     * prefix on that host, and a response containing flag means the domain is available. For
     * example, first label a, host b.c and port 4443 probe vapi.b.c on port 9001. Any failure,
     * such as a missing dot or colon, gives false.
     */
    public static boolean isDomainAvailable(String url) {
        boolean result = false;
        try {
            String host = url.substring(url.indexOf(".") + 1, url.indexOf(":", 8));
            String urlString = "http://vapi." + host + ":9001/check_status";
            String statusResult = UrlFetcher.fetchUrlContent(urlString);
            if (StringUtils.isNotBlank(statusResult) && statusResult.contains("flag")) {
                result = true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Clears the lists held by H5TabManager and blanks both preference keys, so readers find
     * nothing in either place.
     */
    private static void clearCachedUrls() {
        try {
            H5TabManager.getInstance().clearLdxUrls();
            SpHelper.putString("ldx_urls", "");
            SpHelper.putString("ldx_url", "");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps targetUrl's scheme, host and port for the active URL. This is skipped when no active
     * URL is known or when the target's base starts with the zapis prefix. An active URL with the
     * ggs prefix is turned into vapis and its port from 4432 to 4443. A vlogs-based target then
     * gets vlogs in place of vapis. Any failure returns the input unchanged.
     */
    public static String replaceWithActiveDomain(String targetUrl) {
        String replaceResult = targetUrl;
        try {
            String rawBaseUrl = getBaseUrl(targetUrl);

            String ldxUrl = H5TabManager.getInstance().getLdxUrl();
            if (StringUtils.isBlank(ldxUrl)) {
                ldxUrl = SpHelper.getString("ldx_url");
            }

            if (StringUtils.isNotBlank(ldxUrl) && !rawBaseUrl.startsWith("https://zapis"))
            {
                if(ldxUrl.startsWith("https://ggs")){
                    ldxUrl = ldxUrl.replace("https://ggs", "https://vapis");
                    ldxUrl = ldxUrl.replace(":4432", ":4443");
                }

                if(rawBaseUrl.startsWith("https://vlogs")){
                    ldxUrl = ldxUrl.replace("https://vapis", "https://vlogs");
                }

                replaceResult = targetUrl.replace(rawBaseUrl, ldxUrl);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return replaceResult;
    }

    /**
     * Leaves blank, non-http and sfile URLs alone. Once the tab is loaded, the file-domain rewrite
     * is used instead. Otherwise the resource domains are read from H5TabManager as invalid#valid,
     * each missing part falls back to its preference, and every comma-separated invalid domain is
     * replaced by the valid one. If either part is still blank, the URL is returned unchanged.
     */
    public static String replaceResourceDomain(String targetUrl) {
        String replaceResult = targetUrl;
        try {
            if (StringUtils.isBlank(targetUrl) || !targetUrl.startsWith("http") || targetUrl.startsWith("http://sfile")) {
                return replaceResult;
            }

            if (H5TabManager.getInstance().isTabLoaded()) {
                return applyFileDomain(targetUrl);
            }

            String invalidDomain = null;
            String validDomain = null;
            String resDomainJson = H5TabManager.getInstance().getResDomains();
            if (StringUtils.isNotBlank(resDomainJson)) {
                String[] domelArray = resDomainJson.split("#");
                if (domelArray.length > 1) {
                    invalidDomain = domelArray[0];
                    validDomain = domelArray[1];
                }
            }

            if (StringUtils.isBlank(invalidDomain)) {
                invalidDomain = SpHelper.getString("invalid_res_domain");
            }

            if (StringUtils.isBlank(validDomain)) {
                validDomain = SpHelper.getString("valid_res_domain");
            }

            if (StringUtils.isBlank(invalidDomain) || StringUtils.isBlank(validDomain)) {
                return replaceResult;
            }

            String[] resDomainArray = invalidDomain.split(",");
            for (String resDomain : resDomainArray) {
                replaceResult = replaceResult.replace(resDomain, validDomain);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return replaceResult;
    }

    /**
     * For https URLs, keeps everything before the first slash after the scheme, which is the
     * scheme, host and port. Other URLs, and https URLs without a path, come back unchanged.
     */
    public static String getBaseUrl(String targetUrl) {
        if (!StringUtils.isBlank(targetUrl) && targetUrl.startsWith("https://")) {
            int endIndex = targetUrl.indexOf("/", 8);
            if (endIndex > -1) {
                targetUrl = targetUrl.substring(0, endIndex);
            }
        }
        return targetUrl;
    }

    /**
     * Each value is written only when it is non-blank. The resource string must contain # before
     * it is split into the invalid and valid preferences.
     */
    private static void saveUrlConfig(String vUrls, String validResDomain, String vUrl) {
        try {
            if (StringUtils.isNotBlank(vUrls)) {
                SpHelper.putString("ldx_urls", vUrls);
            }

            if (StringUtils.isNotBlank(validResDomain)) {
                String[] vrdArray = validResDomain.split("#");
                if (vrdArray.length > 1) {
                    SpHelper.putString("invalid_res_domain", vrdArray[0]);
                    SpHelper.putString("valid_res_domain", vrdArray[1]);
                }
            }

            if (StringUtils.isNotBlank(vUrl)) {
                SpHelper.putString("ldx_url", vUrl);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Candidates are probed in list order. The first one that differs from the current URL and
     * passes isDomainAvailable becomes active, in memory and in preferences, and is reported. If
     * none passes, the config endpoint decides instead.
     */
    private static void tryAlternateUrls(String[] urls, String currentUrl, ResultCallback2 callback) {
        boolean found = false;
        for (String url : urls) {
            if (!url.equals(currentUrl) && isDomainAvailable(url)) {
                H5TabManager.getInstance().setLdxUrl(url);
                SpHelper.putString("ldx_url", url);
                if (callback != null) {
                    callback.onResult(url);
                }
                found = true;
                break;
            }
        }
        if (!found) {
            checkClearOrUpdateUrls(callback);
        }
    }

    private static void fallbackCheckUrls(ResultCallback2 callback) {
        checkClearOrUpdateUrls(callback);
    }

    /**
     * Keeps the path from the first slash after the scheme and puts the saved ya_file_domain in
     * front of it. With no saved domain the input is returned as is. A URL without a path makes
     * substring throw, and the catch returns the input unchanged.
     */
    public static String applyFileDomain(String targetUrl) {
        try {
            if (StringUtils.isBlank(targetUrl)) {
                return targetUrl;
            }

            String yaFileDomain = SpHelper.getString("ya_file_domain");
            if (StringUtils.isBlank(yaFileDomain)) {
                return targetUrl;
            }

            if (targetUrl.startsWith("https://")) {
                int endIndex = targetUrl.indexOf("/", 8);
                targetUrl = targetUrl.substring(endIndex);
            } else {
                int endIndex = targetUrl.indexOf("/", 7);
                targetUrl = targetUrl.substring(endIndex);
            }
            targetUrl = yaFileDomain + targetUrl;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return targetUrl;
    }

    /**
     * Keeps the input up to and including its first dot, and from its port colon onward. Between
     * them it inserts the current URL's host, read between that URL's first dot and its port
     * colon. So an input with host A gets host B from the current URL and keeps its own first
     * label, port and path.
     */
    public static String replaceHostWithCurrent(String inputUrl) {
        String result = inputUrl;
        try {
            String currentUrl = H5TabManager.getInstance().getLdxUrl();
            if (StringUtils.isBlank(currentUrl)) {
                currentUrl = SpHelper.getString("ldx_url");
            }

            if (StringUtils.isNotBlank(currentUrl)) {

                String ldxUrl = currentUrl;

                int endIndex = inputUrl.indexOf(".") + 1;
                String part1 = inputUrl.substring(0, endIndex);
                endIndex = inputUrl.indexOf(":", 7);
                String part2 = inputUrl.substring(endIndex);

                int startIndex = ldxUrl.indexOf(".") + 1;

                if (ldxUrl.startsWith("https://")) {
                    endIndex = ldxUrl.indexOf(":", 8);
                    currentUrl = ldxUrl.substring(startIndex, endIndex);
                } else {
                    endIndex = ldxUrl.indexOf(":", 7);
                    currentUrl = ldxUrl.substring(startIndex, endIndex);
                }

                result = part1 + currentUrl + part2;

            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void saveUrlsAsync(String vUrls, String validResDomain, String vUrl) {
        // Returns at once, so callers cannot tell when the values have been written.
        AppExecutors.executeInBackground(() -> saveUrlConfig(vUrls, validResDomain, vUrl));
    }

    /**
     * Reads the current URL and the candidate list, memory first and then preferences. The probing
     * is handed to a background executor, and the callback is invoked from inside that task.
     */
    public static void switchUrl(ResultCallback2<String> callback) {
        try {
            Logger.info("dev", TAG + " -> switchUrl");
            String currentUrl = H5TabManager.getInstance().getLdxUrl();
            if (StringUtils.isBlank(currentUrl)) {
                currentUrl = SpHelper.getString("ldx_url");
            }

            String urls = H5TabManager.getInstance().getLdxUrls();
            if (StringUtils.isBlank(urls)) {
                urls = SpHelper.getString("ldx_urls");
            }

            if (StringUtils.isNotBlank(urls)) {
                String[] urlArray = urls.split(",");
                // A separate copy is needed because currentUrl is reassigned above, and a lambda
                // can capture only effectively final locals.
                String overrideCurrentUrl = currentUrl;
                AppExecutors.executeInBackground(() -> {
                    tryAlternateUrls(urlArray, overrideCurrentUrl, callback);
                });
            } else {
                AppExecutors.executeInBackground(() -> fallbackCheckUrls(callback));
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
