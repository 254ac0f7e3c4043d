/*
 * Sets a local audio file as the device ringtone, optionally muxing it into a chosen video first
 * to make an MP4 video ringtone, and registers ringtone files in MediaStore to get content Uris.
 * applyRingtone sends video selections to compositeLocalVideoWithRing. That method either hands
 * the ring file straight to compositeVideo, or first runs a ProgressTask toward an .aac path
 * behind a progress dialog and then calls compositeVideo. compositeVideo builds tracks with
 * mp4parser, writes the MP4 on the calling thread and posts success or failure to the UI thread.
 * On success the file is scanned, the ringtone is set and a database row is updated in the
 * background. queryRingtoneUri, the MediaStore helpers and getRingInfoFromUri convert between file
 * paths and content Uris, and results reach callers through RingSetCallback.onResult(null, path,
 * success).
 */
package app.ringtone2;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.core.ringtone.RingInfo;
import com.android.xiu.widget.database.CallerShowDatabase;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.LoadingDialog;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.galmevio.base.core.localring.LocalRingInfo;

import app.device.RomUtils;
import app.ringtone.DeviceInfo;
import app.ringtone.RingSetterImpl;
import app.video.dao.CallerShowVideoDao;

import debug.DebugLog;
import callback.RingSetCallback;
import prefs.SpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;

import app.util2.AppExecutors;
import app.util2.AudioHelper;
import utils.FileUtil;
import app.util2.Logger;
import app.util2.Md5Util;
import app.util2.ProgressTask;
import app.util2.StorageDirs;
import app.util2.StringUtils;
import app.util2.VideoWallpaperHelper;

public class RingtoneUtils {
    /**
     * Log tag shared by every Logger and DebugLog call in this class; getTag returns the same
     * value.
     */
    private static final String TAG = "q";
    /**
     * Both constants point at external-volume MediaStore tables; queryVideoRingtoneUri chooses
     * between them based on where the file lives.
     */
    private static final Uri AUDIO_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    static String getTag() {
        return TAG;
    }

    /**
     * Forwards its arguments unchanged to compositeVideo; the ProgressTask callback calls it once
     * the intermediate .aac exists.
     */
    static void compositeAacWithVideo(Activity activity,
                                      LocalRingInfo localRingInfo,
                                      int videoDuration, String aac, String outputVideoPath, String localVideoPath, int originalAudioDuration, RingSetCallback callback) {
        compositeVideo(activity, localRingInfo, videoDuration, aac, outputVideoPath, localVideoPath, originalAudioDuration, callback);
    }


    /**
     * Any exception here is swallowed after printing, and in that case the callback is not invoked
     * at all.
     */
    private static void compositeLocalVideoWithRing(Activity activity,
                                                    LocalRingInfo localRingInfo,
                                                    boolean supportSelectMusicForVideo,
                                                    String localVideoPath,
                                                    int originalAudioDuration,
                                                    RingSetCallback callback) {
        try {
            final String ringPath = localRingInfo.getRingPath();
            // Output names come from the MD5 of the ring path concatenated with the video path, so
            // "/a/r.mp3" plus "/v/x.mp4" hashes "/a/r.mp3/v/x.mp4". The same pair always maps to
            // the same .mp4 and .aac names, so a repeat run overwrites earlier output.
            final String aacName = Md5Util.md5Hex(ringPath + localVideoPath);
            final String outputVideoPath = StorageDirs.getVideoDir(GlobalApp.getContext()) + File.separator + aacName + ".mp4";
            final String outputAacPath = StorageDirs.getAudioDir(GlobalApp.getContext()) + File.separator + aacName + ".aac";
            // Duration of the source video in seconds; the guard below requires it to be positive.
            int videoDuration = VideoWallpaperHelper.getVideoDurationSeconds(localVideoPath);
            // If any precondition fails (blank or missing video, zero duration, missing ring file,
            // non-positive audio duration), the audio ringtone is set directly and success is
            // reported with the ring path. The originalAudioDuration > 0 check also keeps
            // compositeVideo's division from dividing by zero.
            if (StringUtils.isNotBlank(localVideoPath)
                    && new File(localVideoPath).exists()
                    && videoDuration > 0
                    && new File(ringPath).exists()
                    && originalAudioDuration > 0) {
                // When true, the ring file itself is used as the audio source; otherwise an
                // intermediate file is produced at outputAacPath first.
                if (supportSelectMusicForVideo) {
                    Logger.info(TAG, "compositeLocalVideoWithRing -> audioPath: " + ringPath);
                    compositeVideo(activity, localRingInfo, videoDuration, ringPath, outputVideoPath, localVideoPath, originalAudioDuration, callback);
                } else {
                    // A one-slot array lets the UI-thread lambdas share the dialog reference,
                    // since captured locals must be effectively final.
                    final LoadingDialog[] progressDialog = new LoadingDialog[1];
                    // Dialog creation is posted before the task starts, so later progress and
                    // dismiss runnables queued on the same UI thread find the slot filled.
                    activity.runOnUiThread(() -> showLoadingDialog(progressDialog, activity));

                    ProgressTask progressTask = new ProgressTask(new ProgressTask.ProgressCallback() {
                        @Override
                        public void onProgress(long progress, long total) {
                            // Progress arrives off the UI thread and is marshalled back before
                            // touching the dialog.
                            activity.runOnUiThread(() -> updateProgress(progressDialog, progress, total));
                        }

                        @Override
                        public void onComplete(String outputPath) {
                            Logger.info(getTag(), "compositeLocalVideoWithRing -> aac: " + outputPath);
                            activity.runOnUiThread(() -> dismissDialog(progressDialog));
                            // A blank output path means no intermediate file was produced; the
                            // code falls back to an audio-only ringtone and still reports success
                            // with the ring path.
                            if (StringUtils.isNotBlank(outputPath)) {
                                compositeAacWithVideo(activity, localRingInfo, videoDuration, outputPath, outputVideoPath, localVideoPath, originalAudioDuration, callback);
                            } else {
                                if (callback != null) {
                                    // This fallback ringtone is set only when a callback is
                                    // supplied.
                                    setRingtone(activity, localRingInfo, localVideoPath);
                                    callback.onResult(null, ringPath, true);
                                }
                            }
                        }
                    });
                    // Arguments are the source ring path followed by the target .aac path.
                    progressTask.execute(ringPath, outputAacPath);
                }
            } else {
                if (callback != null) {
                    setRingtone(activity, localRingInfo, localVideoPath);
                    callback.onResult(null, ringPath, true);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 合成视频
     */
    private static void compositeVideo(Activity activity, LocalRingInfo localRingInfo, int videoDuration, String aac, String outputVideoPath, String localVideoPath, int originalAudioDuration, RingSetCallback callback) {

        // Muxes the audio at aac with the video at localVideoPath into outputVideoPath. Parsing
        // and writing run synchronously on the calling thread; only callback notifications are
        // posted to the UI thread. A null activity ends early with a failure, because
        // runOnUiThread needs it.
        try {
            Logger.info(TAG, "compositeVideo -> audioPath: " + aac);
            if (activity == null) {
                if (callback != null) {
                    callback.onResult(null, outputVideoPath, false);
                }
                return;
            }
            List<Track> videoAlreadyIntercepted = new LinkedList<>();
            List<Track> audioAlreadyIntercepted = new LinkedList<>();

            Movie movie = new Movie();
            // mp4parser's AACTrackImpl parses the file as an AAC stream, so whatever path arrives
            // as aac must hold AAC data.
            AACTrackImpl aacTrack = new AACTrackImpl(new FileDataSourceImpl(aac));

            // Integer division means this branch runs only when the video is at least twice the
            // audio length. Video 25 and audio 10 give 25/10 = 2 > 1, while video 19 and audio 10
            // give 1 and go to the else branch. A zero originalAudioDuration throws
            // ArithmeticException, which the catch turns into a failure callback.
            if (videoDuration / originalAudioDuration > 1) {
                // 录像是号码秀时长2倍以上的录像

                int times = (int) Math.round(videoDuration / (double) originalAudioDuration); // -> 四舍五入
                // times rounds the real ratio: 25/10 = 2.5 rounds to 3 copies, 24/10 = 2.4 rounds
                // to 2. Each copy wraps the same aacTrack, so the audio can end up to half an
                // audio length longer or shorter than the video.
                for (int i = 0; i < times; i++) {
                    audioAlreadyIntercepted.add(new AppendTrack(aacTrack));
                }

                // Only tracks with handler "vide" are kept, so the source's own audio is dropped
                // and replaced by the repeated ring.
                Movie mainVideo = MovieCreator.build(localVideoPath);
                for (Track track : mainVideo.getTracks()) {
                    if (track.getHandler().equals("vide")) {
                        videoAlreadyIntercepted.add(track);
                    }
                }
                // With no video track, failure is reported on the UI thread and no file is
                // written.
                if (videoAlreadyIntercepted.size() > 0) {
                    Track[] existingVideoTracks = videoAlreadyIntercepted.toArray(new Track[videoAlreadyIntercepted.size()]);
                    // All kept video tracks are concatenated into one track.
                    movie.addTrack(new AppendTrack(existingVideoTracks));
                } else {
                    activity.runOnUiThread(() -> notifyNoVideoTrack(callback));
                    return;
                }

                // The repeated audio copies are joined into a single audio track.
                movie.addTrack(new AppendTrack(audioAlreadyIntercepted.toArray(new Track[audioAlreadyIntercepted.size()])));
            } else {
                // 录像不足号码秀时长2倍

                Track[] existingVideoTracks = VideoWallpaperHelper.buildVideoTracks(localVideoPath, aac, videoDuration, originalAudioDuration);
                // For shorter videos, VideoWallpaperHelper.buildVideoTracks supplies the video
                // tracks; a null or empty result reports failure and writes nothing.
                if (existingVideoTracks != null && existingVideoTracks.length > 0) {
                    movie.addTrack(new AppendTrack(existingVideoTracks));
                } else {
                    activity.runOnUiThread(() -> notifyNoTracks(callback));
                    return;
                }
                // In this branch the audio is added once, without repetition.
                movie.addTrack(new AppendTrack(aacTrack));
            }

            // DefaultMp4Builder assembles the container, which is written through the output
            // file's channel and replaces any existing file at that path.
            Container container = new DefaultMp4Builder().build(movie);
            FileOutputStream fos = new FileOutputStream(new File(outputVideoPath));
            container.writeContainer(fos.getChannel());
            fos.close();

            // Success handling needs the UI thread because it ends in callback code and ringtone
            // setting started from the activity.
            activity.runOnUiThread(() -> onCompositeSuccess(activity, outputVideoPath, localRingInfo, localVideoPath, callback));
        } catch (Throwable e) {
            e.printStackTrace();
            // Any Throwable, including parse errors and the zero-duration division, becomes a
            // failure callback; activity is non-null here because the null case returned earlier.
            activity.runOnUiThread(() -> onCompositeError(callback));
        }
    }

    /**
     * Resolves the TYPE_RINGTONE constant by reflection and turns the current default ringtone Uri
     * into a RingInfo. The result is null when that Uri is null or no row matches.
     */
    public static RingInfo getDefaultRingtone() {
        int type = getRingtoneType("TYPE_RINGTONE");
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(GlobalApp.getContext(), type);

        return RingtoneUtils.getRingInfoFromUri(GlobalApp.getContext(), uri);
    }

    /**
     * Reads a public static int field of RingtoneManager by name, for example "TYPE_RINGTONE". An
     * unknown name or non-int field prints the trace and returns -1.
     */
    public static int getRingtoneType(String typeName) {
        try {
            Field field = RingtoneManager.class.getField(typeName);
            return field.getInt(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Must run on the UI thread; it fills the shared slot, and the dialog is cancelable so the
     * user can close it while work continues.
     */
    private static void showLoadingDialog(LoadingDialog[] progressDialog, Activity activity) {
        progressDialog[0] = new LoadingDialog(activity);
        progressDialog[0].setCancelable(true);
        progressDialog[0].show();
    }

    private static void updateProgress(LoadingDialog[] progressDialog, long progress, long total) {
        // Percentage example: 512 of 2048 gives 0.25 * 100 = 25, shown as "应用中25%". With total 0,
        // float division yields Infinity (cast to Integer.MAX_VALUE) or NaN for 0/0 (cast to 0).
        progressDialog[0].setMessage("应用中" + ((int) ((float) progress / total * 100)) + "%");
    }

    private static void dismissDialog(LoadingDialog[] progressDialog) {
        // Relies on showLoadingDialog having already run on the UI thread.
        progressDialog[0].dismiss();
    }

    /**
     * Reports failure with an empty path when the parsed source has no video track.
     */
    private static void notifyNoVideoTrack(RingSetCallback callback) {
        if (callback != null) {
            callback.onResult(null, "", false);
        }
    }

    /**
     * Reports failure with an empty path when buildVideoTracks returns nothing.
     */
    private static void notifyNoTracks(RingSetCallback callback) {
        if (callback != null) {
            callback.onResult(null, "", false);
        }
    }

    /**
     * The MP4 is scanned first so MediaStore sees it. The output path is then stored on
     * localRingInfo before setRingtone, so the setter receives the video path.
     * saveCurrentVideoPath is given the ring path, not the MP4 path.
     */
    private static void onCompositeSuccess(Activity activity, String outputPath, LocalRingInfo localRingInfo, String localVideoPath, RingSetCallback callback) {
        VideoWallpaperHelper.scanMediaFile(activity, outputPath);
        localRingInfo.setVideoPath(outputPath);
        VideoWallpaperHelper.saveCurrentVideoPath(localRingInfo.getRingPath());
        // The original source video path is passed on; below API 30, a successful set deletes that
        // file.
        setRingtone(activity, localRingInfo, localVideoPath);

        if (callback != null) {
            callback.onResult(null, outputPath, true);
        }
    }

    /**
     * Reports failure with an empty path for any exception during muxing.
     */
    private static void onCompositeError(RingSetCallback callback) {
        if (callback != null) {
            callback.onResult(null, "", false);
        }
    }

    /**
     * Runs on a background executor and only updates the existing row with the fixed id; if that
     * row is absent, nothing is written. All three URL fields receive the ring path, the AAC URL
     * is cleared, and insertVideo writes the modified entity back.
     */
    private static void updateVideoRingtoneRecord(LocalRingInfo localRingInfo) {
        try {
            CallerShowVideoDao videoDao = CallerShowDatabase.getInstance().getVideoDao();
            Video v = videoDao.queryVideoById(-666666);
            if (v != null) {
                v.setM3u8Url(localRingInfo.getRingPath());
                v.setVideoUrl(localRingInfo.getRingPath());
                v.setVideoOverlayUrl(localRingInfo.getRingPath());
                v.setAacUrl("");
                v.setName(localRingInfo.getRingName());
                videoDao.insertVideo(v);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * audio path -> Uri
     */
    public static Uri queryAudioRingtoneUri(Context applicationContext,
                                            RingInfo ringInfo,
                                            boolean isWaterfall) {
        // Copies the ring file to a randomly named .aac beside it, registers the copy in
        // MediaStore Audio as a ringtone, and returns its content Uri. It returns null if the row
        // id cannot be found or any step throws.
        Cursor cursor = null;
        Uri uri = null;
        try {
            Logger.info("dev", TAG + " -> queryRingtone -> ringPath: " + ringInfo.getPath() + ", ringName: " + ringInfo.getName());
            DebugLog.debug(TAG + " -> queryRingtone -> ringPath: " + ringInfo.getPath() + ", ringName: " + ringInfo.getName());

            if (StringUtils.isNotBlank(ringInfo.getPath())) {
                String aac = ringInfo.getPath();
                // Keeps the trailing slash: "/a/b/r.aac" gives "/a/b/" plus a random id plus
                // ".aac". A path without "/" gives an empty dir, so the copy gets a bare relative
                // name.
                String dir = aac.substring(0, aac.lastIndexOf("/") + 1);
                String newAudioPath = dir + FileUtil.randomId() + ".aac";
                FileUtil.copyFileStreamsByPath(aac, newAudioPath);

                // From here on the copy, not the original, is the path registered and recorded.
                ringInfo.setPath(newAudioPath);
                AudioHelper.writeCurrentAudioPath(ringInfo.getPath());
                // For non-waterfall calls, the copy from the previous call is deleted unless it
                // has the same path, and the new copy is remembered, so one such copy is kept.
                // Waterfall calls neither delete nor record.
                if (!isWaterfall) {
                    String lastUsedAudioPath = SpHelper.getString("sp_last_audio_path");
                    if (!newAudioPath.equalsIgnoreCase(lastUsedAudioPath)) {
                        FileUtil.deletePath(lastUsedAudioPath);
                    }
                    SpHelper.putString("sp_last_audio_path", newAudioPath);
                }
            }

            // The scan is requested before the lookup, so the existing-row branch covers rows the
            // scan has already created.
            VideoWallpaperHelper.scanMediaFile(applicationContext, ringInfo.getPath());
            ContentValues cv = new ContentValues();
            ContentResolver resolver = applicationContext.getContentResolver();

            cursor = resolver.query(AUDIO_URI, null, MediaStore.Audio.Media.DATA + "=?", new String[]{ringInfo.getPath()}, null);
            File file = null;
            // Existing row: it is marked as ringtone only (alarm, notification and music false).
            // If the _ID column is missing, id stays -1 and the Uri is null.
            if (cursor != null &&
                    cursor.moveToFirst() &&
                    cursor.getCount() > 0) {
                // 已经存在
                // 存在，更新
                cv.put(MediaStore.MediaColumns.TITLE, ringInfo.getName());
                cv.put(MediaStore.MediaColumns.DATA, ringInfo.getPath());
                cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                cv.put(MediaStore.Audio.Media.IS_ALARM, false);
                cv.put(MediaStore.Audio.Media.MIME_TYPE, FileUtil.getMimeType(ringInfo.getPath()));
                cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                cv.put(MediaStore.Audio.Media.IS_MUSIC, false);
                long id = -1;
                try {
                    int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                    if (idIndex > -1) {
                        id = cursor.getLong(idIndex);
                        resolver.update(AUDIO_URI, cv, MediaStore.MediaColumns._ID + "=?", new String[]{String.valueOf(id)});
                    }
                    Logger.info(TAG, "resolver.update -> id: " + id);
                } catch (Throwable e) {
                    DebugLog.debug(TAG + " -> queryRingtone -> resolver.update -> ex" + e.getMessage());
                    e.printStackTrace();
                }
                uri = id > -1 ? ContentUris.withAppendedId(AUDIO_URI, id) : null;
            } else {
                // 不存在，插入
                try {
                    // Insert branch: unlike the update branch it also stores the file size and
                    // sets IS_MUSIC to true.
                    file = new File(ringInfo.getPath());
                    cv.put(MediaStore.MediaColumns.TITLE, ringInfo.getName());
                    cv.put(MediaStore.MediaColumns.DATA, ringInfo.getPath());
                    cv.put(MediaStore.MediaColumns.SIZE, file.length());
                    cv.put(MediaStore.Audio.Media.MIME_TYPE, FileUtil.getMimeType(ringInfo.getPath()));
                    cv.put(MediaStore.Audio.Media.IS_RINGTONE, true);
                    cv.put(MediaStore.Audio.Media.IS_ALARM, false);
                    cv.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
                    cv.put(MediaStore.Audio.Media.IS_MUSIC, true);
                    uri = resolver.insert(AUDIO_URI, cv);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // If insert threw or returned null, the row is looked up again by path, for
                // example one created meanwhile by the scan.
                if (uri == null) {
                    long id = -1;
                    try {
                        Cursor queryCursor = resolver.query(AUDIO_URI, null, MediaStore.Audio.Media.DATA + "=?", new String[]{ringInfo.getPath()}, null);
                        if (queryCursor != null && queryCursor.moveToFirst() && queryCursor.getCount() > 0) {
                            int idIndex = queryCursor.getColumnIndex(MediaStore.MediaColumns._ID);
                            if (idIndex >= 0) {
                                id = queryCursor.getLong(idIndex);
                                Logger.info(TAG, "resolver.query -> id: " + id);
                                uri = ContentUris.withAppendedId(AUDIO_URI, id);
                            }
                        }
                        if (queryCursor != null) {
                            queryCursor.close();
                        }
                        DebugLog.debug(TAG + " -> queryRingtone -> resolver.query -> uri: " + uri);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        DebugLog.debug(TAG + " -> resolver.query -> ex " + e.getMessage());
                    }
                } else {
                    Logger.info(TAG, "resolver.insert -> uri: " + uri);
                }
            }
            // The outer lookup cursor is closed on the normal path.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            Logger.warnWithError("dev", "查询本地铃音文件的Uri出错", e);
            DebugLog.debug(TAG + " -> resolver.query -> " + "查询本地铃音文件的Uri出错 " + e.getMessage());
            // Any failure while copying or querying yields null instead of a partial Uri.
            return null;
        }
        return uri;
    }


    /**
     * Uri -> ringInfo
     */
    public static RingInfo getRingInfoFromUri(Context context, Uri uri) {
        // Returns null for a null Uri, an empty Uri string, a query with no rows, or an exception.
        // Otherwise it builds a RingInfo from DATA, TITLE (falling back to DISPLAY_NAME) and
        // MIME_TYPE.
        RingInfo ringInfoByUri = null;
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            return null;
        }
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        try {
            String ringPath = null;
            String ringName = null;
            String uriType = null;
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                int fullpathColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (fullpathColumn >= 0) {
                    ringPath = cursor.getString(fullpathColumn);
                }
                int titleColumn = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                if (titleColumn >= 0) {
                    ringName = cursor.getString(titleColumn);
                }
                if (TextUtils.isEmpty(ringName)) {
                    int disPlayColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                    if (disPlayColumn >= 0) {
                        ringName = cursor.getString(disPlayColumn);
                    }
                }
                int uriTypeColumn = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE);
                if (uriTypeColumn >= 0) {
                    uriType = cursor.getString(uriTypeColumn);
                }
                if (StringUtils.isNotBlank(ringName)
                        && ringName.contains(".")) {
                    // Strips the last extension: "Morning.mp3" becomes "Morning" and "a.b.c"
                    // becomes "a.b". Names without a dot are kept as they are.
                    ringName = ringName.substring(0, ringName.lastIndexOf("."));
                }
                // Path and MIME type stay null when their columns are absent.
                ringInfoByUri = new RingInfo(ringName, ringPath, uriType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ringInfoByUri;
    }


    /**
     * On ROMs where isHarmonyOs910 is true, the file is registered through the video table logic;
     * elsewhere it goes through the audio copy-and-register path, the only one that uses
     * isWaterfall.
     */
    public static Uri queryRingtoneUri(Context applicationContext, RingInfo ringInfo, boolean isWaterfall) {
        Logger.info("dev", TAG + " -> queryRingtoneUri");
        DebugLog.debug(TAG + " -> queryRingtoneUri");
        Uri uri = null;
        if (RomUtils.isHarmonyOs910()) {
            uri = queryVideoRingtoneUri(applicationContext, ringInfo);
        } else {
            uri = RingtoneUtils.queryAudioRingtoneUri(applicationContext, ringInfo, isWaterfall);
        }
        return uri;
    }

    /**
     * Inserts a new row on every call with no prior lookup, then queries by DATA and, if a row is
     * found, uses its id instead of the insert result. Paths containing the app audio dir go to
     * the Audio table with their detected MIME type; others go to Video as video/mp4.
     */
    public static Uri queryVideoRingtoneUri(Context applicationContext, RingInfo ringInfo) {
        if (ringInfo == null) {
            return null;
        }

        Logger.info("dev", TAG + " -> queryVideoRingtoneUri -> ringInfo : " + ringInfo.toString());
        DebugLog.debug(TAG + " -> queryVideoRingtoneUri -> ringInfo : " + ringInfo.toString());

        Uri uri = null;
        Uri videoUri = VIDEO_URI;
        String mimeType = "video/mp4";
        if (StringUtils.isNotBlank(ringInfo.getPath()) && ringInfo.getPath().contains(StorageDirs.getAudioDir(applicationContext))) {
            mimeType = FileUtil.getMimeType(ringInfo.getPath());
            videoUri = AUDIO_URI;
        }

        // 设置数据
        ContentValues cv = new ContentValues();
        ContentResolver resolver = applicationContext.getContentResolver();

        // The path must be non-null, because new File(null) throws NullPointerException here,
        // outside any catch.
        File file = new File(ringInfo.getPath());
        cv.put(MediaStore.MediaColumns.TITLE, ringInfo.getName());
        cv.put(MediaStore.MediaColumns.DATA, ringInfo.getPath());
        cv.put(MediaStore.MediaColumns.SIZE, file.length());
        cv.put(MediaStore.Audio.Media.MIME_TYPE, mimeType);

        try {
            // An insert failure is logged and ignored; the lookup below can still supply the Uri.
            uri = resolver.insert(videoUri, cv);
        } catch (Throwable e) {
            Logger.warnWithError(TAG, "插入铃声记录时出错", e);
            DebugLog.debug(TAG + " -> queryVideoRingtoneUri -> resolver.insert" + e.getMessage());
        }

        try {
            Cursor cursor = resolver.query(videoUri, null, MediaStore.Video.Media.DATA + "=?", new String[]{ringInfo.getPath()}, null);
            if (cursor != null &&
                    cursor.moveToFirst() &&
                    cursor.getCount() > 0) {
                int idIndex = cursor.getColumnIndex(MediaStore.MediaColumns._ID);
                if (idIndex >= 0) {
                    // The id is read as a string and parsed; a non-numeric value throws inside the
                    // try and leaves the insert result as the Uri.
                    String id = cursor.getString(idIndex);
                    uri = ContentUris.withAppendedId(videoUri, Long.valueOf(id));
                    DebugLog.debug(TAG + " -> queryVideoRingtoneUri -> resolver.query -> uri -> " + uri.toString());
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable e) {
            DebugLog.debugWithTag(TAG, " -> queryVideoUri -> resolver.query : " + e.getMessage());
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * ringInfo.getPath() is the selected video. Uris containing "video" go to compositing;
     * anything else reports success with the ring path without setting a ringtone here. That
     * branch calls the callback with no null check, so it must be non-null there.
     */
    public static void applyRingtone(Activity activity, LocalRingInfo localRingInfo, RingInfo ringInfo, boolean supportMultipleAudioTracks, int originalAudioDuration, RingSetCallback callback) {
        if (StringUtils.isNotBlank(ringInfo.getUri()) && ringInfo.getUri().contains("video")) {
            // 视频类型，与铃声合成
            compositeLocalVideoWithRing(activity, localRingInfo, supportMultipleAudioTracks, ringInfo.getPath(), originalAudioDuration, callback);
        } else {
            // 非视频类型
            callback.onResult(null, localRingInfo.getRingPath(), true);
        }
    }

    /**
     * Returns quietly when the ring file is missing. Otherwise it normalises the name, records the
     * current audio path and sets the ringtone through RingSetterImpl built from the device model,
     * manufacturer and brand; the result is only logged.
     */
    public static void setRingtone(Context applicationContext, LocalRingInfo localRingInfo, String localVideoPath) {
        try {
            Logger.info(TAG, "setRingtone -> ringName: " + localRingInfo.getRingName() + ", ringPath: " + localRingInfo.getRingPath() + ", localVideoPath: " + localVideoPath);
            File ringFile = new File(localRingInfo.getRingPath());
            if (!ringFile.exists()) {
                return;
            }
            localRingInfo.setRingName(AudioHelper.getDisplayName(localRingInfo.getRingName()));

            AudioHelper.writeCurrentAudioPath(localRingInfo.getRingPath());

            boolean success = new RingSetterImpl(new DeviceInfo(Build.MODEL, Build.MANUFACTURER, Build.BRAND), applicationContext).setRingtone(localRingInfo);
            Logger.info(TAG, "setRingtone -> success: " + success);
            if (success) {
                // Below API 30, the source video is deleted and then rescanned so MediaStore drops
                // its entry; on API 30 and above it is kept.
                if (RomUtils.isApiBelow30()) {
                    FileUtil.deletePath(localVideoPath);
                    VideoWallpaperHelper.scanMediaFile(applicationContext, localVideoPath);
                }
                // The database update runs off the calling thread after a successful set.
                AppExecutors.executeInBackground(() -> updateVideoRingtoneRecord(localRingInfo));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
