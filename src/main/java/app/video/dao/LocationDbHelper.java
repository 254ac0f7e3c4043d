/*
 * Provides a prebuilt SQLite file of mobile-number location rows through one lazily created,
 * process-wide SQLiteOpenHelper. The first getInstance call copies the raw resource into the app's
 * databases folder. It skips the copy when the file already exists and a flag file in the sync
 * folder reads "1". It writes that flag only after a full copy, and only then builds the helper.
 * queryLocationByMobile then reads one row of the location table by exact mobile value.
 */
package app.video.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import utils.FileUtil;
import app.util2.FileUtils;
import app.util2.Logger;
import app.util2.StorageDirs;

import com.android.xiu.widget.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class LocationDbHelper extends SQLiteOpenHelper {

    private static final String TAG = "p";

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully constructed helper to
     * other threads.
     */
    private static volatile LocationDbHelper instance= null;

    public LocationDbHelper(Context context){
        super(context, "location_new.db", null, 1);
    }

    public static LocationDbHelper getInstance(Context context){
        if (instance == null) {
            synchronized (LocationDbHelper.class) {
                if (instance == null) {
                    // Called under the lock before the helper exists, so the copy happens once per
                    // process, ahead of any open. Its errors are only logged, so the helper is
                    // built even if the copy failed.
                    initDbFile(context);
                    instance = new LocationDbHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 判断是否初始化
     */
    private static boolean isNewLocationFlagSet(Context context) {
        String syncDirPath = StorageDirs.getSyncDir(context);
        String flagPath = syncDirPath + File.separator + "sf_new_location";
        // A missing flag file, or any text other than "1", counts as not initialised.
        if (!FileUtil.fileExists(flagPath)) {
            return false;
        } else {
            String r = FileUtils.readText(new File(flagPath));
            return "1".equals(r);
        }
    }


    /**
     * 初始化数据库文件
     */
    private static void initDbFile(Context context) {
        File dbFile = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            StringBuffer path = new StringBuffer();
            // The folder the helper opens its database from (on a device, /data/data/<package>/databases).
            path.append(context.getDatabasePath("location_new.db").getParent());

            File dbFileDir = new File(path.toString());
            // The folder may not exist before the app opens any database, and the FileOutputStream
            // below would then fail.
            if (!dbFileDir.exists()) {
                dbFileDir.mkdirs();
            }

            path.append("/");
            path.append("location_new.db");

            dbFile = new File(path.toString());
            // Both must hold to skip the copy. A file present without the flag, as after an
            // interrupted copy, is overwritten from the resource.
            if (dbFile.exists() && isNewLocationFlagSet(context)) {
                return;
            }

            is = context.getResources().openRawResource(R.raw.location_new);
            fos = new FileOutputStream(dbFile.getAbsolutePath());

            int len = -1;
            byte[] buffer = new byte[1024];
            while ((len = is.read(buffer)) > 0) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
            // Set last: if any earlier step throws, the flag stays unset and the next process
            // start repeats the copy.
            markLocationFileInitialized(context);
        } catch (Throwable t) {
            Logger.warnWithError("jdoe", TAG + " -> " + "initDbFile", t);
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Throwable t) {
                Logger.warnWithError("jdoe", TAG + " -> " + "initDbFile", t);
            }
        }
    }

    /**
     * 初始化标示
     */
    private static void markLocationFileInitialized(Context context) {
        String syncDirPath = StorageDirs.getSyncDir(context);
        String flagPath = syncDirPath + File.separator + "sf_new_location";
        FileUtils.writeTextFile("1", new File(flagPath));
    }

    public LocationInfo queryLocationByMobile(String mobile) {
        try {
            SQLiteDatabase db = getReadableDatabase();
            String[] columns = new String[] {"id", "mobile", "region_number", "region_city", "operator_type"};
            Cursor cursor = db.query("location", columns, "mobile=?", new String[] {mobile}, null, null, null);

            // A number with no row returns this empty LocationInfo, while an exception returns
            // null.
            LocationInfo ret = new LocationInfo();
            if (cursor.moveToNext()) {
                int _id = cursor.getInt(cursor.getColumnIndex("id"));
                String m = cursor.getString(cursor.getColumnIndex("mobile"));
                int regionNumber = cursor.getInt(cursor.getColumnIndex("region_number"));
                String regionCity = cursor.getString(cursor.getColumnIndex("region_city"));
                int operatorType = cursor.getInt(cursor.getColumnIndex("operator_type"));
                ret = new LocationInfo(_id, m, regionNumber, regionCity, operatorType);
            }
            cursor.close();
            return ret;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            if (sqLiteDatabase != null) {
                // Only adds an index on mobile for the lookup above and expects the location table
                // to exist already. Any failure, such as an existing index, is printed and
                // ignored.
                String sql = "CREATE INDEX ix_mobile on location (mobile); ";
                sqLiteDatabase.execSQL(sql);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {}
}
