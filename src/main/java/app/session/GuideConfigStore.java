/*
 * Holds guide-related state in a lazily created singleton. It mixes in-memory flags that start
 * fresh in each process with a ConfigInfo persisted under "key_user_info". Setters that change
 * userConfig write the whole object back at once through saveUserConfig, while flag setters change
 * memory only. A static key-value map gives a separate cache shared by every instance, and
 * lock-screen state is read straight from SpHelper.
 */
package app.session;

import com.android.xiu.widget.model.entity.ConfigInfo;
import com.android.xiu.widget.model.entity.Video;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.PrefsStore;
import prefs.SpHelper;

/**
 * 引导页面配置存储
 * 用于管理引导页面相关的配置参数
 */
public class GuideConfigStore {

    private static GuideConfigStore instance;
    /**
     * The cache is a plain static HashMap shared by all callers, with an initial capacity of 20,
     * and clearCache empties it for everyone.
     */
    private static Map<String, Object> cache = new HashMap<>(20);

    /**
     * This field is never null after construction, because a missing stored config is replaced by
     * a default ConfigInfo.
     */
    private ConfigInfo userConfig;

    private int guideVersion = 2;
    /**
     * The limit defaults to 7 in every new process until setGuideCountLimit changes it.
     */
    private int guideCountLimit = 7;

    private boolean guideAllowed = true, guideAvailable = true, guideActive = true;
    private boolean guideReady = true, guideOpen = true, guideOn = true;

    private boolean guideEnabled;
    private boolean guideVisible;
    private boolean guideShowing;
    private boolean guideFinished;
    private boolean guideLoaded;
    private boolean guideSkipped;
    private boolean guideCompleted;
    private boolean guideWaiting;
    private boolean guideDismissed;
    private boolean settingWallpaper;
    private boolean unlockByAd;
    private boolean unlockByVip;
    private boolean callShowFlow;

    private long lastGuideTime;
    private List<Video> recommendVideos;

    /**
     * The constructor is public, so extra instances can exist. Each one reads the same stored
     * config but keeps its own in-memory flags.
     */
    public GuideConfigStore() {
        userConfig = PrefsStore.getInstance().getObject("key_user_info", ConfigInfo.class);
        if (userConfig == null) {
            userConfig = new ConfigInfo();
        }
    }

    public static Object getCacheValue(String key) {
        return cache.get(key);
    }

    /**
     * The instance is created on the first call and reused for every call after that.
     */
    public static GuideConfigStore getInstance() {
        if (instance == null) {
            synchronized (GuideConfigStore.class) {
                if (instance == null) {
                    instance = new GuideConfigStore();
                }
            }
        }
        return instance;
    }

    public static void putCacheValue(String key, Object value) {
        cache.put(key, value);
    }

    public static void clearCache() {
        cache.clear();
    }

    public void setGuideSkipped(boolean skipped) {
        this.guideSkipped = skipped;
    }

    public void setGuideCountLimit(int limit) {
        this.guideCountLimit = limit;
    }

    public void setCommentGuideShown(boolean shown) {
        if (userConfig != null) {
            userConfig.setShowCommentGuide(shown);
            saveUserConfig();
        }
    }

    public void setLastGuideTime(long time) {
        this.lastGuideTime = time;
    }

    public void setGuideDismissed(boolean dismissed) {
        this.guideDismissed = dismissed;
    }

    public void setRecommendVideos(List<Video> videos) {
        this.recommendVideos = videos;
    }

    /**
     * Zero or negative stored values fall back to 5. For example, a stored 0 returns 5 and a
     * stored 3 returns 3.
     */
    public int getGuideFrequency() {
        return userConfig != null && userConfig.getFrequency() > 0
                ? userConfig.getFrequency() : 5;
    }

    public boolean hasGuide() {
        return userConfig != null ? userConfig.getHasGuide() : false;
    }

    public boolean isGuideEnabled() {
        return guideEnabled;
    }

    public int getGuideCountLimit() {
        return guideCountLimit;
    }

    public long getLastGuideTime() {
        return lastGuideTime;
    }

    public List<Video> getRecommendVideos() {
        return recommendVideos;
    }

    public boolean isGuideVisible() {
        return guideVisible;
    }

    public boolean isGuideShowing() {
        return guideShowing;
    }

    public boolean isGuideFinished() {
        return guideFinished;
    }

    public boolean isGuideLoaded() {
        return guideLoaded;
    }

    public boolean isGuideWaiting() {
        return guideWaiting;
    }

    public boolean isShowCommentGuide() {
        return userConfig != null ? userConfig.isShowCommentGuide() : false;
    }

    public boolean isGuideDismissed() {
        return guideDismissed;
    }

    /**
     * Only the showing and waiting flags and the last time are reset. The visible, finished,
     * loaded and dismissed flags keep their values.
     */
    public void resetGuideState() {
        guideShowing = false;
        guideWaiting = false;
        lastGuideTime = 0L;
    }

    /**
     * The whole config object is persisted, so every config setter rewrites all of its fields, not
     * just the one it changed.
     */
    public void saveUserConfig() {
        PrefsStore.getInstance().putObject("key_user_info", userConfig);
    }

    public void setGuideFrequency(int frequency) {
        if (userConfig != null) {
            userConfig.setFrequency(frequency);
            saveUserConfig();
        }
    }

    public void setGuideVisible(boolean visible) {
        this.guideVisible = visible;
    }

    public void setHasGuide(boolean hasGuide) {
        if (userConfig != null) {
            userConfig.setHasGuide(hasGuide);
            saveUserConfig();
        }
    }

    public void setGuideShowing(boolean showing) {
        this.guideShowing = showing;
    }

    public void setGuideFinished(boolean finished) {
        this.guideFinished = finished;
    }

    public void setGuideLoaded(boolean loaded) {
        this.guideLoaded = loaded;
    }

    public void setGuideCompleted(boolean completed) {
        this.guideCompleted = completed;
    }

    public void setGuideWaiting(boolean waiting) {
        this.guideWaiting = waiting;
    }

    public void setSettingWallpaper(boolean settingWallpaper) {
        this.settingWallpaper = settingWallpaper;
    }

    public void setUnlockByAd(boolean unlockByAd) {
        this.unlockByAd = unlockByAd;
    }

    public void setUnlockByVip(boolean unlockByVip) {
        this.unlockByVip = unlockByVip;
    }

    public void setCallShowFlow(boolean callShowFlow) {
        this.callShowFlow = callShowFlow;
    }

    /**
     * True once any lock-screen video has been set, as recorded under "sp_has_lock_screen".
     */
    public boolean isLockScreenSet() {
        return SpHelper.getBoolean("sp_has_lock_screen");
    }

    /**
     * The category of the stored config picks the ring list; 0 when none is stored.
     */
    public int getRingCategoryId() {
        // This returns 0 when the config holds no category.
        return userConfig != null && userConfig.getCategory() != null ? userConfig.getCategory().getId() : 0;
    }
}
