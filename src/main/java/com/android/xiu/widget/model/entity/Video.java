/*
 * Models one feed, local or ad item as a Room row in the video table and also as a page-response
 * object, holding playback urls, covers, ad SDK objects and many display fields. Fields without
 * @Ignore are stored columns; the rest, including the ad objects, imgList and timeWpList, live
 * only in memory, so the clone methods also write those two lists into the stored jsonImgList and
 * jsonVideoList strings. The url getters switch between HEVC and plain fields through usingHdRes,
 * and handlePlayUrl adds local-file fallbacks on top of them. Play counting needs startPlay before
 * increaseRepeatCount, then addCompletePlayCount to take a snapshot, and a reset method to start
 * over. The clone overloads build new instances from different subsets of fields.
 */
package com.android.xiu.widget.model.entity;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.alibaba.fastjson.JSON;
import com.android.ring.entity.RingItem;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumChargeResourceType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoType;
import com.android.xiu.widget.model.resp.BasePageResp;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsNativeAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.device.RomUtils;

import java.io.File;
import java.util.List;

import app.util.StringUtils;

import utils.FileUtil;
import app.util2.DomainSwitcher;
import app.util2.StorageDirs;

@Entity(tableName = "video")
public class Video extends BasePageResp<List<Video>> {

    @Ignore
    private String deepLink;
    /**
     * Unlike the ignored fields around it, packageName is a stored column, as are jsonVideoList,
     * jsonImgList, timeName, dayTime, playCount, diversionType and creator further down.
     */
    private String packageName;
    @Ignore
    private String popName;
    @Ignore
    private long itemId = SystemClock.elapsedRealtimeNanos();
    @Ignore
    private String link;
    @Ignore
    private String novelCover;
    @Ignore
    private List<String> pyqWpList;
    @Ignore
    private List<String> timeWpList;
    private String jsonVideoList;
    private String jsonImgList;
    private String timeName;
    private String dayTime;
    @Ignore
    private boolean interactive;
    /**
     * Elapsed-realtime milliseconds of the last counted repeat; a value of 0 or below means no
     * timing is running, which startPlay checks before it sets the value and increaseRepeatCount
     * checks before it counts.
     */
    @Ignore
    private long lastRecordTime;
    /**
     * Raised only by increaseRepeatCount, and cleared together with lastRecordTime by
     * resetRepeatCount.
     */
    @Ignore
    private int repeatCount;
    /**
     * A snapshot of repeatCount taken by addCompletePlayCount; nothing increments it directly.
     */
    @Ignore
    private int completePlayCount;
    @Ignore
    private int playDuration;
    /**
     * Boxed so it can stay null as a third state beside true and false; isVipUser hands back the
     * Boolean as it is, and unboxing a null into a boolean throws NullPointerException.
     */
    @Ignore
    private Boolean vipUser;
    @Ignore
    private boolean vipExclusive;
    @Ignore
    private boolean showVipExclusive;
    @Ignore
    private String startTime;
    @Ignore
    private String endTime;
    @Ignore
    private String hotspotName;
    @Ignore
    private int hotspotId;
    @Ignore
    private boolean hotspot;
    private String playCount;
    @Ignore
    private String tagName;
    @Ignore
    private String rankHot;
    @Ignore
    private String tags;
    @Ignore
    private int rankType;
    @Ignore
    private String m3u8HevcUrl;
    @Ignore
    private boolean hasHdRes;
    @Ignore
    private boolean similarShow;
    /**
     * getVideoUrl, getVideoOverlayUrl and getM3u8Url read this flag to return the HEVC fields
     * instead of the plain ones; hasHdRes above is only stored and read back, and nothing here
     * sets usingHdRes from it.
     */
    @Ignore
    private boolean usingHdRes;
    @Ignore
    private int rankSort;
    @Ignore
    private String rankName;
    @Ignore
    private String landingUrl;
    private int diversionType;
    @Ignore
    private String descInfo;
    @Ignore
    private int detailShowType;
    @Ignore
    private int bizType;
    @Ignore
    private boolean columns;
    @Ignore
    private int columnsId;
    @Ignore
    private List<Category> columnsList;
    @Ignore
    private int pcolumnsId;
    @Ignore
    private int recFlag;
    @Ignore
    private boolean compilation;
    @Ignore
    private boolean hasShownAd;
    @Ignore
    private boolean hasShowAdDialog;
    @Ignore
    private List<CompilationInfo> compilationInfos;
    @Ignore
    private boolean hasRecommend;
    @Ignore
    private TemplateInfo createTemplateInfo;
    @Ignore
    private int guideType;
    @Ignore
    private boolean isShowWallpaper;
    @Ignore
    private boolean isRecommendVideo;
    @Ignore
    private boolean isRandomVideo;
    @Ignore
    private String creatorDesc;
    @Ignore
    private String detailName;
    @Ignore
    private String creatorAvatar;
    @Ignore
    private boolean avatar;
    @Ignore
    private boolean mouldHotspot;
    @Ignore
    private int mouldId;
    @Ignore
    private String mouldName;
    @Ignore
    private String mouldImageUrl;
    @Ignore
    private int mouldImgCount;
    @Ignore
    private String mouldSourceUrl;
    @Ignore
    private String mouldCoverUrl;
    @Ignore
    private String mouldVideoUrl;
    @Ignore
    private int compilationRecType;
    @Ignore
    private int compilationId;
    @Ignore
    private String compilationName;
    @Ignore
    private int topicId;
    @Ignore
    private String topicName;
    @Ignore
    private String topicDesc;
    @Ignore
    private String resId;
    @Ignore
    private ThemeInfo subjectInfo;
    @Ignore
    private String preferents;
    @Ignore
    private int topicPartakeCount;
    @Ignore
    private String rankListUrl;
    @Ignore
    private String rankCoverUrl;
    @Ignore
    private int rankId;
    @Ignore
    private int rankConfigId;
    @Ignore
    private String videoHevcUrl;
    @Ignore
    private String videoHevcOverlayUrl;
    @Ignore
    private List<String> imgList;
    @Ignore
    private boolean changeMusic;
    /**
     * isAdvertis reports true as soon as any of these five ad objects is non-null. Each ad
     * constructor sets one of them and marks videoType as EnumVideoType.广告视频, but the matching
     * setters below only store the object.
     */
    @Ignore
    private KsDrawAd ksDrawAd;
    @Ignore
    private KsNativeAd ksFeedAd;
    @Ignore
    private TTDrawFeedAd ttDrawFeedAd;
    @Ignore
    private NativeUnifiedADData gdtFeedAD;
    @Ignore
    private TTFeedAd ttFeedAd;
    @Ignore
    private int listShowType;
    @Ignore
    private String coverStand;
    @Ignore
    private int notifyMsgId;
    private String creator;
    @Ignore
    private int share;
    /**
     * Separate from the primary key id: getVideoId and getGuideVideoId both return this field,
     * while the four-argument constructor whose first parameter is named videoId writes that
     * argument into id.
     */
    @Ignore
    private int videoId;

//get
    public String getDeepLink() {
        return deepLink;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPopName() {
        return popName;
    }

    public long getItemId() {
        return itemId;
    }

    public String getLink() {
        return link;
    }

    public String getNovelCover() {
        return novelCover;
    }

    public List<String> getPyqWpList() {
        return pyqWpList;
    }

    public List<String> getTimeWpList() {
        return timeWpList;
    }

    public String getTimeName() {
        return timeName;
    }

    public String getDayTime() {
        return dayTime;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getCompletePlayCount() {
        return completePlayCount;
    }

    public int getPlayDuration() {
        return playDuration;
    }

    /**
     * Returns the boxed value, which can be null if setVipUser was never called with true or
     * false.
     */
    public Boolean isVipUser() {
        return vipUser;
    }

    public boolean isVipExclusive() {
        return vipExclusive;
    }

    public boolean isShowVipExclusive() {
        return showVipExclusive;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getHotspotName() {
        return hotspotName;
    }

    public int getHotspotId() {
        return hotspotId;
    }

    public boolean isHotspot() {
        return hotspot;
    }

    public String getTopic() {
        return topic;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public String getTagName() {
        return tagName;
    }

    public String getRankHot() {
        return rankHot;
    }

    public String getTags() {
        return tags;
    }

    public int getRankType() {
        return rankType;
    }

    public String getM3u8HevcUrl() {
        return m3u8HevcUrl;
    }

    public boolean isSimilarShow() {
        return similarShow;
    }

    public boolean isHasHdRes() {
        return hasHdRes;
    }

    public boolean isUsingHdRes() {
        return usingHdRes;
    }

    public int getRankSort() {
        return rankSort;
    }

    public String getRankName() {
        return rankName;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getDiversionType() {
        return diversionType;
    }

    public String getDescInfo() {
        return descInfo;
    }

    public int getDetailShowType() {
        return detailShowType;
    }

    public int getBizType() {
        return bizType;
    }

    public boolean isColumns() {
        return columns;
    }

    public int getColumnsId() {
        return columnsId;
    }

    public List<Category> getColumnsList() {
        return columnsList;
    }

    public int getPcolumnsId() {
        return pcolumnsId;
    }

    public int getRecFlag() {
        return recFlag;
    }

    public boolean isCompilation() {
        return compilation;
    }

    public boolean hasShownAd() {
        return hasShownAd;
    }

    public boolean hasShowAdDialog() {
        return hasShowAdDialog;
    }

    public List<CompilationInfo> getCompilationInfos() {
        return compilationInfos;
    }

    public boolean isHasRecommend() {
        return hasRecommend;
    }

    public TemplateInfo getCreateTemplateInfo() {
        return createTemplateInfo;
    }

    public int getGuideType() {
        return guideType;
    }

    /**
     * Reads the same videoId field as getVideoId; the class has no separate guide id.
     */
    public int getGuideVideoId() {
        return videoId;
    }

    public boolean isShowWallpaper() {
        return isShowWallpaper;
    }

    public boolean isRecommendVideo() {
        return isRecommendVideo;
    }

    public boolean isRandomVideo() {
        return isRandomVideo;
    }

    public String getCreatorDesc() {
        return creatorDesc;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getCreatorAvatar() {
        return creatorAvatar;
    }

    public boolean isAvatar() {
        return avatar;
    }

    public boolean isMouldHotspot() {
        return mouldHotspot;
    }

    public int getMouldId() {
        return mouldId;
    }

    public String getMouldName() {
        return mouldName;
    }

    public String getMouldImageUrl() {
        return mouldImageUrl;
    }

    public int getMouldImgCount() {
        return mouldImgCount;
    }

    public String getMouldSourceUrl() {
        return mouldSourceUrl;
    }

    public String getMouldCoverUrl() {
        return mouldCoverUrl;
    }

    public String getMouldVideoUrl() {
        return mouldVideoUrl;
    }

    public int getCompilationRecType() {
        return compilationRecType;
    }

    public int getCompilationId() {
        return compilationId;
    }

    public String getCompilationName() {
        return compilationName;
    }

    public int getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTopicDesc() {
        return topicDesc;
    }

    public String getResId() {
        return resId;
    }

    public ThemeInfo getSubjectInfo() {
        return subjectInfo;
    }

    public String getPreferents() {
        return preferents;
    }

    public int getTopicPartakeCount() {
        return topicPartakeCount;
    }

    public String getRankListUrl() {
        return rankListUrl;
    }

    public String getRankCoverUrl() {
        return rankCoverUrl;
    }

    public int getRankId() {
        return rankId;
    }

    public int getRankConfigId() {
        return rankConfigId;
    }

    public String getVideoHevcUrl() {
        return videoHevcUrl;
    }

    public String getVideoHevcOverlayUrl() {
        return videoHevcOverlayUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public boolean hasChangeMusic() {
        return changeMusic;
    }

    public KsDrawAd getKsDrawAd() {
        return ksDrawAd;
    }

    public KsNativeAd getKsFeedAd() {
        return ksFeedAd;
    }

    public TTDrawFeedAd getTtDrawFeedAd() {
        return ttDrawFeedAd;
    }

    public NativeUnifiedADData getGdtFeedAd() {
        return gdtFeedAD;
    }

    public TTFeedAd getTtFeedAd() {
        return ttFeedAd;
    }

    /**
     * Prefers ttFeedAd and otherwise falls back to ttDrawFeedAd, which may itself be null.
     * ksDrawAd, ksFeedAd and gdtFeedAD are never returned here, since only the two TT types are
     * TTNativeAd.
     */
    public TTNativeAd getAd() {
        if (ttFeedAd != null) {
            return ttFeedAd;
        }
        return ttDrawFeedAd;
    }

    public int getListShowType() {
        return listShowType;
    }

    public String getCoverStand() {
        return coverStand;
    }

    public int getNotifyMsgId() {
        return notifyMsgId;
    }

    public String getCreator() {
        return creator;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverGif() {
        return coverGif;
    }

    public String getCoverWebp() {
        return coverWebp;
    }

    public String getCategory() {
        return category;
    }

    public int getType() {
        return type;
    }

    public int getShare() {
        return share;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * The database key and the only field that equals compares; setId changes it, and so does the
     * constructor that takes a parameter named videoId.
     */
    @PrimaryKey
    private int id;
    private String mediaId;
    private String videoCode;

    private String name;
    private int relatedId;
    private int categoryId;

    private int type;

    /**
     * Compared with EnumVideoType values by isAdVideo. The ad constructors set it to 广告视频 and the
     * MouldInfo constructor to 普通视频; the other constructors leave it at 0.
     */
    private int videoType;
    private String videoUrl;
    private String videoOverlayUrl;
    private String m3u8Url;
    private String minVideoUrl;
    private String aacUrl;
    private String audioUrl;

    private String dirPath;
    private String dirName;
    private String contactName;

    private String downloadUrl;
    /**
     * handlePlayUrl falls back to this path for a few list types when no remote url is set, and
     * gainResourceType treats a non-image localUrl as a video.
     */
    private String localUrl;

    private long time;
    private int duration;
    private String topic;
    private String music;
    private String cover;
    private String coverGif;
    private String coverWebp;

    private String category;

    private int collects;
    // 点赞数据
    private String likeCount;
    @Ignore
    private int position;
    private String linkUrl;

    private int width;
    private int height;

    private int source;
    /**
     * Starts at 3, so isAdjust is false for a fresh instance; the ProductionInfo constructor and
     * setShowType overwrite it.
     */
    private int showType = 3;

    private String localLikeCount;

    private boolean isCollect;

    private String shareUrl;
    private long phoneId;

    private String unqualifyReason;
    private int checkResult = 0;

    private String gravityZipUrl;

    private boolean gravity;

    private int productionType;
    private int permission;

    private boolean mulit;
    private int imageNum;
    private int lastSetCount;

    /**
     * Room's constructor, and the start of every clone; fields keep their declared defaults, such
     * as showType 3, checkResult 0 and a clock-based itemId.
     */
    public Video() {
    }

    /**
     * Sets only the ad object and videoType, so id stays 0. Because equals compares only id, every
     * such ad wrapper equals every other Video whose id is 0.
     */
    @Ignore
    public Video(TTFeedAd ttFeedAd) {
        super();
        this.ttFeedAd = ttFeedAd;
        this.videoType = EnumVideoType.广告视频.getValue();
    }

    /**
     * Same as the TTFeedAd constructor, but stores the object in ttDrawFeedAd, which getAd returns
     * only when ttFeedAd is null.
     */
    @Ignore
    public Video(TTDrawFeedAd ttDrawFeedAd) {
        super();
        this.ttDrawFeedAd = ttDrawFeedAd;
        this.videoType = EnumVideoType.广告视频.getValue();
    }

    /**
     * Stores a KsDrawAd and marks the item as an ad video; getAd never returns this object.
     */
    @Ignore
    public Video(KsDrawAd ksDrawAd) {
        super();
        this.ksDrawAd = ksDrawAd;
        this.videoType = EnumVideoType.广告视频.getValue();
    }

    /**
     * The KsNativeAd goes into ksFeedAd; isAdvertis picks it up like the other four ad fields.
     */
    @Ignore
    public Video(KsNativeAd ksFeedAd) {
        super();
        this.ksFeedAd = ksFeedAd;
        this.videoType = EnumVideoType.广告视频.getValue();
    }

    /**
     * Stores the NativeUnifiedADData in gdtFeedAD and marks the item as an ad video.
     */
    @Ignore
    public Video(NativeUnifiedADData gdtFeedAD) {
        super();
        this.gdtFeedAD = gdtFeedAD;
        this.videoType = EnumVideoType.广告视频.getValue();
    }

    /**
     * The first argument goes into id, not into the videoId field. videoOverlayUrl copies
     * videoUrl, so getVideoOverlayUrl returns the same path whether the overlay branch is taken or
     * not.
     */
    @Ignore
    public Video(int videoId, String videoUrl, int duration, int source) {
        super();
        this.id = videoId;
        this.videoUrl = videoUrl;
        this.videoOverlayUrl = videoUrl;
        this.source = source;
        this.duration = duration;
    }

    /**
     * cover is set only when path ends in .jpg or .png, in any letter case, while videoUrl always
     * takes path. For "/d/A.PNG" both cover and videoUrl become "/d/A.PNG"; for "/d/a.mp4" cover
     * stays null. Unlike isNotImage, .jpeg, .gif and .webp paths do not set cover here, and type
     * stays 0.
     */
    @Ignore
    public Video(int id, String name, String contactName, String dirPath, String path, long time, int source) {
        this.id = id;
        this.name = name;
        this.contactName = contactName;
        this.dirPath = dirPath;
        if (StringUtils.isNotBlank(path) && (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png"))) {
            this.cover = path;
        }
        this.videoUrl = path;
        this.time = time;
        this.source = source;
    }

    /**
     * Same as the seven-argument constructor, with the same .jpg and .png cover rule, but it also
     * stores type.
     */
    @Ignore
    public Video(int id, String name, String contactName, String dirPath, String path, long time, int source, int type) {
        this.id = id;
        this.name = name;
        this.contactName = contactName;
        this.dirPath = dirPath;
        if (StringUtils.isNotBlank(path) && (path.toLowerCase().endsWith(".jpg") || path.toLowerCase().endsWith(".png"))) {
            this.cover = path;
        }
        this.videoUrl = path;
        this.time = time;
        this.source = source;
        this.type = type;
    }

    public void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public void setDetailShowType(int detailShowType) {
        this.detailShowType = detailShowType;
    }

    public void setDetailName(String detailName) {
        this.detailName = detailName;
    }

    public void setCreatorDesc(String creatorDesc) {
        this.creatorDesc = creatorDesc;
    }

    /**
     * id and mouldId both take mouldInfo.getId(), and name and mouldName both take getName().
     * mouldCoverUrl and mouldVideoUrl stay null even though cover and videoUrl are filled. A null
     * mouldInfo throws NullPointerException on the first line.
     */
    @Ignore
    public Video(MouldInfo mouldInfo, int source) {
        this.id = mouldInfo.getId();
        this.name = mouldInfo.getName();
        this.cover = mouldInfo.getCoverUrl();
        this.videoUrl = mouldInfo.getVideoUrl();
        this.source = source;

        this.mouldId = mouldInfo.getId();
        this.mouldName = mouldInfo.getName();
        this.mouldImgCount = mouldInfo.getImgCount();
        this.mouldSourceUrl = mouldInfo.getSourceUrl();

        this.videoType = EnumVideoType.普通视频.getValue();
    }

    /**
     * videoCode falls back to mediaId when the info's code is empty, so a code of "" with mediaId
     * "m1" gives videoCode "m1". aacUrl and audioUrl both take getVideoAacUrl, and cover and
     * coverStand both take getVideoCover. type comes from getVideoType, while the videoType field
     * is left at 0, and showType replaces the default 3.
     */
    @Ignore
    public Video(ProductionInfo info, int source) {
        this.id = info.getVideoId();
        this.mediaId = info.getMediaId();
        this.productionType = info.getProduction_type();
        if (!TextUtils.isEmpty(info.getVideoCode())) {
            this.videoCode = info.getVideoCode();
        } else {
            this.videoCode = info.getMediaId();
        }
        this.name = info.getVideoName();
        this.likeCount = info.getLikeCount();
        this.playCount = info.getPlayCount();
        this.permission = info.getPermission();
        this.aacUrl = info.getVideoAacUrl();
        this.audioUrl = info.getVideoAacUrl();
        this.videoUrl = info.getVideoUrl();
        this.videoOverlayUrl = info.getVideoOverlayUrl();
        this.m3u8Url = info.getVideoM3u8Url();
        this.creator = info.getVideoAuthor();
        this.category = info.getVideoCategory();
        this.cover = info.getVideoCover();
        this.coverStand = info.getVideoCover();
        this.coverGif = info.getVideoCoverGif();
        this.coverWebp = info.getVideoCoverWebp();
        this.categoryId = info.getVideoCategoryId();
        this.duration = info.getVideoDuration();
        this.showType = info.getVideoShowType();
        this.source = source;
        this.unqualifyReason = info.getUnqualifyReason();
        this.checkResult = info.getCheckResult();
        this.shareUrl = info.getShareUrl();
        this.localUrl = info.getLocalUrl();
        this.type = info.getVideoType();
    }

    /**
     * Looks only at which ad objects are present, while isAdVideo looks only at videoType. A
     * normal instance given an ad through setTtFeedAd answers true here but false there, unless
     * setVideoType is also called.
     */
    public boolean isAdvertis() {
        return ttDrawFeedAd != null || gdtFeedAD != null || ttFeedAd != null || ksDrawAd != null || ksFeedAd != null;
    }

    /**
     * True when either in-memory flag is set; the two setters below keep at most one of them true.
     */
    public boolean isRecommend() {
        return isRecommendVideo || isRandomVideo;
    }

    /**
     * Uses isAdvertis rather than isAdVideo, so an item whose videoType marks it as an ad but
     * which holds no ad object still counts as normal.
     */
    public boolean isNormal() {
        return !isRecommend() && !isAdvertis();
    }


    /**
     * Setting true clears isRandomVideo, but setting false leaves it as it was: after
     * setRandomVideo(true) and setRecommendVideo(false), isRandomVideo is still true.
     */
    public void setRecommendVideo(boolean recommendVideo) {
        isRecommendVideo = recommendVideo;
        if (isRecommendVideo) {
            isRandomVideo = false;
        }
    }

    /**
     * Mirror of setRecommendVideo: true clears isRecommendVideo, false touches only isRandomVideo.
     */
    public void setRandomVideo(boolean randomVideo) {
        isRandomVideo = randomVideo;
        if (isRandomVideo) {
            isRecommendVideo = false;
        }
    }

    /**
     * Like the four-argument constructor, with a name as well; videoOverlayUrl again copies
     * videoUrl.
     */
    @Ignore
    public Video(int id, String videoUrl, String name, int duration, int source) {
        super();
        this.id = id;
        this.videoUrl = videoUrl;
        this.videoOverlayUrl = videoUrl;
        this.source = source;
        this.name = name;
        this.duration = duration;
    }

    public int getId() {
        return id;
    }

    /**
     * Changes the primary key and with it what equals compares; the videoId field is left alone.
     */
    public void setId(int videoId) {
        this.id = videoId;
    }

    /**
     * With usingHdRes set this returns videoHevcUrl even when that field is null, with no fallback
     * to videoUrl; setVideoUrl always writes the plain field.
     */
    public String getVideoUrl() {
        return usingHdRes ? videoHevcUrl : videoUrl;
    }

    /**
     * The overlay variant is used only when it is non-empty and RomUtils.isHarmonyOs910() is
     * true. Otherwise the plain url of the same resolution is returned. With usingHdRes set, the
     * result comes from the HEVC fields only.
     */
    public String getVideoOverlayUrl() {
        if (usingHdRes) {
            if (!TextUtils.isEmpty(videoHevcOverlayUrl) && RomUtils.isHarmonyOs910()) {
                return videoHevcOverlayUrl;
            }
            return videoHevcUrl;
        }

        if (!TextUtils.isEmpty(videoOverlayUrl) && RomUtils.isHarmonyOs910()) {
            return videoOverlayUrl;
        }

        return videoUrl;
    }

    /**
     * Writes the plain overlay field even while usingHdRes is set, in which case
     * getVideoOverlayUrl reads the HEVC fields instead.
     */
    public void setVideoOverlayUrl(String videoOverlayUrl) {
        this.videoOverlayUrl = videoOverlayUrl;
    }

    /**
     * Switches on usingHdRes like getVideoUrl, returning m3u8HevcUrl unchanged, even when it is
     * null; setM3u8Url only writes the plain field.
     */
    public String getM3u8Url() {
        return usingHdRes ? m3u8HevcUrl : m3u8Url;
    }

    public void setM3u8Url(String m3u8Url) {
        this.m3u8Url = m3u8Url;
    }

    public String getMinVideoUrl() {
        return minVideoUrl;
    }

    public void setMinVideoUrl(String minVideoUrl) {
        this.minVideoUrl = minVideoUrl;
    }

    public String getAacUrl() {
        return aacUrl;
    }

    public void setAacUrl(String aacUrl) {
        this.aacUrl = aacUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getDirName() {
        return dirName;
    }

    public void setDirName(String dirName) {
        this.dirName = dirName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int from) {
        this.source = from;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean collect) {
        isCollect = collect;
    }

    /**
     * instanceof also accepts subclasses; two instances with the same id are equal whatever their
     * urls or names, so a clone that keeps id equals its source.
     */
    @Override
    public boolean equals(@Nullable Object object) {
        if (object == null) return false;
        if (object instanceof Video) {
            if (((Video) object).getId() == id)
                return true;
        }
        return false;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public int getProductionType() {
        return productionType;
    }

    public void setProductionType(int productionType) {
        this.productionType = productionType;
    }

    public long getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(long phoneId) {
        this.phoneId = phoneId;
    }

    public int getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(int checkResult) {
        this.checkResult = checkResult;
    }

    public String getUnqualifyReason() {
        return unqualifyReason;
    }

    public void setUnqualifyReason(String unqualifyReason) {
        this.unqualifyReason = unqualifyReason;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getVideoCode() {
        return videoCode;
    }

    public void setVideoCode(String videoCode) {
        this.videoCode = videoCode;
    }

    public void setHasShownAd(boolean hasShown) {
        hasShownAd = hasShown;
    }

    public void setHasShowAdDialog(boolean hasShowAdDialog) {
        this.hasShowAdDialog = hasShowAdDialog;
    }

    public void setHasRecommend(boolean hasRecommend) {
        this.hasRecommend = hasRecommend;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public boolean isGravity() {
        return gravity;
    }

    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public String getGravityZipUrl() {
        return gravityZipUrl;
    }

    public void setGravityZipUrl(String gravityZipUrl) {
        this.gravityZipUrl = gravityZipUrl;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    /**
     * 是否调整位置
     */
    public boolean isAdjust() {
        // With the default showType of 3 this returns false; any other value, such as one copied
        // by the ProductionInfo constructor, makes it true.
        return showType != 3;
    }

    public String getLocalLikeCount() {
        return localLikeCount;
    }

    public void setLocalLikeCount(String localLikeCount) {
        this.localLikeCount = localLikeCount;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collections) {
        this.collects = collections;
    }

    public void setDiversionType(int diversionType) {
        this.diversionType = diversionType;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRelatedId() {
        return relatedId;
    }

    public void setRelatedId(int relatedId) {
        this.relatedId = relatedId;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public void setColumns(boolean columns) {
        this.columns = columns;
    }

    public void setColumnsId(int columnsId) {
        this.columnsId = columnsId;
    }

    public void setColumnsList(List<Category> columnsList) {
        this.columnsList = columnsList;
    }

    public void setPcolumnsId(int pcolumnsId) {
        this.pcolumnsId = pcolumnsId;
    }

    public void setRecFlag(int recFlag) {
        this.recFlag = recFlag;
    }

    public void setCompilation(boolean compilation) {
    }

    public void setCompilationId(int compilationId) {
        this.compilationId = compilationId;
    }

    public void setCompilationInfos(List<CompilationInfo> compilationInfos) {
        this.compilationInfos = compilationInfos;
    }

    public void setCompilationName(String compilationName) {
        this.compilationName = compilationName;
    }

    public void setCompilationRecType(int compilationRecType) {
        this.compilationRecType = compilationRecType;
    }

    public void setCreateTemplateInfo(TemplateInfo createTemplateInfo) {
        this.createTemplateInfo = createTemplateInfo;
    }

    public void setGuideType(int guideType) {
        this.guideType = guideType;
    }

    public void setCoverStand(String coverStand) {
        this.coverStand = coverStand;
    }

    public void setShowWallpaper(boolean showWallpaper) {
        isShowWallpaper = showWallpaper;
    }

    public void setNotifyMsgId(int notifyMsgId) {
        this.notifyMsgId = notifyMsgId;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCreatorAvatar(String creatorAvatar) {
        this.creatorAvatar = creatorAvatar;
    }

    public void setAvatar(boolean avatar) {
        this.avatar = avatar;
    }

    public void setCoverGif(String coverGif) {
        this.coverGif = coverGif;
    }

    public void setCoverWebp(String coverWebp) {
        this.coverWebp = coverWebp;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isMulit() {
        return mulit;
    }

    public void setMulit(boolean mulit) {
        this.mulit = mulit;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setShare(int share) {
        this.share = share;
    }

    /**
     * Writes the videoId field that getVideoId and getGuideVideoId return; the primary key id is
     * unaffected.
     */
    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    /**
     * Replaces the clock value assigned when the instance was built.
     */
    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNovelCover(String novelCover) {
        this.novelCover = novelCover;
    }

    public void setPyqWpList(List<String> pyqWpList) {
        this.pyqWpList = pyqWpList;
    }

    public void setTimeWpList(List<String> timeWpList) {
        this.timeWpList = timeWpList;
    }

    public void setTimeName(String timeName) {
        this.timeName = timeName;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setPlayDuration(int playDuration) {
        this.playDuration = playDuration;
    }

    public void setVipUser(Boolean vipUser) {
        this.vipUser = vipUser;
    }

    public void setVipExclusive(boolean vipExclusive) {
        this.vipExclusive = vipExclusive;
    }

    public void setShowVipExclusive(boolean showVipExclusive) {
        this.showVipExclusive = showVipExclusive;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHotspotName(String hotspotName) {
        this.hotspotName = hotspotName;
    }

    public void setHotspotId(int hotspotId) {
        this.hotspotId = hotspotId;
    }

    public void setHotspot(boolean hotspot) {
        this.hotspot = hotspot;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setRankHot(String rankHot) {
        this.rankHot = rankHot;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public void setM3u8HevcUrl(String m3u8HevcUrl) {
        this.m3u8HevcUrl = m3u8HevcUrl;
    }

    public void setHasHdRes(boolean hasHdRes) {
        this.hasHdRes = hasHdRes;
    }

    public void setSimilarShow(boolean similarShow) {
        this.similarShow = similarShow;
    }

    /**
     * Only stores the flag; the HEVC fields must already be filled, or the url getters return null
     * while it is set.
     */
    public void setUsingHdRes(boolean usingHdRes) {
        this.usingHdRes = usingHdRes;
    }

    public void setRankSort(int rankSort) {
        this.rankSort = rankSort;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setChangeMusic(boolean changeMusic) {
        this.changeMusic = changeMusic;
    }

    public void setMouldHotspot(boolean mouldHotspot) {
        this.mouldHotspot = mouldHotspot;
    }

    public void setMouldId(int mouldId) {
        this.mouldId = mouldId;
    }

    public void setMouldName(String mouldName) {
        this.mouldName = mouldName;
    }

    public void setMouldImageUrl(String mouldImageUrl) {
        this.mouldImageUrl = mouldImageUrl;
    }

    public void setMouldImgCount(int mouldImgCount) {
        this.mouldImgCount = mouldImgCount;
    }

    public void setMouldSourceUrl(String mouldSourceUrl) {
        this.mouldSourceUrl = mouldSourceUrl;
    }

    public void setMouldCoverUrl(String mouldCoverUrl) {
        this.mouldCoverUrl = mouldCoverUrl;
    }

    public void setMouldVideoUrl(String mouldVideoUrl) {
        this.mouldVideoUrl = mouldVideoUrl;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicDesc(String topicDesc) {
        this.topicDesc = topicDesc;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setSubjectInfo(ThemeInfo subjectInfo) {
        this.subjectInfo = subjectInfo;
    }

    public void setPreferents(String preferents) {
        this.preferents = preferents;
    }

    public void setTopicPartakeCount(int topicPartakeCount) {
        this.topicPartakeCount = topicPartakeCount;
    }

    public void setRankListUrl(String rankListUrl) {
        this.rankListUrl = rankListUrl;
    }

    public void setRankCoverUrl(String rankCoverUrl) {
        this.rankCoverUrl = rankCoverUrl;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public void setRankConfigId(int rankConfigId) {
        this.rankConfigId = rankConfigId;
    }

    public void setVideoHevcUrl(String videoHevcUrl) {
        this.videoHevcUrl = videoHevcUrl;
    }

    public void setVideoHevcOverlayUrl(String videoHevcOverlayUrl) {
        this.videoHevcOverlayUrl = videoHevcOverlayUrl;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setKsDrawAd(KsDrawAd ksDrawAd) {
        this.ksDrawAd = ksDrawAd;
    }

    public void setKsFeedAd(KsNativeAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public void setTtDrawFeedAd(TTDrawFeedAd ttDrawFeedAd) {
        this.ttDrawFeedAd = ttDrawFeedAd;
    }

    public void setTtFeedAd(TTFeedAd ttFeedAd) {
        this.ttFeedAd = ttFeedAd;
    }

    public void setListShowType(int listShowType) {
        this.listShowType = listShowType;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public int getLastSetCount() {
        return lastSetCount;
    }

    public void setLastSetCount(int lastSetCount) {
        this.lastSetCount = lastSetCount;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Compares source with EnumTabType.草稿箱; each clone sets source from its newSource argument, so
     * a copy can change this answer.
     */
    public boolean isFromDraft() {
        return source == EnumTabType.草稿箱.getValue();
    }

    /**
     * Empty or null durations become 0, and "30" becomes 30; a non-numeric text makes
     * Integer.parseInt throw NumberFormatException, which is not caught here. item must not be
     * null.
     */
    public void addRingInfo(RingItem item) {
        creator = item.getAuthor();
        creatorAvatar = item.getAuthor_avatar();
        duration = TextUtils.isEmpty(item.getDuration()) ? 0 : Integer.parseInt(item.getDuration());
    }

    // 开始计时，已在计时则保持原记录
    public void startPlay() {
        // Only resetRepeatCount and resetCompletePlayCount set lastRecordTime back to 0, so only
        // after one of them does a later startPlay begin a new timing.
        if (lastRecordTime <= 0L) {
            lastRecordTime = SystemClock.elapsedRealtime();
        }
    }

    // 距上次记录至少 100ms 才计为一次重复播放
    public void increaseRepeatCount() {
        // Example: startPlay at 5000 ms. A call at 5060 is 60 ms later and does nothing; a call at
        // 5250 raises repeatCount to 1 and moves lastRecordTime to 5250; a call at 5300 is again
        // too early. Without startPlay first, lastRecordTime is 0 and nothing is counted.
        if (lastRecordTime > 0L && SystemClock.elapsedRealtime() - lastRecordTime >= 100L) {
            repeatCount++;
            lastRecordTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Copies rather than adds: with repeatCount at 3, one call or several all leave
     * completePlayCount at 3.
     */
    public void addCompletePlayCount() {
        completePlayCount = repeatCount;
    }

    /**
     * Stops timing as well, but leaves repeatCount as it is, so a later addCompletePlayCount
     * copies the old repeat total back.
     */
    public void resetCompletePlayCount() {
        completePlayCount = 0;
        lastRecordTime = 0L;
    }

    /**
     * Clears both the repeat total and the timing start; completePlayCount keeps its last
     * snapshot.
     */
    public void resetRepeatCount() {
        repeatCount = 0;
        lastRecordTime = 0;
    }

    /**
     * playDuration is not changed by any other method here except setPlayDuration.
     */
    public void resetPlayDuration() {
        playDuration = 0;
    }

    /**
     * 去除路径中的空格并重命名文件
     */
    public void renameFile(String path) {

        try {
            // A null, blank or space-free path returns at once with no file access.
            if (!StringUtils.isNotBlank(path) || !path.contains(" ")) {
                return;
            }
            // Every space is removed, not only leading or trailing ones, so "/v/my clip.mp4"
            // becomes "/v/myclip.mp4". The exists check lets the fields move to the new path even
            // when the rename fails because that file is already there.
            String newPath = path.replace(" ", "");
            File file = new File(path);
            File file2 = new File(newPath);
            // Both url fields take the new path once a file is there, while m3u8Url keeps its
            // old value.
            if (file.renameTo(file2) || file2.exists()) {
                videoUrl = newPath;
                videoOverlayUrl = newPath;
            }
        } catch (Throwable e) {
            // Any Throwable from the file calls is printed and swallowed; if it happens before the
            // assignments, both url fields keep their old values.
            e.printStackTrace();
        }

    }

    /**
     * Returns "" for counts below 10000 as well as for null or non-numeric text, where the
     * NumberFormatException is caught. For "12345" it computes 1.2345, formats it with %.1f as
     * "1.2" under a locale whose decimal mark is a dot, and adds 万; "19999" rounds half up to
     * "2.0万".
     */
    public String handlePlayCount() {
        String value = "";
        try {
            int count = Integer.parseInt(playCount);
            if (count >= 10000) {
                value = String.format("%.1f", count / 10000.0) + "万";
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 处理播放地址，优先本地
     * return:url
     */
    public String handlePlayUrl(int videoListType) {
        // m3u8Url wins whenever it is non-blank; the chosen value goes through
        // DomainSwitcher.replaceResourceDomain before any of the local checks below.
        String url = DomainSwitcher.replaceResourceDomain(
                StringUtils.isNotBlank(m3u8Url) ? m3u8Url : videoUrl);
        String videoFolder = StorageDirs.getVideoRootDir(GlobalApp.getContext());
        // Only a path under the app's video root that is missing on disk reaches this branch,
        // which tries the path with its .mp4 ending swapped. Example: "<root>/x" is missing but
        // "<root>/x.mp4" exists, so the result gets ".mp4"; "<root>/x.mp4" is missing but
        // "<root>/x" exists, so the extension is cut. If neither exists, url stays unchanged.
        if (StringUtils.isNotBlank(url) && url.startsWith(videoFolder) && !FileUtil.fileExists(url)) {
            if (!url.endsWith(".mp4") && FileUtil.fileExists(url + ".mp4")) {
                url = url + ".mp4";
            } else if (url.endsWith(".mp4") && FileUtil.fileExists(
                    url.substring(0, url.lastIndexOf(".")))) {
                url = url.substring(0, url.lastIndexOf("."));
            }
        } else if ((videoListType == EnumTabType.发布详情.getValue() ||
                videoListType == EnumTabType.收藏.getValue() ||
                videoListType == EnumTabType.我的设置历史.getValue() ||
                videoListType == EnumTabType.秀友原创.getValue() ||
                videoListType == EnumTabType.创作.getValue()) && StringUtils.isBlank(url) &&
                FileUtil.fileExists(localUrl)) {
            url = localUrl;
        }
        return url;
    }

    /**
     * 是否是广告视频
     */
    public boolean isAdVideo() {
        // Depends only on videoType, so it agrees with isAdvertis only when the ad object and
        // videoType were set together, as the ad constructors do.
        return videoType == EnumVideoType.广告视频.getValue();
    }

    // 非空且不以常见图片后缀结尾
    private boolean isNotImage(String url) {
        // A blank url counts as neither image nor video, so it returns false. Suffixes are
        // compared in lower case: "a.WEBP" gives false, while "a.m3u8" and "a" give true.
        if (StringUtils.isBlank(url)) {
            return false;
        }
        String lowerUrl = url.toLowerCase();
        return !lowerUrl.endsWith(".jpg") && !lowerUrl.endsWith(".jpeg") && !lowerUrl.endsWith(".png")
                && !lowerUrl.endsWith(".gif") && !lowerUrl.endsWith(".webp");
    }

    /**
     * Starts as 视频. Precedence makes this a three-way "or" of non-blank, non-image m3u8Url,
     * minVideoUrl and localUrl; videoUrl is not checked. Otherwise, with gravity false and a blank
     * gravityZipUrl, a non-blank cover gives 图片. Any gravity flag or zip url gives 3D壁纸. Example:
     * m3u8Url "a.jpg", minVideoUrl and localUrl null, gravity false, cover "c.png" gives 图片; with
     * cover blank it stays 视频.
     */
    public int gainResourceType() {
        int resourceType = EnumChargeResourceType.视频.getValue();
        if (StringUtils.isNotBlank(m3u8Url) && isNotImage(m3u8Url)
                || StringUtils.isNotBlank(minVideoUrl) && isNotImage(minVideoUrl)
                || StringUtils.isNotBlank(localUrl) && isNotImage(localUrl)) {
            resourceType = EnumChargeResourceType.视频.getValue();
        } else if (!gravity && !StringUtils.isNotBlank(gravityZipUrl)) {
            if (StringUtils.isNotBlank(cover)) {
                resourceType = EnumChargeResourceType.图片.getValue();
            }
        } else {
            resourceType = EnumChargeResourceType._3D壁纸.getValue();
        }
        return resourceType;
    }

    /**
     * One url fills videoUrl, videoOverlayUrl and m3u8Url, so the plain getters agree on the copy.
     * Only this overload copies dayTime; relatedId, localUrl, isCollect, creator, the HEVC urls,
     * the ad objects and usingHdRes stay at their defaults, and itemId gets a new clock value.
     * imgList is handed over as the same list object, not a copy.
     */
    public Video clone(int newId, String url, int newSource, String newName) {
        Video video = new Video();
        video.setId(newId);
        video.setName(newName);
        video.setType(type);
        video.setVideoUrl(url);
        video.setVideoOverlayUrl(url);
        video.setM3u8Url(url);
        video.setMediaId(mediaId);
        video.setVideoCode(videoCode);
        video.setDownloadUrl(downloadUrl);
        video.setTime(time);
        video.setLikeCount(likeCount);
        video.setTopic(topic);
        video.setMusic(music);
        video.setCover(cover);
        video.setCoverGif(coverGif);
        video.setCoverWebp(coverWebp);
        video.setCategory(category);
        video.setCategoryId(categoryId);
        video.setPosition(position);
        video.setContactName(contactName);
        video.setDirPath(dirPath);
        video.setAudioUrl(audioUrl);
        video.setAacUrl(aacUrl);
        video.setSource(newSource);
        video.setShowType(showType);
        video.setVideoType(videoType);
        video.setDirName(dirName);
        video.setPhoneId(phoneId);
        video.setCheckResult(checkResult);
        video.setUnqualifyReason(unqualifyReason);
        video.setShareUrl(shareUrl);
        video.setGravity(gravity);
        video.setGravityZipUrl(gravityZipUrl);
        video.setMulit(mulit);
        video.setImageNum(imageNum);
        video.setImgList(imgList);
        video.setJsonImgList(imgList);
        video.setDayTime(dayTime);
        // When timeWpList is null, the copy's jsonVideoList stays null, even if this instance has
        // a stored value in that column.
        if (timeWpList != null) {
            video.setTimeWpList(timeWpList);
            video.setJsonVideoList(timeWpList);
        }
        return video;
    }

    /**
     * Keeps the current name and id; see the three-argument overload for what is copied.
     */
    public Video clone(int newSource, long newTime) {
        return clone(newSource, newTime, name);
    }

    /**
     * Keeps id, so the copy equals this instance, and copies the three url fields separately
     * rather than from one argument. Unlike the newId-and-url overloads it copies relatedId and
     * likeCount but not dayTime.
     */
    public Video clone(int newSource, long newTime, String newName) {
        Video video = new Video();
        video.setId(id);
        video.setMediaId(mediaId);
        video.setVideoCode(videoCode);
        video.setName(newName);
        video.setType(type);
        video.setVideoUrl(videoUrl);
        video.setVideoOverlayUrl(videoOverlayUrl);
        video.setM3u8Url(m3u8Url);
        video.setDownloadUrl(downloadUrl);
        video.setTime(newTime);
        video.setLikeCount(likeCount);
        video.setTopic(topic);
        video.setMusic(music);
        video.setCategory(category);
        video.setCategoryId(categoryId);
        video.setCover(cover);
        video.setCoverGif(coverGif);
        video.setCoverWebp(coverWebp);
        video.setPosition(position);
        video.setContactName(contactName);
        video.setDirPath(dirPath);
        video.setAudioUrl(audioUrl);
        video.setAacUrl(aacUrl);
        video.setSource(newSource);
        video.setShowType(showType);
        video.setVideoType(videoType);
        video.setDirName(dirName);
        video.setPhoneId(phoneId);
        video.setRelatedId(relatedId);
        video.setCheckResult(checkResult);
        video.setUnqualifyReason(unqualifyReason);
        video.setShareUrl(shareUrl);
        video.setGravity(gravity);
        video.setGravityZipUrl(gravityZipUrl);
        video.setMulit(mulit);
        video.setImageNum(imageNum);
        video.setImgList(imgList);
        video.setJsonImgList(imgList);
        if (timeWpList != null) {
            video.setTimeWpList(timeWpList);
            video.setJsonVideoList(timeWpList);
        }
        return video;
    }

    /**
     * Keeps the current id, so the copy equals this instance even though all three url fields take
     * the new url.
     */
    public Video clone(String url, int newSource, long newTime) {
        return clone(id, url, newSource, newTime);
    }

    /**
     * Keeps name but does not copy likeCount, topic, music, category or categoryId, which the
     * other overloads carry over; the one url again fills videoUrl, videoOverlayUrl and m3u8Url.
     */
    public Video clone(int newId, String url, int newSource, long newTime) {
        Video video = new Video();
        video.setId(newId);
        video.setMediaId(mediaId);
        video.setVideoCode(videoCode);
        video.setName(name);
        video.setType(type);
        video.setVideoUrl(url);
        video.setVideoOverlayUrl(url);
        video.setM3u8Url(url);
        video.setDownloadUrl(downloadUrl);
        video.setTime(newTime);
        video.setCover(cover);
        video.setCoverGif(coverGif);
        video.setCoverWebp(coverWebp);
        video.setPosition(position);
        video.setContactName(contactName);
        video.setDirPath(dirPath);
        video.setAudioUrl(audioUrl);
        video.setAacUrl(aacUrl);
        video.setSource(newSource);
        video.setShowType(showType);
        video.setVideoType(videoType);
        video.setDirName(dirName);
        video.setPhoneId(phoneId);
        video.setRelatedId(relatedId);
        video.setCheckResult(checkResult);
        video.setUnqualifyReason(unqualifyReason);
        video.setShareUrl(shareUrl);
        video.setGravity(gravity);
        video.setGravityZipUrl(gravityZipUrl);
        video.setMulit(mulit);
        video.setImageNum(imageNum);
        video.setImgList(imgList);
        video.setJsonImgList(imgList);
        if (timeWpList != null) {
            video.setTimeWpList(timeWpList);
            video.setJsonVideoList(timeWpList);
        }
        return video;
    }

    @NonNull
    @Override
    public String toString() {
        // Ad objects, HEVC urls, localUrl and the usingHdRes flag are not part of the text, so two
        // instances can print alike while their playback urls differ.
        return "Video name:" + name + ", id:" + id + ", videoCode:" + videoCode + ", mediaId:"
                + mediaId + ", relatedId:" + relatedId + ", categoryId:" + categoryId
                + ", videoUrl:" + videoUrl + ", m3u8Url:" + m3u8Url + ", aacUrl:" + aacUrl
                + ", audioUrl:" + audioUrl + ", dirName:" + dirName + ", contactName:" + contactName
                + ", dirPath:" + dirPath + ", isCollect:" + isCollect + ", likeCount:" + likeCount
                + ", source:" + source + ", showType:" + showType
                + ", cover:" + cover + ", coverStand:" + coverStand + ", coverGif:" + coverGif
                + ", coverWebp:" + coverWebp
                + ", time:" + time + ", pcolumnsId:" + pcolumnsId + ", columnsId:" + columnsId
                + ", gravity:" + gravity + ", dayTime:" + dayTime + ", gravityZipUrl:" + gravityZipUrl
                + ", mulit:" + mulit + ", imageNum:" + imageNum + ", type:" + type
                + ", rankId:" + rankId + ", rankName:" + rankName + ", rankListUrl:" + rankListUrl
                + ", rankCoverUrl:" + rankCoverUrl + ", rankConfigId:" + rankConfigId;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public String getJsonImgList() {
        return jsonImgList;
    }

    public void setJsonImgList(String jsonImgList) {
        this.jsonImgList = jsonImgList;
    }

    /**
     * Serializes the list with fastjson, while the String overload above stores its text
     * unchanged.
     */
    public void setJsonImgList(List<String> imgList) {
        jsonImgList = JSON.toJSONString(imgList);
    }

    public int getImageNum() {
        return imageNum;
    }

    /**
     * Parses jsonVideoList with fastjson on every call, so changes to the returned list are not
     * written back to the stored string.
     */
    public List<String> getConvertVideoList() {
        return JSON.parseArray(jsonVideoList, String.class);
    }

    public void setJsonVideoList(String jsonVideoList) {
        this.jsonVideoList = jsonVideoList;
    }

    /**
     * Used by the clones with timeWpList; the String overload above stores already-serialized text
     * as it is.
     */
    public void setJsonVideoList(List<String> videoList) {
        jsonVideoList = JSON.toJSONString(videoList);
    }

    /**
     * Like getConvertVideoList, but parses jsonImgList, which the clones fill from imgList.
     */
    public List<String> getConvertImgList() {
        return JSON.parseArray(jsonImgList, String.class);
    }

    public String getJsonVideoList() {
        return jsonVideoList;
    }
}
