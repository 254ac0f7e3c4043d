/*
 * Turns a LocalRingInfo into a media-store content uri that the system can use as a default sound.
 * queryRingtoneUri is the entry point: it calls queryVideoRingtoneUri when
 * RomUtils.isHarmonyOs910() holds and queryRingtone otherwise. queryRingtone first copies the file
 * to a fresh .aac name and rewrites the path in ringInfo, so the caller's object changes; it then
 * finds or inserts the audio row by path. queryVideoRingtoneUri picks the audio or video
 * collection by directory and finds or inserts the row there. Both catch exceptions and return
 * null.
 */
package app.ringtone;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galmevio.base.core.localring.LocalRingInfo;

import debug.DebugLog;

import app.device.RomUtils;

import java.io.File;

import app.util.StringUtils;

import utils.FileUtil;
import app.util2.Logger;
import app.util2.AudioHelper;
import app.util2.VideoWallpaperHelper;
import app.util2.StorageDirs;

import prefs.SpHelper;

/**
 * Looks up or registers ring files in the media store and returns their content uri.
 */

public class RingtoneUriQuery {

    private final static String TAG = "g";

    /**
     * Every query, insert and update in queryRingtone targets external audio storage;
     * queryVideoRingtoneUri chooses its own collection.
     */
    private final static Uri audioContentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

    public static Uri queryRingtone(Context context, LocalRingInfo ringInfo, int ringType) {
        Uri uri = null;
        try {
            DebugLog.log(TAG + " -> queryRingtone -> ringPath: " + ringInfo.getPath() + ", ringName: " + ringInfo.getName());
            // A blank path skips the copy and goes straight to the scan and lookup, unchanged.
            if (StringUtils.isNotBlank(ringInfo.getPath())) {
                // Copy the ring to a new .aac file next to it and drop the previously copied one
                final String ringPath = ringInfo.getPath().substring(0, ringInfo.getPath().lastIndexOf("/") + 1)
                        + FileUtil.randomId() + ".aac";
                // The copy stays in the original directory: "/sdcard/Ring/song.mp3" becomes
                // "/sdcard/Ring/" + randomId + ".aac". With no slash, lastIndexOf gives -1, the
                // prefix is empty, and only the bare file name is used.
                FileUtil.copyFileStreamsByPath(ringInfo.getPath(), ringPath);
                // From here on, ringInfo points at the copy, and the caller sees the new path
                // after the call returns.
                ringInfo.setPath(ringPath);
                AudioHelper.writeCurrentAudioPath(ringPath);
                // The previous copy's path comes from preferences. It is deleted unless it equals
                // the new path, ignoring case. The new path is then stored, so the next call
                // removes this copy in turn.
                final String lastAudioPath = SpHelper.getString("sp_last_audio_path");
                if (!ringPath.equalsIgnoreCase(lastAudioPath)) {
                    FileUtil.deletePath(lastAudioPath);
                }
                SpHelper.putString("sp_last_audio_path", ringPath);
            }
            // The scan runs before the lookup, so the file may already have a row and take the
            // update branch.
            VideoWallpaperHelper.scanMediaFile(context, ringInfo.getPath());

            ContentValues values = new ContentValues();
            final ContentResolver contentResolver = context.getContentResolver();
            final Cursor resolver = contentResolver.query(audioContentUri, null,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{ringInfo.getPath()}, null);
            // No cursor, no first row or zero rows all mean the path is not indexed yet, so a new
            // row is inserted.
            if (resolver == null || !resolver.moveToFirst() || resolver.getCount() <= 0) {
                // Not in the media store yet, insert it
                try {
                    File file = new File(ringInfo.getPath());
                    values.put(MediaStore.MediaColumns.TITLE, ringInfo.getName());
                    values.put(MediaStore.MediaColumns.DATA, ringInfo.getPath());
                    values.put(MediaStore.MediaColumns.SIZE, file.length());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, FileUtil.getMimeType(ringInfo.getPath()));
                    // For type 1, 2 or 3 exactly one role flag is true. Any other type writes all
                    // three as false, while IS_MUSIC stays true.
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, ringType == 1);
                    values.put(MediaStore.Audio.Media.IS_ALARM, ringType == 2);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, ringType == 3);
                    values.put(MediaStore.Audio.Media.IS_MUSIC, true);
                    // A failed insert leaves uri null, and the canonical-path lookup below then
                    // tries to find the row.
                    uri = contentResolver.insert(audioContentUri, values);
                    DebugLog.log(TAG + " -> queryRingtone -> resolver.insert -> uri: " + uri);
                } catch (Throwable e) {
                    e.printStackTrace();
                    DebugLog.log(TAG + " -> queryRingtone -> resolver.update -> ex" + e.getMessage());
                }
            } else {
                DebugLog.log(TAG + " -> queryRingtone -> resolver.query -> count: " + resolver.getCount());
                // An existing row gets a fresh mime type, title and role flags. Its id is read
                // from the cursor already positioned by moveToFirst, not from the update result.
                values.put(MediaStore.MediaColumns.MIME_TYPE, FileUtil.getMimeType(ringInfo.getPath()));
                values.put(MediaStore.MediaColumns.TITLE, ringInfo.getName());
                values.put(MediaStore.Audio.Media.IS_RINGTONE, ringType == 1);
                values.put(MediaStore.Audio.Media.IS_ALARM, ringType == 2);
                values.put(MediaStore.Audio.Media.IS_NOTIFICATION, ringType == 3);
                try {
                    contentResolver.update(audioContentUri, values, MediaStore.MediaColumns.DATA + "=?",
                            new String[]{ringInfo.getPath()});
                } catch (Throwable e) {
                    e.printStackTrace();
                    DebugLog.log(TAG + " -> queryRingtone -> resolver.update -> ex" + e.getMessage());
                }
                // A missing _ID column gives index -1 and leaves uri null for the fallback lookup.
                int audioIdIndex = resolver.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                if (audioIdIndex >= 0) {
                    long id = resolver.getLong(audioIdIndex);
                    uri = ContentUris.withAppendedId(audioContentUri, id);
                    DebugLog.log(TAG + " -> queryRingtone -> resolver.update -> uri: " + uri);
                }
            }
            // No uri yet: look the file up by its canonical path
            if (uri == null) {
                try {
                    File file = new File(ringInfo.getPath());
                    // The canonical path resolves relative parts and links, so a row stored under
                    // another spelling of the same file can still match, such as the bare name
                    // produced when the path has no slash.
                    Cursor find = contentResolver.query(audioContentUri, null,
                            MediaStore.MediaColumns.DATA + "=?", new String[]{file.getCanonicalPath()}, null);
                    if (find != null && find.moveToFirst() && find.getCount() > 0) {
                        int audioIdIndex = find.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                        if (audioIdIndex >= 0) {
                            uri = ContentUris.withAppendedId(audioContentUri, find.getLong(audioIdIndex));
                        }
                    }
                    if (find != null) {
                        find.close();
                    }
                    DebugLog.log(TAG + " -> queryRingtone -> resolver.query -> uri: " + uri);
                } catch (Throwable e) {
                    e.printStackTrace();
                    DebugLog.log(TAG + " -> resolver.query -> ex " + e.getMessage());
                }
            }
            // Closed only on the normal path. After an exception, the catch returns null before
            // reaching this.
            if (resolver != null) {
                resolver.close();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            DebugLog.log(TAG + " -> queryRingtone -> ex " + e.getMessage());
            // Any throwable, such as a null ringInfo or context, ends here and gives null; the
            // file copy may already have happened.
            return null;
        }
        return uri;
    }

    /**
     * RingSetterImpl passes 1, 2 or 3 as ringType, and the branch picks which lookup and which
     * collection the uri comes from.
     */
    public static Uri queryRingtoneUri(Context context, LocalRingInfo ringInfo, int ringType) {
        Logger.info("dev", TAG + " -> queryRingtoneUri");
        DebugLog.log(TAG + " -> queryRingtoneUri");
        if (RomUtils.isHarmonyOs910()) {
            return queryVideoRingtoneUri(context, ringInfo, ringType);
        } else {
            return queryRingtone(context, ringInfo, ringType);
        }
    }

    public static Uri queryVideoRingtoneUri(Context context, LocalRingInfo ringInfo, int ringType) {
        if (ringInfo == null) {
            return null;
        }
        Logger.info("dev", TAG + " -> queryVideoRingtoneUri -> ringPath: " + ringInfo.getPath() + ", ringName: " + ringInfo.getName());
        DebugLog.log(TAG + " -> queryVideoRingtoneUri -> ringPath: " + ringInfo.getPath() + ", ringName: " + ringInfo.getName());
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        final String ringPath;
        final String mimeType;
        // true when the file lies in the app's audio directory and is stored as audio
        boolean isAudio = false;
        // A path inside StorageDirs.getAudioDir(context) goes to the audio collection with the
        // mime type from FileUtil. Any other path, even an audio file, goes to the video
        // collection typed as "video/mp4". An empty path also takes the video branch.
        if (!TextUtils.isEmpty(ringInfo.getPath()) && ringInfo.getPath().contains(StorageDirs.getAudioDir(context))) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            ringPath = ringInfo.getPath();
            mimeType = FileUtil.getMimeType(ringPath);
            isAudio = true;
        } else {
            ringPath = ringInfo.getPath();
            mimeType = "video/mp4";
            isAudio = false;
        }
        try {
            ContentValues values = new ContentValues();
            final ContentResolver contentResolver = context.getContentResolver();
            // The lookup uses the raw path with no canonical form, unlike the fallback in
            // queryRingtone.
            final Cursor resolver = contentResolver.query(uri, null, "_data" + "=?", new String[]{ringPath}, null);
            Uri insertUri = null;
            if (resolver == null || !resolver.moveToFirst() || resolver.getCount() <= 0) {
                // SIZE is set only when there is a path to measure; otherwise the row is inserted
                // with title, data and mime type alone.
                if (!TextUtils.isEmpty(ringPath)) {
                    File file = new File(ringPath);
                    values.put(MediaStore.MediaColumns.SIZE, file.length());
                }
                values.put("title", ringInfo.getName());
                values.put("_data", ringPath);
                values.put("mime_type", mimeType);
                // On insert, role flags are added only for the video branch; audio rows are
                // inserted without them.
                if (!isAudio) {
                    values.put("is_ringtone", ringType == 1);
                    values.put("is_alarm", ringType == 2);
                    values.put("is_notification", ringType == 3);
                    values.put("is_music", true);
                }
                try {
                    insertUri = contentResolver.insert(uri, values);
                } catch (Throwable e) {
                    Logger.warnWithError(TAG, "\u63d2\u5165\u94c3\u58f0\u8bb0\u5f55\u65f6\u51fa\u9519", e);
                    DebugLog.log(TAG + " -> queryVideoRingtoneUri -> resolver.insert -> ex : " + e.getMessage());
                }
                // If the insert gave no uri, look the row up by its path
                if (insertUri == null) {
                    try {
                        final Cursor insertCursor = contentResolver.query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{ringPath}, null);
                        if (insertCursor != null && insertCursor.moveToFirst() && insertCursor.getCount() > 0) {
                            int audioIdIndex2 = insertCursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID);
                            if (audioIdIndex2 >= 0) {
                                // The id is read as a string and parsed with Long.valueOf. A
                                // non-numeric value throws and is caught below, leaving insertUri
                                // null.
                                insertUri = ContentUris.withAppendedId(uri, Long.valueOf(insertCursor.getString(audioIdIndex2)));
                            }
                        }
                        if (insertCursor != null) {
                            insertCursor.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DebugLog.log(TAG + " -> queryVideoRingtoneUri -> insertCursor.insert -> e : " + e.getMessage());
                    }
                }
            } else {
                // Column 0 is taken as the row id without checking its name; the try below swaps
                // in the _ID column when it does not parse.
                String uriId = resolver.getString(0);
                values.put("title", ringInfo.getName());
                // On update, role flags are written only for audio rows, the reverse of the insert
                // branch.
                if (isAudio) {
                    values.put(MediaStore.Audio.Media.IS_RINGTONE, ringType == 1);
                    values.put(MediaStore.Audio.Media.IS_ALARM, ringType == 2);
                    values.put(MediaStore.Audio.Media.IS_NOTIFICATION, ringType == 3);
                }
                try {
                    contentResolver.update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{ringPath});
                } catch (Exception e) {
                    DebugLog.log(TAG + " -> queryVideoRingtoneUri -> resolver.update -> ex : " + e.getMessage());
                    e.printStackTrace();
                }
                // Fall back to the _id column when the first column is not a number
                try {
                    // Only tests whether the value parses; the result is discarded.
                    Long.valueOf(uriId);
                } catch (Exception e) {
                    int idCoulumIndex = resolver.getColumnIndex(MediaStore.MediaColumns._ID);
                    if (idCoulumIndex >= 0) {
                        uriId = resolver.getString(idCoulumIndex);
                    }
                    e.printStackTrace();
                }
                // If neither column holds a number, or _ID is missing, parseLong throws and the
                // outer catch returns null.
                insertUri = ContentUris.withAppendedId(uri, Long.parseLong(uriId));
            }
            if (resolver != null) {
                resolver.close();
            }
            // Null when both the insert and the path lookup produced no uri.
            return insertUri;
        } catch (Exception e) {
            Logger.warnWithError(TAG, "\u67e5\u8be2\u672c\u5730\u94c3\u97f3\u6587\u4ef6\u7684Uri\u51fa\u9519", e);
            DebugLog.log(TAG + " -> \u67e5\u8be2\u672c\u5730\u94c3\u97f3\u6587\u4ef6\u7684Uri\u51fa\u9519 : " + e.getMessage());
            return null;
        }
    }


}
