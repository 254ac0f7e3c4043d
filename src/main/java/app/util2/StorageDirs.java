/*
 * Builds absolute paths for the app's storage folders and scans the device media store for local
 * videos. Most folders sit under the app-specific external files directory from
 * getExternalFilesRoot and are created when asked for. The album, audio and video folders move to
 * shared public folders when storage is mounted or built-in and write permission is held.
 * getCachePath picks a shared package folder, the context cache directory or getPackageStorageDir,
 * with a fixed path after any error. getLocalVideos hands the media query to a background thread,
 * which fills the list it already returned and then passes it to the callback.
 */
package app.util2;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumTabType;

import app.listener.RequestCallback;
import app.device.RomUtils;
import app.config.AppPaths;
import permission.PermissionChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StorageDirs {
    /**
     * Public; queryVideos puts it in its warning message.
     */
    public static final String tag = "y";

    // 获取图片存储目录
    public static String getImageDir(Context context) {
        String file = getExternalFilesRoot(context) + File.separator + "image";
        FileUtils.createDirectory(file);
        return file;
    }

    // 获取头像存储目录
    public static String getAvatarDir(Context context) {
        String file = getExternalFilesRoot(context) + File.separator + "avatar";
        FileUtils.createDirectory(file);
        return file;
    }

    // 获取相册存储目录
    public static String getAlbumDir(Context context) {
        // Starts as the private album folder, which is returned if the public folder isn't chosen
        // or an error occurs.
        String albumDir = getExternalFilesRoot(context) + File.separator + "album";
        try {
            String state = Environment.getExternalStorageState();
            // Mounted or non-removable storage counts as usable; the public folder is used only if
            // write permission is also held, otherwise the private default stays.
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                if (PermissionChecker.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    albumDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "玩转小组件";
                    File file = new File(albumDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
            } else {
                // Storage neither mounted nor built-in: the public path is still returned, but no
                // folder is made for it here.
                albumDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "玩转小组件";
            }
        } catch (Throwable error) {
            // Any error leaves the path as it was last set.
            error.printStackTrace();
        }
        return albumDir;
    }

    // 获取音乐存储目录
    public static String getAudioDir(Context context) {
        String audioDir = getExternalFilesRoot(context) + File.separator + "audio";
        try {
            String state = Environment.getExternalStorageState();
            // Same rule as getAlbumDir, but under the public ringtones folder.
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                if (PermissionChecker.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    audioDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_RINGTONES + File.separator + "xiu";
                    File file = new File(audioDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
            } else {
                audioDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_RINGTONES + File.separator + "xiu";
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return audioDir;
    }

    // 获取视频存储目录
    public static String getVideoDir(Context context) {
        String videoDir = getExternalFilesRoot(context) + File.separator + "video";
        try {
            String state = Environment.getExternalStorageState();
            // Same rule as getAlbumDir, but under the public movies folder; the private default
            // matches getVideoRootDir.
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                if (PermissionChecker.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    videoDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + "xiu";
                    File file = new File(videoDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                }
            } else {
                videoDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + "xiu";
            }
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return videoDir;
    }

    // 获取自定义目录
    public static String getCustomDir(Context context) {
        // Two names from AppPaths nested under the private root; mkdirs makes both levels at once.
        String customDir = getExternalFilesRoot(context) + File.separator + AppPaths.ringDir + File.separator + AppPaths.ringCacheDir;
        File file = new File(customDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return customDir;
    }

    // 获取 helper 目录
    public static String getHelperDir(Context context) {
        String helperDir = getExternalFilesRoot(context) + File.separator + "helper";
        FileUtils.createDirectory(helperDir);
        return helperDir;
    }

    // 获取 video 目录
    public static String getVideoRootDir(Context context) {
        String file = getExternalFilesRoot(context) + File.separator + "video";
        FileUtils.createDirectory(file);
        return file;
    }

    // 获取视频缓存目录
    public static String getVideoCacheDir(Context context) {
        String file = getExternalFilesRoot(context) + File.separator + "video_cache";
        FileUtils.createDirectory(file);
        return file;
    }

    // 获取同步目录
    public static String getSyncDir(Context context) {
        String file = getExternalFilesRoot(context) + File.separator + "sync";
        FileUtils.createDirectory(file);
        return file;
    }

    // 获取图片目录
    public static String getPictureDir(Context context) {
        String pictureDir = getExternalFilesRoot(context) + File.separator + "picture";
        FileUtils.createDirectory(pictureDir);
        return pictureDir;
    }

    // 获取铃声目录
    public static String getRingDir(Context context) {
        String ringDir = getExternalFilesRoot(context) + File.separator + "ring";
        FileUtils.createDirectory(ringDir);
        return ringDir;
    }

    // 视差图目录，放在video下
    public static String getParallaxDir(String type) {
        // Only the video root is created; the returned parallax/type path may not exist yet.
        String videoRootDir = getVideoRootDir(GlobalApp.getContext());
        return videoRootDir + File.separator + "parallax" + File.separator + type;
    }

    // 获取陀螺仪视差图的目录
    public static String getGravityParallaxDir(String type) {
        // Unlike getParallaxDir, this uses the "gravity" external files folder, or the cache path
        // if that lookup fails.
        String exFilesDir = getExternalFilesDirNamed("gravity");
        return exFilesDir + File.separator + "parallax" + File.separator + type;
    }

    // 组件的目录，放在video下
    public static String getWidgetDir(int widgetId) {
        String videoRootDir = getVideoRootDir(GlobalApp.getContext());
        // For widgetId 7 the result is <root>/video/widget/7; only the video root is created.
        return videoRootDir + File.separator + "widget" + File.separator + widgetId;
    }

    public static String getWallpaperMarkPath() {
        String root = StorageDirs.getVideoRootDir(GlobalApp.getContext());
        // A file path, not a folder; nothing is created here.
        return root + File.separator + "wallpaper_path_mark_ex";
    }

    // 扫描本地的视频
    public static List<Video> getLocalVideos(Context context,boolean isAll,RequestCallback<List<Video>> callback) {
        // Newest modified videos come first.
        String videoOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";
        List<Video> videoList = new ArrayList<>();
        // Read on the calling thread; queryVideos uses it as the cap on counted rows when isAll is
        // false.
        int houseKeeperDelay = RomUtils.getHouseKeeperDelay();
        // Width and height are requested by their plain column names.
        String[] columns = new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, "width", "height"};


        // 在后台线程查询，结果通过 callback 返回
        AppExecutors.executeInBackground(() -> {
            queryVideos(context, columns, videoOrder, videoList, isAll, houseKeeperDelay, callback);
        });
        // Returned before the query runs, so it is usually still empty here; the background task
        // adds to this same list and then hands it to the callback.
        return videoList;
    }


    // 应用专属的外部文件目录
    public static String getExternalFilesRoot(Context context) {
        // Uses the global app context, not the argument; getExternalFilesDir can return null, and
        // the call on it then throws.
        return GlobalApp.getContext().getExternalFilesDir(null).getAbsolutePath();
    }

    // 获取指定类型的外部文件目录，失败时使用缓存目录
    public static String getExternalFilesDirNamed(String type) {
        String folderDir = null;
        try {
            // A null directory throws here and is caught, switching to getCachePath.
            folderDir = GlobalApp.getContext().getExternalFilesDir(type).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            folderDir = StorageDirs.getCachePath(GlobalApp.getContext());
        }
        return folderDir;
    }

    // 获取缓存目录
    public static String getCachePath(Context context) {
        String cacheRootPath = "";
        try {
            // A null context falls back to the global app context.
            if (context == null) {
                context = GlobalApp.getContext();
            }

            File file = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || !Environment.isExternalStorageRemovable()) {
                if (PermissionChecker.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // For package "com.example.app" this is <external storage>/nbz_app.
                    cacheRootPath = Environment.getExternalStorageDirectory() + File.separator + StorageDirs.getPackageFolderName(context.getPackageName());
                    file = new File(cacheRootPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                } else {
                    file = context.getCacheDir();
                }
            } else {
                file = context.getCacheDir();
            }
            // Any branch whose folder doesn't exist ends in getPackageStorageDir.
            if (file != null && file.exists()) {
                cacheRootPath = file.getPath();
            } else {
                cacheRootPath = StorageDirs.getPackageStorageDir(context);
            }
        } catch (Throwable error) {
            error.printStackTrace();
            // Fixed path used after any error in the steps above.
            cacheRootPath = "/data/data/com.dranolin.widget/cache";
        }
        // The last folder name depends on RomUtils.isHarmonyOs910(); either way it is created
        // before returning.
        String path = cacheRootPath + File.separator + (RomUtils.isHarmonyOs910() ? "锁屏壁纸" : "video");
        FileUtils.createDirectory(path);
        return path;
    }

    // 外部存储根目录下的包目录
    public static String getPackageStorageDir(Context context) {
        // Root-relative path, kept only when the external storage directory is null or missing.
        String xiuDir = File.separator + getPackageFolderName(context.getPackageName());
        File sdCardDir = Environment.getExternalStorageDirectory();
        if (sdCardDir != null && sdCardDir.exists()) {
            xiuDir = sdCardDir.getPath() + File.separator + getPackageFolderName(context.getPackageName());
        }
        File file = new File(xiuDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return xiuDir;
    }

    // 获取包的目录名
    public static String getPackageFolderName(final String packageName) {
        // Null or empty package names get a fixed folder name.
        if (TextUtils.isEmpty(packageName)) {
            return "nbz_xiu";
        }
        // "com.foo.bar" gives "nbz_bar"; with no dot lastIndexOf is -1, so "demo" gives
        // "nbz_demo".
        return "nbz_" + packageName.substring(packageName.lastIndexOf(".") + 1);
    }



    /**
     * Walks the media store rows, keeps playable videos outside the app's own folders, and always
     * reports videoList to the callback.
     */
    private static void queryVideos(Context context,String[] columns,String videoOrder,List videoList,boolean isAll,int houseKeeperDelay,RequestCallback callback) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, videoOrder);
            // An empty or null cursor adds nothing; the callback still gets the empty list.
            if (cursor != null && cursor.moveToFirst()) {
                int videoCount = 0;
                do {
                    // Per-row catch: a row that fails is skipped and the loop moves on.
                    try {
                        int videoId;
                        Video video = new Video();
                        videoId = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                        // The id is stored negated, so 42 becomes -42.
                        video.setId(-videoId);
                        if (StringUtils.isNotBlank(videoPath)) {
                            // Skips lower-cased paths that contain any of these folder fragments,
                            // some of which match folders built in this class, or that end in .ts,
                            // .mp3 or .aac.
                            if (!(videoPath.toLowerCase().contains("/ring") || videoPath.toLowerCase().contains("/xiu")
                                    || videoPath.toLowerCase().contains("/nbz_xiu") || videoPath.toLowerCase().contains("/dmbz_xiu")
                                    || videoPath.toLowerCase().contains("/玩转小组件") || videoPath.toLowerCase().contains("/video_cache/vodcache")
                                    || videoPath.toLowerCase().contains("/vodcache")
                                    || videoPath.toLowerCase().endsWith(".ts") || videoPath.toLowerCase().endsWith(".mp3")  || videoPath.toLowerCase().endsWith(".aac"))) {

                                video.setVideoUrl(videoPath);
                                video.setVideoOverlayUrl(videoPath);
                                int videoWidth = cursor.getInt(cursor.getColumnIndexOrThrow("width"));
                                int videoHeight = cursor.getInt(cursor.getColumnIndexOrThrow("height"));
                                video.setWidth(videoWidth);
                                video.setHeight(videoHeight);

                                int duration = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));
                                String defaultVideoDuration = "00:10";
                                // Duration is in milliseconds; zero or negative keeps the "00:10"
                                // text.
                                if (duration <= 0) { // 没有视频时长
                                    defaultVideoDuration = "00:10";
                                } else {
                                    defaultVideoDuration = DateTimeUtils.formatDuration(duration);
                                }
                                // Whole seconds: 65400 ms gives 65.
                                video.setDuration(duration / 1000);
                                // The name field holds the formatted duration text, not the file
                                // name.
                                video.setName(defaultVideoDuration);
                                video.setSource(EnumTabType.本地视频.getValue());
                                Logger.info("视频时长：", "视频时长video:" + video.toString() + "," + defaultVideoDuration);
                                // 有视频时才加载
                                if (duration > 0) { // 没有视频时长，不提供展示
                                    videoList.add(video);
                                }
                                // Every row that passes the path filter counts; with a cap of 3
                                // the loop stops after the third such row, added or not.
                                if (!(isAll)) {
                                    videoCount++;
                                    if (videoCount >= houseKeeperDelay) {
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {
            Logger.warnWithError("neil", tag + " -> getVideoList", e);
        } finally {
            // The finally block closes the cursor and calls back even after a query error, so the
            // callback gets whatever was collected.
            if (cursor != null) {
                cursor.close();
            }
            if (callback != null) {
                callback.onSuccess(videoList);
            }
        }
    }




}
