/*
 * Static file helpers for the app's video storage: writing text, copying, deleting, probing and
 * classifying files, and registering a video with MediaStore. Each "current" video path is kept in
 * a small marker file under the video root directory from StorageDirs, and that marker holds the
 * absolute path of a video. All marker lookups except resolvePath and currentVideoPathUnchecked
 * return the stored path only if it still exists, and null otherwise. deleteUnusedVideo uses these
 * lookups so that it does not remove a video that another use still references. Many methods catch
 * Throwable, print it and return a default (null, false or 0) rather than throwing.
 */
package utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.enums.EnumVideoBtnClickType;

import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.VideoWallpaperHelper;
import debug.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.UUID;

public class FileUtil {

  /**
   * Replaces the file's contents with the UTF-8 bytes of content, and the parent directory must
   * already exist. A null content throws a NullPointerException only after the stream is opened;
   * the exception is printed and the file is left existing but empty.
   */
  public static void writeStringToFile(File file, String content) {
    try {
      if (!file.exists()) {
        file.createNewFile();
      }
      // Opening the stream truncates any earlier contents, so a shorter string never leaves old
      // trailing bytes behind.
      OutputStream os = new FileOutputStream(file);
      byte[] bytes = content.getBytes("UTF-8");
      os.write(bytes, 0, bytes.length);
      os.close();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Same as writeStringToFile but takes a path string; a null path makes new File throw inside the
   * try, and that exception is only printed.
   */
  public static void writeStringToPath(String path, String content) {
    try {
      File file = new File(path);
      if (!file.exists()) {
        file.createNewFile();
      }
      OutputStream os = new FileOutputStream(file);
      byte[] bytes = content.getBytes("UTF-8");
      os.write(bytes, 0, bytes.length);
      os.close();
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Inserts a row describing an existing file into MediaStore's external video collection. The
   * MIME type is recorded as video/mp4 whatever the file's extension, and TITLE and DISPLAY_NAME
   * are both set to the file name.
   */
  public static void insertVideoIntoMediaStore(String filepath) {
    try {
      File file = new File(filepath);
      ContentResolver crContentResolver = GlobalApp.getContext().getContentResolver();
      ContentValues values = new ContentValues();
      values.put(MediaStore.Video.Media.TITLE, file.getName());
      values.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
      values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
      // DATE_TAKEN is stored in milliseconds, while the next two values are divided down to
      // seconds; integer division drops the remainder, so 12345 ms becomes 12.
      values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis());
      values.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
      values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
      values.put(MediaStore.Video.Media.DATA, file.getAbsolutePath());
      // File.length() is 0 for a missing file, so the row is still inserted, with size 0.
      values.put(MediaStore.Video.Media.SIZE, file.length());
      crContentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * copy file
   */
  public static void copyFile(File src, File desc) {
    // Channels start as null so that the finally block closes only the ones that were actually
    // opened.
    FileChannel inChannel = null;
    FileChannel outChannel = null;
    try {
      // createNewFile throws when the parent directory is missing; the exception is then printed
      // and logged, and nothing is copied.
      if (!desc.exists()) {
        desc.createNewFile();
      }
      inChannel = new FileInputStream(src).getChannel();
      outChannel = new FileOutputStream(desc).getChannel();
      // Copies the whole source in one channel-to-channel transfer, from offset 0 up to its
      // current size; opening the output stream has already truncated desc.
      inChannel.transferTo(0, inChannel.size(), outChannel);
    } catch (Throwable e) {
      e.printStackTrace();
      Logger.info("neil", " -> copyFile IOException : " + e.getMessage());
    } finally{
      // Closing each channel also closes the file stream it came from; those streams are not kept
      // in variables here.
      try {
        if(inChannel != null){
          inChannel.close();
        }
        if(outChannel != null){
          outChannel.close();
        }
      }catch (Throwable throwable){
        throwable.printStackTrace();
      }
    }
  }

  /**
   * Path-string wrapper; the caller gets no success or failure signal because copyFile returns
   * nothing.
   */
  public static void copyFilePath(String src, String dest) {
    File file1 = new File(src);
    File file2 = new File(dest);
    copyFile(file1, file2);
  }

  /**
   * Copies src to dest through a 1 KB buffer. It returns true only if every read, every write and
   * both closes finish without throwing; the FileOutputStream creates or truncates dest.
   */
  public static boolean copyFileStreams(File src, File dest) {
    FileInputStream fin = null;
    FileOutputStream fout = null;
    boolean result = false;
    try {
      fin = new FileInputStream(src);
      fout = new FileOutputStream(dest);
      byte[] buffer = new byte[1024];
      int length;
      // The loop ends when read returns -1 at end of file; for example, a 2500-byte file is copied
      // as writes of 1024, 1024 and 452 bytes.
      while ((length = fin.read(buffer)) > 0) {
        fout.write(buffer, 0, length);
      }
      // The streams are closed before result is set, so a close that throws counts as a failed
      // copy; closing them again in finally does nothing to streams already closed.
      fin.close();
      fout.close();
      result = true;
    } catch (Throwable e) {
      e.printStackTrace();
    } finally {
      try {
        if (fin != null) {
          fin.close();
        }
        if (fout != null) {
          fout.close();
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    return result;
  }

  /**
   * Path-string form of copyFileStreams; it returns that method's result unchanged.
   */
  public static boolean copyFileStreamsByPath(String src, String dest) {
    return copyFileStreams(new File(src), new File(dest));
  }

  /**
   * delete specify file
   */
  public static void deleteRecursively(File file) {
    // Deletes depth first, removing children before their directory because File.delete fails on a
    // non-empty directory. A null or missing file does nothing, and any Throwable stops the walk
    // and is printed.
    try {
      if (file != null && file.exists()) {
        if (file.isFile()) {
          file.delete();
          return;
        }
        if (file.isDirectory()) {
          File[] files = file.listFiles();
          // listFiles returns null when the directory cannot be listed, so both a null and an
          // empty listing lead straight to deleting the directory itself.
          if (files == null || files.length == 0) {
            file.delete();
            return;
          }
          for (int i = 0; i < files.length; i++) {
            // Recursion depth matches the directory nesting depth of the tree being removed.
            deleteRecursively(files[i]);
          }
          file.delete();
        }
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  /**
   * Ignores null or blank paths; otherwise deletes the path and, for a directory, everything
   * beneath it.
   */
  public static void deletePath(String path) {
    if (StringUtils.isNotBlank(path)) {
      File file = new File(path);
      deleteRecursively(file);
    }
  }

  /**
   * Deletes the file or directory at path unless it is still the current video for another use.
   * Each of the six branches compares path with six of the seven current-path lookups, and each
   * branch leaves out a different lookup; the lock-screen lookup is checked in every branch.
   * Deletion happens only when path differs from all six. A blank path returns at once, and a
   * clickType that matches no branch deletes nothing.
   */
  public static void deleteUnusedVideo(String path, int clickType) {
    if (!StringUtils.isNotBlank(path)) {
      return;
    }
    if (clickType == EnumVideoBtnClickType.设来电秀.getValue()) {
      // TextUtils.equals treats a null against a non-null as different, so a lookup that returns
      // null (no marker, or a missing target) never protects the path.
      if (!TextUtils.equals(path, FileUtil.currentWallpaperPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentLockScreenPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentChargeVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatSkinPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentQqSkinPath(GlobalApp.getContext()))) {
        // deleteRecursively also removes directories, so a path that names a folder is removed
        // together with its contents.
        FileUtil.deleteRecursively(new File(path));
      }
    } else if (clickType == EnumVideoBtnClickType.设壁纸.getValue()) {
      if (!TextUtils.equals(path, FileUtil.currentVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentLockScreenPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentChargeVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatSkinPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentQqSkinPath(GlobalApp.getContext()))) {
        FileUtil.deleteRecursively(new File(path));
      }
    } else if (clickType == EnumVideoBtnClickType.设充电视频.getValue()) {
      if (!TextUtils.equals(path, FileUtil.currentWallpaperPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentLockScreenPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatSkinPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentQqSkinPath(GlobalApp.getContext()))) {
        FileUtil.deleteRecursively(new File(path));
      }
    } else if (clickType == EnumVideoBtnClickType.设微信来电.getValue()) {
      if (!TextUtils.equals(path, FileUtil.currentWallpaperPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentLockScreenPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentChargeVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatSkinPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentQqSkinPath(GlobalApp.getContext()))) {
        FileUtil.deleteRecursively(new File(path));
      }
    } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getValue()) {
      if (!TextUtils.equals(path, FileUtil.currentWallpaperPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentLockScreenPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentChargeVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentQqSkinPath(GlobalApp.getContext()))) {
        FileUtil.deleteRecursively(new File(path));
      }
    } else if (clickType == EnumVideoBtnClickType.设QQ皮肤.getValue()) {
      if (!TextUtils.equals(path, FileUtil.currentWallpaperPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentLockScreenPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentChargeVideoPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatPath(GlobalApp.getContext())) &&
          !TextUtils.equals(path, FileUtil.currentWeChatSkinPath(GlobalApp.getContext()))) {
        FileUtil.deleteRecursively(new File(path));
      }
    }
  }

  /**
   * Null or blank paths return false without touching the file system; otherwise the result is
   * File.exists, which is true for directories too.
   */
  public static boolean fileExists(String path) {
    if (StringUtils.isNotBlank(path)) {
      File file = new File(path);
      return file.exists();
    }
    return false;
  }

  /**
   * Returns 32 lowercase hex characters: the 36-character UUID string with its four hyphens
   * removed.
   */
  public static String randomId() {
    return UUID.randomUUID().toString().replaceAll("-", "");
  }

  /**
   * Marker lookup through findCurrentPath; the result is null unless the stored path names
   * something that exists.
   */
  public static String currentVideoPath(Context context) {
    return findCurrentPath(context, "current_video_path");
  }

  /**
   * Reads the same marker as currentVideoPath but skips the emptiness and existence checks, so the
   * returned path may name a file that is gone.
   */
  public static String currentVideoPathUnchecked(Context context) {
    return resolvePath(context, "current_video_path");
  }

  public static String currentLockScreenPath(Context context) {
    return findCurrentPath(context, "current_lock_screen_path");
  }

  /**
   * Inline copy of findCurrentPath's logic for its own marker name; the result equals
   * findCurrentPath(context, "current_charge_video_path").
   */
  public static String currentChargeVideoPath(Context context) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentChargeVideo = new File(
          rootDir + File.separator + "current_charge_video_path");
      String virtualPath = FileUtils.readText(currentChargeVideo);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath).exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Same marker-lookup pattern as the method above, applied to the input-method marker; the result
   * is null unless the stored path exists.
   */
  public static String currentInputMethodPath(Context context) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentChargeVideo = new File(
          rootDir + File.separator + "current_input_method_path");
      String virtualPath = FileUtils.readText(currentChargeVideo);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath)
          .exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String currentWallpaperPath(Context context) {
    return findCurrentPath(context, "current_wallpaper_path");
  }

  /**
   * Same marker lookup as findCurrentPath, written inline for the QQ skin marker.
   */
  public static String currentQqSkinPath(Context context) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentQqSkinVideo = new File(
          rootDir + File.separator + "current_qq_skin_path");
      String virtualPath = FileUtils.readText(currentQqSkinVideo);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath).exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Same inline marker lookup, applied to the WeChat marker.
   */
  public static String currentWeChatPath(Context context) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentWeChatVideo = new File(
          rootDir + File.separator + "current_we_chat_path");
      String virtualPath = FileUtils.readText(currentWeChatVideo);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath).exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Same inline marker lookup, applied to the WeChat skin marker.
   */
  public static String currentWeChatSkinPath(Context context) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentWeChatSkinVideo = new File(
          rootDir + File.separator + "current_we_chat_skin_path");
      String virtualPath = FileUtils.readText(currentWeChatSkinVideo);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath)
          .exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Returns the text after the last dot: "clip.final.mp4" gives "mp4", while "name." or a name
   * with no dot gives an empty string, as do null and empty input. The search runs over the whole
   * string, so for "/a.b/file" the result is "b/file".
   */
  public static String getFileExtension(String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      return "";
    }
    int dotPosition = fileName.lastIndexOf(".");
    if (dotPosition == -1) {
      return "";
    }
    return fileName.substring(dotPosition + 1);
  }

  /**
   * Returns 0 for a missing path or a directory, so 0 cannot tell an empty file from an absent
   * one; a null filepath throws inside the try and also yields 0.
   */
  public static long getFileSize(String filepath) {
    try {
      File file = new File(filepath);
      if (file.exists() && file.isFile()) {
        return file.length();
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return 0;
  }

  /**
   * Reads the marker file named by mark under the video root, falling back to the
   * current_video_path marker when that file is absent. It returns the stored path only if that
   * path exists.
   */
  public static String getIcShowVideoPath(Context context, String mark) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      // Strips exactly one leading zero: "0123" becomes "123", while "00123" and "123" are left
      // unchanged.
      if (mark != null && mark.startsWith("0") && !mark.startsWith("00")) {
        mark = mark.substring(1);
      }
      File currentIcShowVideo = new File(
          rootDir + File.separator + mark);
      // A null mark is joined into the name as the text "null", so the default marker is used
      // unless a file with that name happens to exist.
      if (!currentIcShowVideo.exists()) {
        currentIcShowVideo = new File(
            rootDir + File.separator + "current_video_path");
      }
      String virtualPath = FileUtils.readText(currentIcShowVideo);
      Logger.info("neil", " -> getIcShowVideo : " + virtualPath);
      DebugLog.log("FileUtil -> getIcShowVideo : " + virtualPath);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath).exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Reads the text of rootDir/tagFileName and returns it only when it is non-empty and names an
   * existing file or directory. If those checks fail or anything throws, it returns null.
   */
  public static String findCurrentPath(Context context, String tagFileName) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentVideo = new File(rootDir + File.separator + tagFileName);
      String virtualPath = FileUtils.readText(currentVideo);
      if (!TextUtils.isEmpty(virtualPath) && new File(virtualPath).exists()) {
        return virtualPath;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Like findCurrentPath but without the emptiness and existence checks; it returns whatever
   * readText gives, or null if something throws.
   */
  public static String resolvePath(Context context, String tagFileName) {
    try {
      String rootDir = StorageDirs.getVideoRootDir(context);
      File currentVideo = new File(rootDir + File.separator + tagFileName);
      return FileUtils.readText(currentVideo);
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Treats a file as a playable video when its reported duration is above zero.
   * MediaMetadataRetriever is tried first: "15000" gives true, and a missing duration gives 0 and
   * false with no fallback. Only when the retriever or parsing throws does the
   * VideoWallpaperHelper duration decide.
   */
  public static boolean isValidVideo(String filepath) {
    boolean result = false;
    try {
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      retriever.setDataSource(filepath);
      String durationStr = retriever
          .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      int duration =
          StringUtils.isNotBlank(durationStr) ? Integer.parseInt(durationStr) : 0;
      if (duration > 0) {
        result = true;
      }
      retriever.release();
    } catch (Throwable e) {
      double duration = VideoWallpaperHelper.getDurationSeconds(filepath);
      result = duration > 0;
    }
    return result;
  }

  /**
   * True only for an existing directory with at least one entry; list() returns null for a regular
   * file, so a file gives false.
   */
  public static boolean hasFiles(String path) {
    boolean result = false;
    if (StringUtils.isNotBlank(path)) {
      File file = new File(path);
      if (file.exists() && file.list() != null && file.list().length > 0) {
        result = true;
      }
    }
    return result;
  }

  /**
   * The extension is the raw text after the last dot, so for "a.mp4?x=1" the text "mp4?x=1" is
   * looked up; getMimeTypeFromExtension returns null when it knows no type for the text.
   */
  public static String getMimeType(String url) {
    String extension = FileUtil.getFileExtension(url);
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
  }
}
