/*
 * Applies a Video's cover image as a desktop wallpaper, lock screen, auto-change wallpaper or
 * skin, either as a static bitmap or as a short generated video. downloadAndSet is the entry
 * point. It resolves the cover to a local filePath, reusing an existing file or downloading it
 * with retries, then calls setWallpaperImage. The static WallpaperManager path is taken only for
 * the lock-screen type when the special ROM check is off. Every other request goes through
 * buildWallpaperVideo on a background thread, which scales the image, encodes it with FFmpeg and
 * passes the video to applyWallpaper on the UI thread. Per-job state lives in fields, so one
 * instance should run one job at a time.
 */
package app.video4;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import app.callback.ResultCallback;
import prefs.SpHelper;
import app.device.RomUtils;
import app.download2.DownloadResultListener;
import download2.DownloadRunnable;
import download2.Downloader;
import app.util.BitmapUtils;
import app.util.StringUtils;
import app.util2.AppExecutors;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.ScreenUtils;
import app.util2.StorageDirs;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.database.SetHistoryDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;
import com.android.xiu.widget.widget.LoadingDialog;
import com.de.bzwidget.wallpager.WallpaperUtil;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

/**
 *  根据不同场景进行设置墙纸的管理
 */
public class WallpaperSetter {

    private static final String TAG = "l";

    /**
     * Set by downloadAndSet. Later steps use its cover to name output files and history entries.
     */
    private Video video;

    private Activity activity;

    /**
     * Used in place of the activity for the apply calls when present. The activity is still needed
     * for dialogs, directories and posting to the UI thread.
     */
    private Fragment fragment;

    private LoadingDialog loadingDialog;

    /**
     * Last path segment of a remote cover URL, used only to build filePath.
     */
    private String fileName;

    /**
     * Local image shared by the static and video paths. It is the cover itself for a local path,
     * or the image directory plus fileName for a remote URL.
     */
    private String filePath;

    /**
     * Counts failed downloads for this instance. downloadAndSet re-enters while it is below 3,
     * which allows at most four attempts, and nothing in this class resets it.
     */
    private int retryCount;

    /**
     * Compared with EnumVideoBtnClickType values to choose the output file names, the static or
     * video route, and the callback code.
     */
    private int wallpaperType;

    /**
     * Codes sent: 1 for done (with the video path for skin types), 2 for failure with an empty
     * array, 3 with the lock-screen video path, 4 with the auto-change video path.
     */
    private ResultCallback<Integer,String> callback;

    public WallpaperSetter(Activity activity, Fragment fragment, int wallpaperType, ResultCallback<Integer,String> callback) {
        this.activity = activity;
        this.fragment = fragment;
        this.wallpaperType = wallpaperType;
        this.callback = callback;
    }

    /**
     * 取消加载中对话框
     */
    private void dismissLoading() {
        try {
            // Nothing is dismissed once the activity is finishing. The field is nulled only when a
            // showing dialog was actually closed.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 把设置后的历史记录写入数据库
     */
    private static void saveSetHistory(Video video) {
        try {
            Logger.info("neil", TAG + " -> saveSetHistoryDb -> videoName: " + video.getName());
            // The cover is copied into the video URL before cloning, so the history entry points
            // at the image. This also changes the Video object passed in.
            video.setVideoUrl(video.getCover());
            // The clone is tagged with the set-history tab value and the current time in
            // milliseconds.
            Video history = video.clone(EnumTabType.我的设置历史.getValue(), System.currentTimeMillis());
            SetHistoryDatabase.getInstance().getVideoDao().insertVideo(history);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * 应用视频到桌面
     */
    private void applyWallpaper(String wallpaperPath) {
        // 结束加载中动画
        dismissLoading();

        // Both branches make the same checks in the same order: skin types, then the special ROM
        // path, then lock screen, then auto-change, and desktop wallpaper last.
        if (fragment != null) {
            // 先判断应用到微信、QQ、输入法界面
            if (wallpaperType == EnumVideoBtnClickType.设微信皮肤.getValue() || wallpaperType == EnumVideoBtnClickType.设QQ皮肤.getValue()
                    || wallpaperType == EnumVideoBtnClickType.设键盘皮肤.getValue()) {
                // Skin types never reach the ROM or desktop calls. The caller gets code 1 with the
                // generated video path.
                if (callback != null) {
                    callback.onCallBack(1, new String[]{wallpaperPath});
                }
            }
            // MIUI 走专用的壁纸设置流程
            else if (RomUtils.isMiuiVideoDetailAvailable()) {
                // When this check is true, every non-skin type goes through this call with request
                // code 304, including lock screen and auto-change, so codes 3 and 4 are not sent.
                WallpaperUtil.setWallpaperForMiui(fragment, 304, wallpaperPath);
            }
            // 设置动态锁屏
            else if (wallpaperType == EnumVideoBtnClickType.设锁屏.getValue() || wallpaperType == EnumVideoBtnClickType.设文字锁屏.getValue()) {
                if (callback != null) {
                    callback.onCallBack(3, new String[]{wallpaperPath});
                }
            }
            //设置自动轮播
            else if (wallpaperType == EnumVideoBtnClickType.自动换.getValue()) {
                if (callback != null) {
                    callback.onCallBack(4, new String[]{wallpaperPath});
                }
            }
            // 设置动态桌面
            else {
                // Only on the ROM that isFuntouchOs detects, an extra flag is stored before the
                // desktop wallpaper is set.
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                // A manual desktop set turns off the auto-change and timed-wallpaper flags.
                SpHelper.putBoolean("wallpaper_is_set_auto", false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper", false);
                WallpaperUtil.setWallPaper(fragment, wallpaperPath);
            }
        } else if (activity != null) {
            // 先判断应用到微信、QQ、输入法界面
            if (wallpaperType == EnumVideoBtnClickType.设微信皮肤.getValue() || wallpaperType == EnumVideoBtnClickType.设QQ皮肤.getValue()
                    || wallpaperType == EnumVideoBtnClickType.设键盘皮肤.getValue()) {
                if (callback != null) {
                    callback.onCallBack(1, new String[]{wallpaperPath});
                }
            }
            // MIUI 走专用的壁纸设置流程
            else if (RomUtils.isMiuiVideoDetailAvailable()) {
                WallpaperUtil.setWallpaperForMiui(activity, 304, wallpaperPath);
            }
            // 设置动态锁屏
            else if (wallpaperType == EnumVideoBtnClickType.设锁屏.getValue() || wallpaperType == EnumVideoBtnClickType.设文字锁屏.getValue()) {
                if (callback != null) {
                    callback.onCallBack(3, new String[]{wallpaperPath});
                }
            }
            //设置自动轮播
            else if (wallpaperType == EnumVideoBtnClickType.自动换.getValue()) {
                if (callback != null) {
                    callback.onCallBack(4, new String[]{wallpaperPath});
                }
            }
            // 设置动态桌面
            else {
                if (RomUtils.isFuntouchOs()) {
                    SpHelper.putBoolean("sp_set_wallpaper_ex", true);
                }
                SpHelper.putBoolean("wallpaper_is_set_auto",false);
                SpHelper.putBoolean("wallpaper_is_set_time_wallpaper",false);
                WallpaperUtil.setWallPaper(activity, wallpaperPath);
            }
        }
        // Exits the FFmpeg instance after every apply, whichever branch ran, even when neither
        // fragment nor activity is set.
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * Runs on a background thread. It scales the image to the screen aspect, writes it as a JPEG,
     * encodes a short video with FFmpeg, then applies it on the UI thread. Any failure is caught,
     * printed and reported with code 2 on the UI thread.
     */
    private void buildWallpaperVideo() {
        try {
            //由于视频合成是有限制的，需要视频宽高能够被2整除，使用RxFfMpeg生成视频必须按照2（即偶数）的倍数
            Bitmap bitmap = BitmapFactory.decodeFile(filePath);
            final int windowWidth = ScreenUtils.getMetricsWidth();
            final int windowHeight = ScreenUtils.getMetricsHeight();
            final int sourceWidth = bitmap.getWidth();
            final int sourceHeight = bitmap.getHeight();

            // The height is capped at 1920 and the width follows the screen ratio. A 1080x2400
            // screen gives 864x1920. A 720x1280 screen with a 1000-pixel-high image stays at
            // 720x1280.
            final int thumbnailHeightDefault = 1920;
            int thumbnailWidth = windowWidth;// 根据手机自适应缩放图片宽度
            int thumbnailHeight = windowHeight;

            if (sourceHeight > thumbnailHeightDefault || windowHeight > thumbnailHeightDefault) {
                thumbnailHeight = thumbnailHeightDefault;
                // The multiplication comes before the integer division so the ratio is not lost:
                // 1920*1080 = 2073600, and 2073600/2400 = 864.
                thumbnailWidth = thumbnailHeight * windowWidth / windowHeight;
            }

            //注意宽高是根据屏幕缩放的，不要生成正方形图片，否则铺满屏幕的时候会变形
            if (thumbnailWidth % 2 == 1) {
                // Odd sizes are bumped up by one, so 863 becomes 864 and a slight stretch replaces
                // a failed encode.
                thumbnailWidth++;
            }

            if (thumbnailHeight % 2 == 1) {
                thumbnailHeight++;
            }

            //根据屏幕宽高生成适应的缩略图，不好用BitmapFactory.decodeFile 方法生成，因为该方法不支持伸缩，取出来的图片会变形
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmap, thumbnailWidth, thumbnailHeight, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);

            // Each skin type has its own fixed JPEG name. All other types share one name, so a
            // later job overwrites the earlier image.
            String bitmapPath;

            //添加皮肤
            if (wallpaperType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
                bitmapPath = StorageDirs.getImageDir(activity.getApplicationContext()) + File.separator + "sWeChatSkin"+".jpg";
            } else if (wallpaperType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
                bitmapPath = StorageDirs.getImageDir(activity.getApplicationContext()) + File.separator + "sqqSkin"+".jpg";
            } else if (wallpaperType == EnumVideoBtnClickType.设键盘皮肤.getValue()) {
                bitmapPath = StorageDirs.getImageDir(activity.getApplicationContext()) + File.separator + "sinputSkin"+".jpg";
            } else {
                bitmapPath = StorageDirs.getImageDir(activity.getApplicationContext()) + File.separator + "swallpaper"+".jpg";
            }

            // The old file is removed before the new JPEG is written at quality 80.
            FileUtil.deletePath(bitmapPath);

            BitmapUtils.saveJpeg(thumbnail, bitmapPath, 80);

            Logger.info("neil", TAG + " -> windowWidth: " + windowWidth + ", windowHeight: " + windowHeight);
            Logger.info("neil", TAG + " -> sourceWidth: " + sourceWidth + ", sourceHeight: " + sourceHeight);
            Logger.info("neil", TAG + " -> thumbnailWidth: " + thumbnailWidth + ", thumbnailHeight: " + thumbnailHeight);

            // 存放生成的视频的路径
            String wallpaperPath;
            // Lock screen uses one fixed video file. Skins and auto-change are keyed by the MD5 of
            // the cover plus a suffix. For desktop wallpaper, when hasInstalledHelper is true the
            // file goes in the video directory under the cover MD5 (or a fixed name without a
            // cover); otherwise it goes to one fixed file in the video root.
            if (wallpaperType == EnumVideoBtnClickType.设锁屏.getValue() || wallpaperType == EnumVideoBtnClickType.设文字锁屏.getValue()) {
                wallpaperPath = StorageDirs.getVideoRootDir(activity.getApplicationContext()) + File.separator + "lockScreen.mp4";
            } else if (wallpaperType == EnumVideoBtnClickType.设微信皮肤.getValue()) {//添加皮肤
                wallpaperPath = StorageDirs.getVideoRootDir(activity.getApplicationContext()) + File.separator + Md5Util.md5Hex(video.getCover())+"weChatSkin" + ".mp4";
            } else if (wallpaperType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {//添加QQ皮肤
                wallpaperPath = StorageDirs.getVideoRootDir(activity.getApplicationContext()) + File.separator + Md5Util.md5Hex(video.getCover())+"qqSkin" + ".mp4";
            } else if (wallpaperType == EnumVideoBtnClickType.设键盘皮肤.getValue()) {//添加输入法皮肤
                wallpaperPath = StorageDirs.getVideoRootDir(activity.getApplicationContext()) + File.separator + Md5Util.md5Hex(video.getCover())+"inputSkin" + ".mp4";
            }else if (wallpaperType == EnumVideoBtnClickType.自动换.getValue()) {
                wallpaperPath = StorageDirs.getVideoRootDir(activity.getApplicationContext()) + File.separator + Md5Util.md5Hex(video.getCover())+"_wallpaper" + ".mp4";
            } else {
                if (WallpaperUtil.hasInstalledHelper()) {
                    if (video != null && video.getCover() != null) {
                        wallpaperPath = StorageDirs.getVideoDir(activity.getApplicationContext()) + File.separator + Md5Util.md5Hex(video.getCover()) + "_wallpaper" + ".mp4";
                    } else {
                        wallpaperPath = StorageDirs.getVideoDir(activity.getApplicationContext()) + File.separator + "wallpaper" + ".mp4";
                    }
                } else {
                    wallpaperPath = StorageDirs.getVideoRootDir(activity.getApplicationContext()) + File.separator + "wallpaper" + ".mp4";
                }
            }

            // The ffmpeg command has no overwrite flag, so the target is deleted first to avoid
            // meeting an existing output file.
            FileUtil.deletePath(wallpaperPath);

            // 创建一个保存拼接图片路径的文件
            String filesTxt = StorageDirs.getImageDir(activity.getApplicationContext()) + File.separator + "input.txt";
            FileUtil.deletePath(filesTxt);

            // 使用FFmpeg将图片生成视频
            String fileContent = "file " + "'" + bitmapPath + "'" + "\n" + "duration 2" + "\n" + "file " + "'" + bitmapPath + "'";
            // The concat list names the same JPEG twice, with duration 2 on the first entry, so
            // the result is a still image lasting about two seconds.
            FileUtil.writeStringToPath(filesTxt, fileContent);

            // -safe 0 lets the list use absolute paths. libx264 with yuv420p is why width and
            // height had to be even.
            String[] command = new String[]{"ffmpeg", "-f", "concat", "-safe", "0", "-i", filesTxt,
                    "-vcodec", "libx264", "-pix_fmt", "yuv420p", wallpaperPath};

            // 使用RxFfMpeg生成视频
            RxFFmpegInvoke.getInstance().runFFmpegCmd(command);

            // 应用新的视频壁纸
            if (activity != null) {
                // The apply is posted to the UI thread only after runFFmpegCmd has returned.
                // Meanwhile this background thread goes on to recycle the bitmaps.
                final String newWallpaperPath = wallpaperPath;
                activity.runOnUiThread(() -> {
                    applyWallpaper(newWallpaperPath);
                });
            }

            // The thumbnail was built with OPTIONS_RECYCLE_INPUT, so the source may already be
            // recycled; the check keeps it from being recycled twice.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }

            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Failures are reported only when an activity exists, because the UI thread is reached
            // through it.
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    dismissLoading();
                    if (callback != null) {
                        callback.onCallBack(2, new String[]{});
                    }
                });
            }
        }

    }

    private boolean onLoadingKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the first, non-repeated Back press closes the dialog. Returning false leaves the
        // key to the dialog's default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dismissLoading();
        }
        return false;
    }

    private void showLoadingDialog() {
        loadingDialog = new LoadingDialog(activity, "应用中", true);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((dialog, keyCode, keyEvent) -> onLoadingKey(dialog, keyCode, keyEvent));
    }

    /**
     * 在后台生成视频壁纸
     */
    private void prepareVideoInBackground() {
        AppExecutors.executeInBackground(() -> {
            buildWallpaperVideo();
        });
    }

    /**
     * 将下载好的图片设为壁纸
     */
    private void setWallpaperImage() {
        try {
            if (FileUtil.fileExists(filePath)) {
                // 锁屏写入 FLAG_LOCK，其它写入 FLAG_SYSTEM
                int which;
                // Only the lock-screen type maps to FLAG_LOCK. Every other type, text lock screen
                // included, maps to FLAG_SYSTEM.
                if (wallpaperType == EnumVideoBtnClickType.设锁屏.getValue()) {
                    which = WallpaperManager.FLAG_LOCK;
                } else {
                    which = WallpaperManager.FLAG_SYSTEM;
                }
                // The static branch runs only for the lock-screen type with the special ROM check
                // off. Every other request builds a video instead.
                if (which != WallpaperManager.FLAG_SYSTEM && !RomUtils.isMiuiVideoDetailAvailable() && wallpaperType != EnumVideoBtnClickType.设微信皮肤.getValue()
                        && wallpaperType != EnumVideoBtnClickType.设QQ皮肤.getValue()
                        && wallpaperType != EnumVideoBtnClickType.设文字锁屏.getValue()
                        && wallpaperType != EnumVideoBtnClickType.设键盘皮肤.getValue()) {
                    // 设置为系统静态锁屏壁纸
                    if (RomUtils.isApi24Plus()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                        // The flag overload of setBitmap needs API 24. A null crop uses the whole
                        // image, and false asks for the image not to be backed up.
                        WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(bitmap, null, false, which);
                        // 保存路径
                        String currentWallpaperFile = StorageDirs.getVideoRootDir(activity) + File.separator + "current_image_wallpaper_path";
                        // For lock screen the path is recorded under a lock-screen name, the
                        // lock-screen flags are reset, and the file holding an earlier video
                        // lock-screen path is deleted.
                        if (wallpaperType == EnumVideoBtnClickType.设锁屏.getValue()) {
                            currentWallpaperFile = StorageDirs.getVideoRootDir(activity) + File.separator + "current_image_lock_screen_path";
                            SpHelper.putBoolean("sp_has_lock_screen", true);
                            SpHelper.putBoolean("wallpaper_is_set_text_lockscreen",false);
                            SpHelper.putString("GestureLock","null");

                            // 可能还存在旧的视频壁纸路径，需要删除
                            String currentLockScreenFile = StorageDirs.getVideoRootDir(activity) + File.separator + "current_lock_screen_path";
                            Logger.info("neil", TAG + " -> oldScreenPath : " + currentLockScreenFile);
                            FileUtil.deletePath(currentLockScreenFile);
                        }
                        // 把当前本地路径保存起来
                        FileUtil.writeStringToFile(new File(currentWallpaperFile), filePath);
                        // 结束加载中动画
                        dismissLoading();
                        if (callback != null) {
                            callback.onCallBack(1, new String[]{});
                        }

                        // Recycled only after setBitmap and the bookkeeping above have finished.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                } else {
                    // 生成视频壁纸后再应用
                    prepareVideoInBackground();
                }
            } else {
                // 结束加载中动画
                dismissLoading();
            }
        } catch (Throwable throwable) {
            // Any exception in this method sends code 2 with an empty array.
            if (callback != null) {
                callback.onCallBack(2, new String[]{});
            }
            throwable.printStackTrace();
        }
    }

    private void showLoading() {
        try {
            // Returns early when the activity is finishing or a dialog is already showing.
            // Creating the dialog is posted to the UI thread, so this may be called from any
            // thread.
            if (activity == null || activity.isFinishing()) {
                return;
            }

            if (loadingDialog != null && loadingDialog.isShowing()) {
                return;
            }
            activity.runOnUiThread(() -> {
                showLoadingDialog();
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载文件并应用到桌面
     */
    public void downloadAndSet(Video video) {
        if (video != null) {
            try {
                // A blank cover takes the video URL only when that URL ends in .jpg, compared in
                // lower case, so .../a.JPG qualifies. If the cover is still blank, the call ends
                // with no dialog and no callback.
                if (StringUtils.isBlank(video.getCover()) && StringUtils.isNotBlank(video.getVideoUrl()) && video.getVideoUrl().toLowerCase().endsWith(".jpg")) {
                    video.setCover(video.getVideoUrl());
                }
                if (StringUtils.isBlank(video.getCover())) {
                    return;
                }

                // 开始执行设置
                this.video = video;
                // 加载加载中动画
                showLoading();
                Logger.info("neil", TAG + " -> video : " + video.toString());

                // Any cover starting with http counts as remote. One ending in /x/abc.jpg is saved
                // as <imageDir>/abc.jpg, and history is written only for remote covers.
                if (video.getCover().startsWith("http") || video.getCover().startsWith("https")) {
                    // 图片或视频是网络url
                    int fileNameIndex = video.getCover().lastIndexOf("/") + 1;
                    fileName = video.getCover().substring(fileNameIndex);
                    filePath = StorageDirs.getImageDir(GlobalApp.getContext()) + File.separator + fileName;
                    // 设置历史写入数据库
                    saveSetHistoryAsync(video);
                } else {
                    // 图片或视频是本地路径
                    filePath = video.getCover();
                }

                Logger.info("neil", TAG + " -> mFilePath : " + filePath);

                // An existing file skips the download, and setWallpaperImage runs on the main
                // thread after one second.
                if (FileUtil.fileExists(filePath)) {
                    AppExecutors.runOnMainDelayed(() -> {
                        setWallpaperImage();
                    }, 1000);
                } else {
                    // 下载文件
                    Downloader.getInstance().initExecutor();
                    // Passes no progress listener, so the loading text stays fixed while
                    // downloading.
                    Downloader.getInstance().downloadFile(filePath, FileUtil.randomId(), video.getCover(), false,
                            new DownloadResultListener() {
                                @Override
                                public void onDownloadFail(DownloadRunnable runnable, int errorCode, String errorMessage) {
                                    // Each failure re-enters downloadAndSet with the same video,
                                    // rebuilding filePath and reusing any dialog still showing.
                                    // Once three retries are used, the dialog closes and code 2 is
                                    // sent.
                                    if (retryCount < 3) {
                                        retryCount++;
                                        downloadAndSet(video);
                                    } else {
                                        dismissLoading();
                                        if (callback != null) {
                                            callback.onCallBack(2, new String[]{});
                                        }
                                    }
                                }

                                @Override
                                public void onDownloadSuccess(DownloadRunnable runnable, File file) {
                                    // The file argument is ignored: setWallpaperImage reads
                                    // filePath, which is the path this download was given.
                                    setWallpaperImage();
                                }
                            }, null);
                }
            } catch (Throwable e) {
                if (callback != null) {
                    callback.onCallBack(2, new String[]{});
                }
                e.printStackTrace();
            }
        }
    }

    /**
     * 异步把设置后的历史记录写入数据库
     */
    public void saveSetHistoryAsync(final Video history) {
        // The insert runs on a background executor, off the caller's thread. The Video passed in
        // is changed by saveSetHistory.
        AppExecutors.executeInBackground(() -> {
            saveSetHistory(history);
        });
    }

}
