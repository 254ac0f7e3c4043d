/*
 * Keeps the H5 tab configuration, plus resource-domain and URL strings, in a lazily created
 * singleton. The tab config is persisted under "key_h5_tab_config" and replaced as a whole by
 * saveTabConfig. The URL strings live only in memory and are filled by their setters or by
 * loadResDomainsAsync, which reads SpHelper values on a background thread. The setters and the
 * loader ignore blank input, so only the clear methods can empty a value.
 */
package app.session;

import com.android.xiu.widget.model.entity.AppConfig;
import com.android.xiu.widget.model.entity.H5TabConfig;

import prefs.SpHelper;

import app.util2.AppExecutors;
import app.util2.PrefsStore;
import app.util2.StringUtils;

/**
 * H5标签页管理器
 * 用于管理H5标签页的显示和配置
 */
public class H5TabManager {

    private static H5TabManager instance;

    private H5TabConfig tabConfig;
    private boolean tabEnabled;
    private boolean tabLoaded;

    /**
     * When built from preferences, this has the form invalid#valid. For example, X and Y give
     * "X#Y".
     */
    private String resDomains;
    private String ldxUrl;
    private String ldxUrls;
    private String ringUrl;
    private String ringUrls;

    public H5TabManager() {
        tabConfig = PrefsStore.getInstance()
                .getObject("key_h5_tab_config", H5TabConfig.class);
        if (tabConfig == null) {
            tabConfig = new H5TabConfig();
        }
    }

    public static H5TabManager getInstance() {
        if (instance == null) {
            synchronized (H5TabManager.class) {
                if (instance == null) {
                    instance = new H5TabManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each field is replaced only when its stored value is non-blank, so a missing key keeps the
     * earlier value. Any exception is swallowed and leaves the fields as they were.
     */
    private void loadResDomains() {
        try {
            String invalidDomain = SpHelper.getString("invalid_res_domain");
            String validDomain = SpHelper.getString("valid_res_domain");

            // Both parts must be non-blank, otherwise resDomains keeps its previous value, which
            // may be null.
            if (StringUtils.isNotBlank(invalidDomain) && StringUtils.isNotBlank(validDomain)) {
                resDomains = invalidDomain + "#" + validDomain;
            }

            String ldxUrlsTemp = SpHelper.getString("ldx_urls");
            if (StringUtils.isNotBlank(ldxUrlsTemp)) {
                ldxUrls = ldxUrlsTemp;
            }

            String ldxUrlTemp = SpHelper.getString("ldx_url");
            if (StringUtils.isNotBlank(ldxUrlTemp)) {
                ldxUrl = ldxUrlTemp;
            }

            String ringUrlsTemp = SpHelper.getString("ring_urls");
            if (StringUtils.isNotBlank(ringUrlsTemp)) {
                ringUrls = ringUrlsTemp;
            }

            String ringUrlTemp = SpHelper.getString("ring_url");
            if (StringUtils.isNotBlank(ringUrlTemp)) {
                ringUrl = ringUrlTemp;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * The values are cleared to an empty string, not null, so callers see "" until a non-blank
     * value is set again.
     */
    public void clearRingUrls() {
        ringUrls = "";
        ringUrl = "";
    }

    public void clearLdxUrls() {
        ldxUrls = "";
        ldxUrl = "";
    }

    public String getResDomains() {
        return resDomains;
    }

    public String getRingUrl() {
        return ringUrl;
    }

    public String getRingUrls() {
        return ringUrls;
    }

    public String getTabH5Url() {
        return tabConfig.getTab_h5_url();
    }

    public String getLdxUrl() {
        return ldxUrl;
    }

    public String getLdxUrls() {
        return ldxUrls;
    }

    public boolean isTabEnabled() {
        return tabEnabled;
    }

    public boolean isTabVerified() {
        return tabConfig.isVerified();
    }

    /**
     * This returns at once. Getters called right after it may still return earlier values or null
     * until the background read finishes.
     */
    public void loadResDomainsAsync() {
        AppExecutors.executeInBackground(() -> {
            loadResDomains();
        });
    }

    public boolean isTabLoaded() {
        return tabLoaded;
    }

    /**
     * A non-null config is required. The whole tab config is rebuilt and persisted, and tabEnabled
     * is not touched.
     */
    public void saveTabConfig(AppConfig config) {
        tabConfig = new H5TabConfig(config.isShow_h5_tab(), config.getTab_h5_url(),
                config.getTab_img_url(), config.getTab_name(), config.isVerified());
        PrefsStore.getInstance().putObject("key_h5_tab_config", tabConfig);
    }

    public void setResDomains(String domains) {
        if (StringUtils.isNotBlank(domains)) {
            this.resDomains = domains;
        }
    }

    public void setTabEnabled(boolean enabled) {
        this.tabEnabled = enabled;
    }

    public void setRingUrl(String url) {
        if (StringUtils.isNotBlank(url)) {
            this.ringUrl = url;
        }
    }

    public void setRingUrls(String urls) {
        if (StringUtils.isNotBlank(urls)) {
            this.ringUrls = urls;
        }
    }

    public void setLdxUrl(String url) {
        if (StringUtils.isNotBlank(url)) {
            this.ldxUrl = url;
        }
    }

    public void setLdxUrls(String urls) {
        if (StringUtils.isNotBlank(urls)) {
            this.ldxUrls = urls;
        }
    }
}
