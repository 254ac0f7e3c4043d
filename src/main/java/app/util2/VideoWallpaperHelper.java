/*
 * Gathers static helpers for wallpaper, lock-screen and caller-show videos: lookups of special
 * database records, reads of small text files under the video root that store each feature's
 * current media path, media probing through MediaExtractor, MediaMetadataRetriever and
 * MediaPlayer, ringtone setup, layout sizing and mp4parser track building. The class keeps no
 * fields besides TAG; state lives in the databases, SpHelper flags and those path files. The
 * media-probing methods catch Throwable and return a default such as false, 0, -1, null or
 * MATCH_PARENT. Each per-feature getter yields zero or one Video, and getAllVideos and
 * getSkinVideos concatenate them.
 */
package app.util2;

import utils.FileUtil;
import android.content.Context;
import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.database.WallPaperDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoModeType;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.qq.e.R;

import debug.DebugLog;

import app.device.RomUtils;
import app.ringtone2.DeviceBuildInfo;
import app.ringtone2.RingtoneRepository;
import app.ringtone2.RingtoneUtils;
import app.ringtone2.SimRingtoneSetter;
import app.video3.Mp4AudioExtractor;
import app.video.dao.CallerShowVideoDao;
import prefs.SpHelper;
import state.CallShowState;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class VideoWallpaperHelper {

    public static final String TAG = "l1";

    /**
     * Returns true when the WallPaperDatabase video with id -8888 exists and either isGravity() is
     * set, or its type equals EnumCollectQueryType.图片's value while its video URL does not end in
     * "wallpaper.mp4". A missing record gives false. The record is fetched twice, once for the
     * null check and once for use.
     */
    public static boolean hasUnusualWallpaper() {
        Logger.info("dev", " -> hasUnNormalWallpaper");
        if (WallPaperDatabase.getInstance().getVideoDao().getById(-8888) != null) {
            Video video = WallPaperDatabase.getInstance().getVideoDao().getById(-8888);
            //当前壁纸是3D效果壁纸和图片
            if (video.isGravity() || (video.getType() == EnumCollectQueryType.图片.getValue() && !video.getVideoUrl().endsWith("wallpaper.mp4"))) {
                Logger.info("dev", " -> hasUnNormalWallpaper : true");
                DebugLog.i(TAG + " -> hasUnNormalWallpaper : true");
                return true;
            }
        }
        Logger.info("dev", " -> hasUnNormalWallpaper : false");
        DebugLog.i(TAG + " -> hasUnNormalWallpaper : false");
        return false;
    }

    /**
     * Narrower than hasUnusualWallpaper: only the isGravity() flag of the id -8888 record counts,
     * so an image-type record without that flag gives false.
     */
    public static boolean has3DWallpaper() {
        Logger.info("dev", " -> has3DWallpaper");
        if (WallPaperDatabase.getInstance().getVideoDao().getById(-8888) != null) {
            //当前壁纸是3D效果壁纸
            if (WallPaperDatabase.getInstance().getVideoDao().getById(-8888).isGravity()) {
                Logger.info("dev", " -> has3DWallpaper : true");
                DebugLog.i(TAG + " -> has3DWallpaper : true");
                return true;
            }
        }
        Logger.info("dev", " -> has3DWallpaper : false");
        DebugLog.i(TAG + " -> has3DWallpaper : false");
        return false;
    }


    /**
     * True when any track's lowercased MIME type contains "audio/aac" or "audio/mp4a-latm"; a file
     * that cannot be read gives false.
     */
    public static boolean isAac(String audioPath) {
        boolean flag = hasTrackMime(audioPath, "audio/aac", "audio/mp4a-latm");
        Logger.info(TAG, "isAAC -> flag: " + flag);
        return flag;
    }

    /**
     * Matches MediaFormat.MIMETYPE_VIDEO_HEVC against each track, so a file with an HEVC video
     * track returns true whatever its audio is.
     */
    public static boolean isH265(String videoPath) {
        boolean flag = hasTrackMime(videoPath, MediaFormat.MIMETYPE_VIDEO_HEVC);
        Logger.info(TAG, "isH265 -> flag: " + flag);
        return flag;
    }


    /**
     * Reports whether any track's MIME type, lowercased, contains any of the given strings. Only
     * the track MIME is lowercased, so the arguments must be passed in lower case; for example, a
     * track of "audio/mp4a-latm" matches the argument "audio/mp4a-latm" but would not match
     * "AUDIO/AAC".
     */
    private static boolean hasTrackMime(String videoPah, String... MIME) {
        MediaExtractor mediaExtractor;
        boolean flag = false;
        try {
            mediaExtractor = new MediaExtractor();
            try {
                // A failed setDataSource is only printed. The track loop still runs, and either
                // finds no tracks or throws into the outer catch, so a source that cannot be
                // opened yields false.
                mediaExtractor.setDataSource(videoPah);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            for (int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat mediaFormat = mediaExtractor.getTrackFormat(i);
                if (mediaFormat != null) {
                    String mType = mediaFormat.getString(MediaFormat.KEY_MIME);
                    Logger.info(TAG, "queryMimeType -> mimeType: " + mType);
                    for (String mime : MIME) {
                        if (StringUtils.isNotBlank(mType) && mType.toLowerCase().contains(mime)) {
                            flag = true;
                            // The break leaves only the inner loop; later tracks are still read,
                            // but flag never goes back to false once set.
                            break;
                        }
                    }
                }
            }
            //释放MediaExtractor对象
            mediaExtractor.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Sets the device ringtone from the current video. When RomUtils.isHarmonyOs910() is true and
     * FileUtil.currentVideoPath gives a non-blank path, it uses an .aac file in the audio
     * directory named after that video, extracting it with Mp4AudioExtractor first if absent, and
     * applies it under the app name. Every other outcome, including a failed extraction, ends by
     * applying a RingInfo built from two empty strings.
     */
    public static void setRingtoneFromVideo() {
        try {
            Context context = GlobalApp.getContext();
            DeviceBuildInfo deviceBuildInfo = new DeviceBuildInfo(Build.MODEL, Build.MANUFACTURER, Build.BRAND);
            SimRingtoneSetter setter = new SimRingtoneSetter(deviceBuildInfo, context);

            if (RomUtils.isHarmonyOs910()) {
                boolean flag = false;
                String videoPath = FileUtil.currentVideoPath(context);
                if (StringUtils.isNotBlank(videoPath)) {
                    flag = true;
                    // The audio name is the video's last path segment with every ".mp4" removed,
                    // e.g. "/v/abc.mp4" gives "abc" and the target "<audio dir>/abc.aac".
                    String aacName = videoPath.substring(videoPath.lastIndexOf(File.separator) + 1);
                    aacName = aacName.replace(".mp4", "");
                    String audioPath = StorageDirs.getAudioDir(context) + File.separator + aacName + ".aac";
                    // An existing .aac is reused, so extraction runs once per video; otherwise
                    // mergeAudio's boolean result decides, and an exception leaves the flag false.
                    if (FileUtil.fileExists(audioPath)) {
                        flag = true;
                    } else {
                        flag = false;
                        try {
                            flag = (new Mp4AudioExtractor()).mergeAudio(videoPath, audioPath, false);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    if (flag) {
                        RingInfo ringInfo = new RingInfo(GlobalApp.getContext().getString(R.string.app_name), audioPath);
                        setter.setRingtone(ringInfo);
                        // Returning here keeps the empty-RingInfo call below from running after a
                        // successful set.
                        return;
                    }
                }
            }
            RingInfo ringInfo = new RingInfo("", "");
            setter.setRingtone(ringInfo);
        } catch (Throwable e) {
            // Any failure, including while building the setter, is logged under
            // RingtoneRepository's simple name rather than propagated.
            Logger.warnWithError("dev", RingtoneRepository.class.getSimpleName(), e);
        }
    }


    /**
     * Clears the ringtone-applied and video-applied flags in CallShowState on the calling thread,
     * then hands the ringtone work to AppExecutors.executeInBackground. The flags are therefore
     * already false when this returns, while the work may still be pending. The lambda captures
     * the list reference as it is.
     */
    public static void updateCallerShowRingtones(Video currentVideo, ArrayList<String> cacheVideoList) {
        CallShowState.getInstance().setRingtoneApplied(false);
        CallShowState.getInstance().setVideoApplied(false);
        AppExecutors.executeInBackground(() -> applyCallerShowRingtones(cacheVideoList, currentVideo));
    }

    /**
     * Runs only when RomUtils.isHarmonyOs910() is true. It applies the caller-show record with id
     * -666666 as the default ringtone, then sets a per-contact ringtone for each other stored
     * video whose dir name is not in cacheVideoList. The "sp_block_incall_video" flag is set to
     * false at the end on every path, including other ROMs and caught failures.
     */
    private static void applyCallerShowRingtones(ArrayList<String> cacheVideoList, Video currentVideo) {
        try {
            if (RomUtils.isHarmonyOs910()) {
                Context context = GlobalApp.getContext();
                CallerShowVideoDao videoDao = CallerShowDatabase.getInstance().getVideoDao();
                Video videoRing = null;
                // Operator precedence makes this (list non-null and non-empty) or currentVideo ==
                // null; e.g. a null list with a non-null currentVideo skips the default-ringtone
                // step.
                if (cacheVideoList != null && !cacheVideoList.isEmpty() || currentVideo == null) {
                    videoRing = videoDao.queryVideoById(-666666);
                }
                if (videoRing != null) {
                    try {
                        DeviceBuildInfo deviceBuildInfo = new DeviceBuildInfo(Build.MODEL, Build.MANUFACTURER, Build.BRAND);
                        SimRingtoneSetter setter = new SimRingtoneSetter(deviceBuildInfo, GlobalApp.getContext());
                        RingInfo ringInfo = new RingInfo(AudioHelper.getDisplayName(videoRing.getName()), videoRing.getVideoUrl());
                        setter.setRingtone(ringInfo);
                        // Records the default video's URL in the "current_video_path" file under
                        // the video root, the same file that saveCurrentVideoPath writes.
                        String currentPath = StorageDirs.getVideoRootDir(context) + File.separator + "current_video_path";
                        FileUtil.writeStringToFile(new File(currentPath), videoRing.getVideoUrl());
                    } catch (Throwable e) {
                        Logger.warnWithError("dev", RingtoneRepository.class.getSimpleName(), e);
                    }
                }
                List<Video> videos = videoDao.queryAllVideos();
                for (Video video : videos) {
                    // Entries whose phoneId is -666666 are skipped. With a non-empty
                    // cacheVideoList, so are videos whose getDirName() appears in it; a null or
                    // empty list lets every other video through.
                    if (video != null && video.getPhoneId() != -666666L) {
                        if (cacheVideoList == null || cacheVideoList.size() <= 0 || !cacheVideoList.contains(video.getDirName())) {
                            String displayName = AudioHelper.getDisplayName(video.getName());
                            RingInfo ringInfo = new RingInfo(displayName, video.getVideoUrl());
                            String dirName = video.getDirName();
                            // A blank dir name falls back to dirPath with the video root plus
                            // separator removed, e.g. root "/r/video" and dirPath "/r/video/abc"
                            // give "abc".
                            if (TextUtils.isEmpty(dirName) && StringUtils.isNotBlank(video.getDirPath())) {
                                dirName = video.getDirPath().replace(StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator, "");
                            }
                            saveRingtoneForPhone(context, video.getPhoneId(), dirName, ringInfo);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SpHelper.putBoolean("sp_block_incall_video", false);
    }

    /**
     * Looks up a ringtone Uri for ringInfo through RingtoneUtils.queryRingtoneUri, with true as
     * the third argument. It then passes that Uri's string form, with customId and id, to
     * ContactHelper.setContactRingtone. A blank id or a null Uri does nothing, and errors are only
     * printed.
     */
    private static void saveRingtoneForPhone(Context context, long customId, String id, RingInfo ringInfo) {
        try {
            if (StringUtils.isNotBlank(id)) {
                Uri ringtoneUri = RingtoneUtils.queryRingtoneUri(context, ringInfo, true);
                if (ringtoneUri != null) {
                    ContactHelper.setContactRingtone(customId, id, ringtoneUri.toString());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void scanMediaFile(Context context, String strPath) {
        if (context != null) {
            try {
                File file = new File(strPath);
                Intent scanMediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                scanMediaIntent.setData(Uri.fromFile(file));
                context.sendBroadcast(scanMediaIntent);
                scanMediaIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(strPath));
                context.sendBroadcast(scanMediaIntent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Treats any non-blank string not ending in ".jpg", compared case-insensitively, as a video.
     * So "clip.JPG" is false, while "photo.png" or a path with no extension is true.
     */
    public static boolean isVideoFile(String str) {
        return !StringUtils.isBlank(str) && !str.toLowerCase().endsWith(".jpg");
    }

    /**
     * Overwrites the "current_video_path" file under the video root with the given path;
     * applyCallerShowRingtones writes a video URL into the same file.
     */
    public static void saveCurrentVideoPath(String imagePath) {
        try {
            String currentPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_video_path";
            FileUtil.writeStringToFile(new File(currentPath), imagePath);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at most one entry, and only when the SpHelper flag "sp_has_lock_screen" is true and
     * the path stored in "current_image_lock_screen_path" names an existing file. The Video
     * carries id -7777, the path file's own location, the stored path and EnumTabType.锁屏's value.
     */
    public static List<Video> getLockScreenImageVideos() {
        List<Video> videoList = new ArrayList<>();
        Context context = GlobalApp.getContext();
        if (SpHelper.getBoolean("sp_has_lock_screen")) {
            String currentPath = StorageDirs.getVideoRootDir(context) + File.separator + "current_image_lock_screen_path";
            String url = FileUtils.readText(new File(currentPath));
            if (FileUtil.fileExists(url)) {
                Video video = new Video(-7777, "\u6211\u7684\u9501\u5c4f", "", currentPath, url, 0L, EnumTabType.锁屏.getValue());
                videoList.add(video);
            }
        }
        return videoList;
    }

    /**
     * Passes the path of the "current_image_lock_screen_path" file itself to FileUtil.deletePath,
     * not the image path stored inside it.
     */
    public static void deleteLockScreenImage() {
        String lockScreenPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_image_lock_screen_path";
        FileUtil.deletePath(lockScreenPath);
    }


    /**
     * Concatenates entries in a fixed order: lock-screen image, lock-screen video, WeChat, then
     * charge. Each source gives zero or one entry, so the result holds 0 to 4 items. Both
     * lock-screen sources use id -7777, so two entries can share it. Skin videos are not included.
     */
    public static List<Video> getAllVideos() {
        List<Video> videoList = new ArrayList<>();
        videoList.addAll(getLockScreenImageVideos());
        videoList.addAll(getLockScreenVideoList());
        videoList.addAll(getWeChatVideos());
        videoList.addAll(getChargeVideoList());
        return videoList;
    }

    /**
     * Unlike the lock-screen getters, this consults no SpHelper flag: the entry appears whenever
     * "current_we_chat_path" holds the path of an existing file, with id -5555 and
     * EnumTabType.其他设置's value.
     */
    public static List<Video> getWeChatVideos() {
        List<Video> videoList = new ArrayList<>();
        String currentPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_we_chat_path";
        String url = FileUtils.readText(new File(currentPath));
        if (FileUtil.fileExists(url)) {
            Video video = new Video(-5555, "\u5fae\u4fe1\u6765\u7535\u79c0", "", currentPath, url, 0L, EnumTabType.其他设置.getValue());
            videoList.add(video);
        }
        return videoList;
    }

    /**
     * Same pattern as getWeChatVideos, reading "current_charge_video_path", with id -4444.
     */
    public static List<Video> getChargeVideoList() {
        List<Video> videoList = new ArrayList<>();
        String currentPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_charge_video_path";
        String url = FileUtils.readText(new File(currentPath));
        if (FileUtil.fileExists(url)) {
            Video video = new Video(-4444, "\u5145\u7535\u89c6\u9891", "", currentPath, url, 0L, EnumTabType.其他设置.getValue());
            videoList.add(video);
        }
        return videoList;
    }


    /**
     * Same pattern as getWeChatVideos, reading "current_qq_skin_path", with id -1111.
     */
    public static List<Video> getQqSkinVideos() {
        List<Video> videoList = new ArrayList<>();
        String currentPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_qq_skin_path";
        String url = FileUtils.readText(new File(currentPath));
        if (FileUtil.fileExists(url)) {
            Video video = new Video(-1111, "QQ\u76ae\u80a4", "", currentPath, url, 0L, EnumTabType.其他设置.getValue());
            videoList.add(video);
        }
        return videoList;
    }

    /**
     * WeChat skin first, then QQ skin, giving 0 to 2 entries.
     */
    public static List<Video> getSkinVideos() {
        List<Video> videoList = new ArrayList<>();
        videoList.addAll(getWeChatSkinVideos());
        videoList.addAll(getQqSkinVideos());
        return videoList;
    }

    /**
     * Same pattern as getWeChatVideos, reading "current_we_chat_skin_path", with id -6666.
     */
    public static List<Video> getWeChatSkinVideos() {
        List<Video> videoList = new ArrayList<>();
        String currentPath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_we_chat_skin_path";
        String url = FileUtils.readText(new File(currentPath));
        if (FileUtil.fileExists(url)) {
            Video video = new Video(-6666, "\u5fae\u4fe1\u76ae\u80a4", "", currentPath, url, 0L, EnumTabType.其他设置.getValue());
            videoList.add(video);
        }
        return videoList;
    }

    /**
     * Returns the duration in seconds, or count when the file is missing or no positive duration
     * is found. Metadata milliseconds are divided as integers before widening, e.g. "12345" gives
     * 12.0 rather than 12.345, and anything under 1000 ms gives 0 and so count. Blank metadata or
     * an exception falls back to getDurationSeconds, whose fractional result is kept.
     */
    public static double getVideoDuration(String url, int count) {
        double duration = 0;
        try {
            if (!FileUtil.fileExists(url)) {
                return count;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(url, new HashMap<>());
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (StringUtils.isNotBlank(time)) {
                duration = Integer.parseInt(time) / 1000;
            } else {
                duration = VideoWallpaperHelper.getDurationSeconds(url);
            }
            mediaMetadataRetriever.release();
        } catch (Throwable e) {
            e.printStackTrace();
            duration = VideoWallpaperHelper.getDurationSeconds(url);
        }
        if (duration > 0) {
            return duration;
        }
        return count;
    }

    /**
     * Reads the path stored in "current_lock_screen_path" under the external files root's "video"
     * folder. When that path is non-blank but no file exists there, it toggles the ".mp4" suffix
     * instead: "/a/b.mp4" becomes "/a/b" and "/a/b" becomes "/a/b.mp4". The toggled path is not
     * checked again. A missing path file or an error gives an empty string.
     */
    public static String getVideoDirLockScreenPath() {
        String currentPath = "";
        try {
            String lockScreenFilePath = StorageDirs.getExternalFilesRoot(GlobalApp.getContext()) + File.separator + "video" + File.separator + "current_lock_screen_path";
            File file = new File(lockScreenFilePath);
            if (file.exists()) {
                currentPath = FileUtils.readText(file);
                if (StringUtils.isNotBlank(currentPath) && !FileUtil.fileExists(currentPath)) {
                    if (currentPath.endsWith(".mp4")) {
                        currentPath = currentPath.substring(0, currentPath.lastIndexOf("."));
                    } else {
                        currentPath = currentPath + ".mp4";
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return currentPath;
    }

    /**
     * Same logic as getVideoDirLockScreenPath, but looks up the "current_lock_screen_path" file
     * under StorageDirs.getVideoRootDir instead of the external files root.
     */
    public static String getLockScreenVideoPath() {
        String currentPath = "";
        try {
            String lockScreenFilePath = StorageDirs.getVideoRootDir(GlobalApp.getContext()) + File.separator + "current_lock_screen_path";
            File file = new File(lockScreenFilePath);
            if (file.exists()) {
                currentPath = FileUtils.readText(file);
                if (StringUtils.isNotBlank(currentPath) && !FileUtil.fileExists(currentPath)) {
                    if (currentPath.endsWith(".mp4")) {
                        currentPath = currentPath.substring(0, currentPath.lastIndexOf("."));
                    } else {
                        currentPath = currentPath + ".mp4";
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return currentPath;
    }


    /**
     * Like getLockScreenImageVideos, this is gated by "sp_has_lock_screen" and yields at most one
     * id -7777 entry. Its path comes from getLockScreenVideoPath, so the ".mp4" toggle applies
     * before the existence check.
     */
    public static List<Video> getLockScreenVideoList() {
        List<Video> videoList = new ArrayList<>();
        Context context = GlobalApp.getContext();
        if (SpHelper.getBoolean("sp_has_lock_screen")) {
            String currentPath = StorageDirs.getVideoRootDir(context) + File.separator + "current_lock_screen_path";
            String url = getLockScreenVideoPath();
            if (FileUtil.fileExists(url)) {
                Video video = new Video(-7777, "\u6211\u7684\u9501\u5c4f", "", currentPath, url, 0L, EnumTabType.锁屏.getValue());
                videoList.add(video);
            }
        }
        return videoList;
    }


    /**
     * Prepares a MediaPlayer synchronously and returns its duration in fractional seconds, e.g.
     * 12345 ms gives 12.345. A missing file or any failure returns 0, which the duration helpers
     * here treat as unknown. prepare() blocks until the file is parsed.
     */
    public static double getDurationSeconds(String videoPath) {
        double duration = 0;
        try {
            if (!FileUtil.fileExists(videoPath)) {
                return duration;
            }
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration() / 1000.0;
            mediaPlayer.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return duration;
    }

    /**
     * Returns the container MIME type from MediaMetadataRetriever, or null when it cannot be read.
     * Unlike its neighbours, it does not check first that the file exists.
     */
    public static String getVideoMimeType(String videoPath) {
        String mimeType = null;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            mmr.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return mimeType;
    }

    /**
     * Returns the video's height scaled to ScreenUtils.getMetricsWidth() with its proportions
     * kept, but only when height/width is below 1.6. Taller frames, missing files and failures
     * give -1. E.g. a 1920x1080 frame with a metrics width of 1080 gives 1080*1080/1920 = 607
     * after integer division, while 720x1280 (ratio 1.78) gives -1.
     */
    public static int getVideoScaledHeight(String videoPath) {
        int videoHeight = -1;
        try {
            if (!FileUtil.fileExists(videoPath)) {
                return videoHeight;
            }
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.prepare();
            int vWidth = mediaPlayer.getVideoWidth();
            int vHeight = mediaPlayer.getVideoHeight();
            if (vHeight / (double) vWidth < 1.6) {
                videoHeight = vHeight * ScreenUtils.getMetricsWidth() / vWidth;
            }
            mediaPlayer.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return videoHeight;
    }


    /**
     * Picks 小图模式 when both stored dimensions are positive and height/width is below 1.6, and
     * otherwise keeps 全屏模式. E.g. 1280x720 (0.56) gives 小图模式 and 720x1280 (1.78) does not. Rotation
     * is not applied. Missing width or height metadata makes parseInt throw, which is caught and
     * leaves 全屏模式.
     */
    public static int getVideoModeType(String videoPath) {
        int modeType = EnumVideoModeType.全屏模式.getValue();
        try {
            if (!FileUtil.fileExists(videoPath)) {
                return modeType;
            }
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            int vWidth = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int vHeight = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            if (vWidth > 0 && vHeight > 0 && vHeight / (double) vWidth < 1.6) {
                modeType = EnumVideoModeType.小图模式.getValue();
            }
            mmr.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return modeType;
    }

    /**
     * Returns displayed height over displayed width, swapping the stored dimensions when rotation
     * is "90" or "270". E.g. a stored 1920x1080 frame with rotation 90 gives 1920/1080 ≈ 1.78. A
     * missing file or unreadable metadata returns 0.
     */
    public static double getVideoAspectRatio(String videoPath) {
        double videoSize = 0;
        try {
            if (!FileUtil.fileExists(videoPath)) {
                return videoSize;
            }
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(videoPath, new HashMap<>());
            String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                videoSize = Double.parseDouble(width) / Double.parseDouble(height);
            } else {
                videoSize = Double.parseDouble(height) / Double.parseDouble(width);
            }
            mediaMetadataRetriever.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return videoSize;
    }

    /**
     * For 小图模式 the height becomes width*0.56 truncated, e.g. width 1080 gives 604; for 方图模式 it
     * equals the width; any other mode keeps the given height. The view is centred in its
     * RelativeLayout parent.
     */
    public static RelativeLayout.LayoutParams createModeLayoutParams(int videoModeType, int width, int height) {
        if (videoModeType == EnumVideoModeType.小图模式.getValue()) {
            height = (int) (width * 0.56);
        } else if (videoModeType == EnumVideoModeType.方图模式.getValue()) {
            height = width;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return layoutParams;
    }


    /**
     * Builds full-width, centred params. With a non-blank videoPath, the height is the video's
     * proportions scaled to ScreenUtils.getMetricsWidth() when height/width is below 1.6; it stays
     * MATCH_PARENT for taller frames or on failure. modeType is consulted only when the path is
     * blank, and then follows the same rules as createModeLayoutParams, using the metrics width.
     */
    public static RelativeLayout.LayoutParams createLayoutParamsForVideo(String videoPath, int modeType) {
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (StringUtils.isNotBlank(videoPath)) {
            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(videoPath);
                int vWidth = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int vHeight = Integer.parseInt(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                if (vHeight / (double) vWidth < 1.6) {
                    height = vHeight * ScreenUtils.getMetricsWidth() / vWidth;
                }
                mediaMetadataRetriever.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            if (modeType == EnumVideoModeType.小图模式.getValue()) {
                height = (int) (ScreenUtils.getMetricsWidth() * 0.56);
            } else if (modeType == EnumVideoModeType.方图模式.getValue()) {
                height = ScreenUtils.getMetricsWidth();
            }
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return layoutParams;
    }

    /**
     * Delegates to FileUtil.findCurrentPath with the key "current_wallpaper_path" and logs the
     * call.
     */
    public static String getDefaultVideoWallPaper(Context context) {
        Logger.info("dev", "getDefaultVideoWallPaper.....");
        return FileUtil.findCurrentPath(context, "current_wallpaper_path");
    }

    /**
     * Returns the rotation metadata in degrees, or 0 when it is absent, not numeric or the source
     * cannot be read.
     */
    public static int getVideoRotation(String videoPath) {
        int rotation = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(videoPath);
            String path = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if (StringUtils.isNotBlank(path)) {
                rotation = Integer.parseInt(path);
            }
            mmr.release();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * Returns whole seconds from metadata, truncated, e.g. "12345" gives 12. Unlike
     * getVideoDuration, it falls back to the MediaPlayer-based getDurationSeconds only when an
     * exception is thrown. Blank metadata returns 0 instead.
     */
    public static int getVideoDurationSeconds(String thumbUrl) {
        int duration = 0;
        try {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(thumbUrl);
            String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (StringUtils.isNotBlank(time)) {
                duration = Integer.parseInt(time) / 1000;
            }
            mediaMetadataRetriever.release();
        } catch (Throwable e) {
            e.printStackTrace();
            double dura = VideoWallpaperHelper.getDurationSeconds(thumbUrl);
            if (dura > 0) {
                duration = (int) dura;
            }
        }
        return duration;
    }

    /**
     * Loads videoPath with mp4parser and keeps only the tracks whose handler is "vide". The target
     * duration is duration when positive, otherwise coverUrl's metadata duration. The segment
     * length defaults to 8 seconds when noShowDuration is not positive. Returns null when there
     * are no video tracks or loading fails.
     */
    public static Track[] buildVideoTracks(String videoPath, String coverUrl, int duration, int noShowDuration) {
        Track[] tracks = null;
        try {
            Movie movie = MovieCreator.build(videoPath);
            List<Track> videoTracks = new LinkedList<Track>();
            for (Track t : movie.getTracks()) {
                if (t.getHandler().equals("vide")) {
                    videoTracks.add(t);
                }
            }
            if (videoTracks.size() > 0) {
                List<Track> appendVideoTracks = new LinkedList<Track>();
                int vDuration = 0;
                if (duration > 0) {
                    vDuration = duration;
                } else {
                    vDuration = VideoWallpaperHelper.getVideoDurationSeconds(coverUrl);
                }
                if (noShowDuration <= 0) {
                    noShowDuration = 8;
                }
                // If coverUrl yields 0, the non-positive duration argument is restored, and the
                // vDuration > 0 check below then leaves the tracks unrepeated.
                if (vDuration == 0) {
                    vDuration = duration;
                }
                // repeat the video tracks once per noShowDuration segment of the total duration
                int time = vDuration / noShowDuration;
                // Integer division decides the count: 30 seconds with 8-second segments gives 3
                // copies of the track list, while 5 seconds gives 0 and keeps the original list.
                if (vDuration > 0 && time > 0) {
                    for (int i = 0; i < time; i++) {
                        appendVideoTracks.addAll(videoTracks);
                    }
                    videoTracks = appendVideoTracks;
                }
                tracks = new Track[videoTracks.size()];
                videoTracks.toArray(tracks);
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
        return tracks;
    }

}
