/*
 * Stores and reads Video rows in the SQLite table `video` through the Room library, as the
 * implementation of CollectionVideoDao. The constructor builds three reusable statement holders on
 * one RoomDatabase: an INSERT OR REPLACE adapter that binds all 65 entity fields by position, a
 * delete-by-id adapter, and a parameterless delete-everything statement. Each write method
 * brackets its holder call with begin, mark-successful and end, so an exception rolls the change
 * back. Each read method acquires a pooled RoomSQLiteQuery and looks up every column index by
 * name. It copies each column into a new Video through its setters, then closes the cursor and
 * releases the query in a finally block.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.Video;

import java.util.ArrayList;
import java.util.List;

/**
 * Unchecked warnings are silenced because the adapter fields below are declared with raw types,
 * while the instances assigned to them are typed for Video. Calls such as insert(List) and
 * handleMultiple(List) go through those raw fields, and that is where the unchecked conversions
 * happen.
 */
@SuppressWarnings("unchecked")
public final class CollectionVideoDaoImpl implements CollectionVideoDao {
    /**
     * Every statement holder and query in this class runs against this one instance. It also
     * supplies the beginTransaction, setTransactionSuccessful and endTransaction calls that
     * bracket each write, so the holders must be built on this same database for their work to
     * fall inside those transactions.
     */
    private final RoomDatabase database;

    /**
     * Keeps the INSERT OR REPLACE statement for Video so it can be reused across calls. Its bind
     * method and the column list in its createQuery must stay in the same order, because
     * parameters are matched to columns purely by position and nothing checks the pairing.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Only a DELETE query is defined on this holder, so it serves removals alone. It matches rows
     * on the id column and ignores every other field of the Video it is given.
     */
    private final EntityDeletionOrUpdateAdapter deletionOrUpdateAdapter;

    /**
     * Shared DELETE statement with no parameters. Each acquire must be paired with a release once
     * the statement has been executed; deleteAll does the release in its finally block so it
     * happens on every path.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Builds all three holders from the given database and stores the database for the read and
     * write methods. Each holder only supplies its SQL text through createQuery, and that text is
     * compiled when the holder is first used, so constructing the DAO runs no statement.
     */
    public CollectionVideoDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter that pairs the insert SQL with a binder. insert and insertAll pass
        // each Video through bind just before the statement executes, so bind runs once per Video
        // written.
        this.insertionAdapter = new EntityInsertionAdapter<Video>(database) {
            // Writes one Video into the 65 positional parameters, which are numbered from 1.
            // Numbers go through bindLong and booleans become 1 or 0. Each String getter is
            // checked first, so a null value is stored as SQL NULL; Android's bindString does not
            // accept null.
            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // Parameters 1 to 4 carry the paging counters. Their positions must match
                // page_count, record_count, page_size and page_index, which are the first four
                // names in the column list of createQuery.
                stmt.bindLong(1, value.getPage_count());
                stmt.bindLong(2, value.getRecord_count());
                stmt.bindLong(3, value.getPage_size());
                stmt.bindLong(4, value.getPage_index());
                // SQLite has no boolean type, so has_more is stored as an integer: true binds 1
                // and false binds 0. The readers further down turn any nonzero stored value back
                // into true.
                final int _tmp;
                _tmp = value.has_more() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // The id is bound like any other column at position 6. Because the statement uses
                // INSERT OR REPLACE, a row that clashes with an existing one on a unique or key
                // column removes the old row, and this Video's values are written in its place.
                stmt.bindLong(6, value.getId());
                // The same null-checked binding is used for every String field below. Without the
                // check, bindString would reject a null, and the exception would abort the insert
                // and roll back the surrounding transaction.
                if (value.getMediaId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMediaId());
                }
                if (value.getVideoCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getVideoCode());
                }
                // Numeric fields such as relatedId go straight to bindLong with no null branch, so
                // each value is widened to a long before it is stored. For example, a relatedId of
                // 7 is stored as the integer 7.
                stmt.bindLong(9, value.getRelatedId());
                if (value.getAudioUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getAudioUrl());
                }
                if (value.getAacUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getAacUrl());
                }
                stmt.bindLong(12, value.getCollects());
                if (value.getCover() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCover());
                }
                if (value.getCoverGif() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getCoverGif());
                }
                if (value.getCoverWebp() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getCoverWebp());
                }
                if (value.getCreator() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getCreator());
                }
                // duration sits at position 17, between creator and m3u8Url, mirroring the column
                // list. Adding a field anywhere in the middle means renumbering every later
                // parameter in this method and moving its name in createQuery to the same slot.
                stmt.bindLong(17, value.getDuration());
                if (value.getM3u8Url() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getM3u8Url());
                }
                if (value.getName() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getName());
                }
                if (value.getTimeName() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getTimeName());
                }
                // Position 21 maps to the `type` column, which the read methods fetch back with
                // getInt and pass to setType.
                stmt.bindLong(21, value.getType());
                if (value.getVideoUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getVideoUrl());
                }
                if (value.getMinVideoUrl() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getMinVideoUrl());
                }
                if (value.getVideoOverlayUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getVideoOverlayUrl());
                }
                if (value.getDownloadUrl() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getDownloadUrl());
                }
                // isCollect uses the same 1/0 encoding as has_more: a Video whose getIsCollect()
                // is true is saved as 1 at position 26, and false is saved as 0.
                final int _tmp_1;
                _tmp_1 = value.getIsCollect() ? 1 : 0;
                stmt.bindLong(26, _tmp_1);
                if (value.getLikeCount() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getLikeCount());
                }
                // time at position 28 is the value that getAllNewestFirst and getByGravity sort on
                // in descending order, so rows with larger stored numbers come back first.
                stmt.bindLong(28, value.getTime());
                stmt.bindLong(29, value.getSource());
                stmt.bindLong(30, value.getVideoType());
                if (value.getCategory() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCategory());
                }
                if (value.getMusic() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getMusic());
                }
                if (value.getTopic() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getTopic());
                }
                // Positions 34 to 37 hold showType, width, height and diversionType in that order.
                // Each is bound as a number with no null branch.
                stmt.bindLong(34, value.getShowType());
                stmt.bindLong(35, value.getWidth());
                stmt.bindLong(36, value.getHeight());
                stmt.bindLong(37, value.getDiversionType());
                if (value.getLinkUrl() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getLinkUrl());
                }
                if (value.getPackageName() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getPackageName());
                }
                if (value.getDirPath() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getDirPath());
                }
                if (value.getDirName() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getDirName());
                }
                // phoneId at position 42 is bound as a number and read back with getLong. Values
                // wider than an int therefore keep their full range on the way back.
                stmt.bindLong(42, value.getPhoneId());
                if (value.getContactName() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getContactName());
                }
                if (value.getLocalUrl() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getLocalUrl());
                }
                // categoryId and lastSetCount take positions 45 and 46. The readers fetch both of
                // them with getInt.
                stmt.bindLong(45, value.getCategoryId());
                stmt.bindLong(46, value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getShareUrl());
                }
                // checkResult at position 48 is numeric, while its neighbour unqualifyReason at 49
                // is a String and gets the null branch.
                stmt.bindLong(48, value.getCheckResult());
                if (value.getUnqualifyReason() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getUnqualifyReason());
                }
                if (value.getPlayCount() == null) {
                    stmt.bindNull(50);
                } else {
                    stmt.bindString(50, value.getPlayCount());
                }
                stmt.bindLong(51, value.getPermission());
                stmt.bindLong(52, value.getProductionType());
                if (value.getLocalLikeCount() == null) {
                    stmt.bindNull(53);
                } else {
                    stmt.bindString(53, value.getLocalLikeCount());
                }
                if (value.getDayTime() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getDayTime());
                }
                // gravity is stored as 1 or 0 at position 55. getByGravity later filters on this
                // stored integer, so passing 1 there finds the rows whose isGravity() was true
                // when they were inserted.
                final int _tmp_2;
                _tmp_2 = value.isGravity() ? 1 : 0;
                stmt.bindLong(55, _tmp_2);
                if (value.getGravityZipUrl() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getGravityZipUrl());
                }
                // mulit at position 57 follows the same 1/0 boolean encoding. It is read back with
                // `!= 0`.
                final int _tmp_3;
                _tmp_3 = value.isMulit() ? 1 : 0;
                stmt.bindLong(57, _tmp_3);
                stmt.bindLong(58, value.getImageNum());
                // jsonImgList and jsonVideoList at positions 59 and 60 are stored as plain text,
                // exactly as the getters return them. Nothing here parses or checks their content.
                if (value.getJsonImgList() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getJsonImgList());
                }
                if (value.getJsonVideoList() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getJsonVideoList());
                }
                // flag at position 61 is the fifth boolean written as 1 or 0.
                final int _tmp_4;
                _tmp_4 = value.isFlag() ? 1 : 0;
                stmt.bindLong(61, _tmp_4);
                if (value.getCode() == null) {
                    stmt.bindNull(62);
                } else {
                    stmt.bindString(62, value.getCode());
                }
                if (value.getMsg() == null) {
                    stmt.bindNull(63);
                } else {
                    stmt.bindString(63, value.getMsg());
                }
                // has_new at position 64 is the last boolean. Like the others, it is decoded by
                // the readers with `!= 0`.
                final int _tmp_5;
                _tmp_5 = value.has_new() ? 1 : 0;
                stmt.bindLong(64, _tmp_5);
                // now is parameter 65, the last one, and createQuery also has 65 placeholders.
                // Adding a column requires another `?` and a new column name there, as well as a
                // new bind call here with the next number.
                if (value.getNow() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getNow());
                }
            }

            // Supplies the SQL for the insert holder. The column names listed must match the names
            // the read methods look up with getColumnIndexOrThrow, or reading stored rows will
            // fail.
            @Override
            public String createQuery() {
                // The statement lists 65 columns and 65 placeholders. The OR REPLACE conflict
                // clause means that a Video clashing on a unique column overwrites the existing
                // row instead of failing. For example, if two Videos share such a value, only the
                // second one's row remains after both inserts.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Delete holder. Its bind fills only the id, so every other field of the passed Video is
        // ignored when choosing which row to remove.
        this.deletionOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // For example, a Video whose getId() is 42 runs DELETE FROM `video` WHERE `id` =
                // 42. If no row has that id, the statement affects 0 rows and nothing fails.
                stmt.bindLong(1, value.getId());
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `video` WHERE `id` = ?";
            }
        };
        // Parameterless statement shared by all deleteAll calls. Because it takes no arguments,
        // one compiled copy can be reused every time without rebinding.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row from video, since there is no WHERE clause. The table and its
                // schema stay in place.
                final String _query = "DELETE FROM video";
                return _query;
            }
        };
    }

    /**
     * Inserts or replaces one Video in its own transaction and returns the SQLite row id of the
     * row that was written, boxed as a Long.
     */
    @Override
    public Long insert(final Video user) {
        // The transaction groups the write so that an exception from bind or execute leaves
        // nothing committed. endTransaction in the finally block rolls back unless
        // setTransactionSuccessful ran first.
        this.database.beginTransaction();
        try {
            // insertAndReturnId binds the Video through the adapter's bind method, executes the
            // INSERT OR REPLACE and returns the row id that SQLite reports for the insert.
            long _result = this.insertionAdapter.insertAndReturnId(user);
            // Marking success has to come after the insert and before endTransaction. If the
            // insert throws, this line is skipped and the change is rolled back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path, whether the insert succeeds or throws, so the transaction never
            // stays open.
            this.database.endTransaction();
        }
    }

    /**
     * Returns every stored Video, ordered by time from largest to smallest. An empty table yields
     * an empty list, never null. Rows with equal time values come back in an order the SQL does
     * not fix.
     */
    @Override
    public List<Video> getAllNewestFirst() {
        // For example, rows with time 300, 100 and 200 are returned in the order 300, 200, 100.
        final String _sql = "SELECT * FROM video ORDER BY time DESC";
        // Acquires a pooled query object declared with 0 arguments, because this SQL has no
        // placeholders. The object must be released after use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the query directly, with no transaction around it. The returned cursor must be
        // closed, and the finally block does that together with releasing the query.
        final Cursor _cursor = database.query(_statement);
        try {
            // Each column index is looked up by name once, before the row loop, and the loop then
            // reads by index. This way the order of columns in SELECT * does not matter.
            // getColumnIndexOrThrow throws if a name is missing from the result.
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // The list's capacity is set from the cursor's row count, so it does not grow during
            // the loop. With zero rows it is created empty and returned as is.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // The cursor starts before the first row, so each moveToNext visits one row and the
            // loop ends after the last. A new Video is built for every row and is never reused.
            while (_cursor.moveToNext()) {
                final Video _item;
                // The Video is created with its no-argument constructor and then filled entirely
                // through setters. Every column of the row is copied, so no field is left at its
                // constructor default unless the column holds that value.
                _item = new Video();
                final int _tmpPage_count;
                // On Android cursors, getInt on a NULL column returns 0, so a missing numeric
                // value arrives as 0 rather than as an error.
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _item.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _item.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _item.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _item.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                // Decodes the 1/0 encoding written by the insert binder: any nonzero stored
                // integer becomes true. For example, 1 gives true, 0 gives false, and a stored 2
                // would also give true.
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _tmpHas_more = _tmp != 0;
                _item.setHas_more(_tmpHas_more);
                final int _tmpId;
                // id is read with getInt, although the binder wrote it with bindLong. The value is
                // passed straight to setId.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMediaId;
                // getString returns null for a NULL column, which matches the binder storing null
                // Strings as NULL. A null field therefore round-trips as null.
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _item.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _item.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _item.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _item.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _item.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _item.setCollects(_tmpCollects);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _item.setCoverGif(_tmpCoverGif);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _item.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _item.setCreator(_tmpCreator);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _item.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _item.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _item.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _item.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _item.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _item.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _item.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time is read with getLong, the same width the binder used, so values larger than
                // an int keep their full range and the descending order seen by the caller matches
                // the stored numbers.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _item.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _item.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _item.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _item.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _item.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _item.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _item.setDiversionType(_tmpDiversionType);
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _item.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _item.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _item.setDirName(_tmpDirName);
                final long _tmpPhoneId;
                // phoneId is the other column read with getLong. All other numeric columns go
                // through getInt.
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                _item.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _item.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _item.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _item.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _item.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _item.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _item.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _item.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _item.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _item.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _item.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _item.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _item.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _item.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _item.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _item.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _item.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _item.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _item.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _item.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                _item.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _item.setNow(_tmpNow);
                // Each populated Video is appended in cursor order, which keeps the descending
                // time order from the SQL.
                _result.add(_item);
            }
            // Returning inside the try block still runs the finally block first, so the cursor is
            // closed and the query released before the caller receives the list.
            return _result;
        } finally {
            // Closing the cursor frees its resources, and releasing the statement returns the
            // RoomSQLiteQuery to Room's pool so later queries can reuse it. Both run even when
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up the Video whose id equals the argument. It returns a fully populated Video for the
     * first matching row, or null when no row matches.
     */
    @Override
    public Video getById(int id) {
        final String _sql = "SELECT * FROM video WHERE id=?";
        // One argument slot is declared because the SQL has exactly one `?`. The slot count passed
        // to acquire must match the placeholders bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding starts at index 1, the first placeholder, and the int id is widened to a long
        // for bindLong. For example, getById(7) runs SELECT * FROM video WHERE id=7.
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = database.query(_statement);
        try {
            // Indices are resolved by name as in getAllNewestFirst, so this method depends on the
            // same 65 column names as the insert statement. If any one of them is missing, it
            // throws before a row is read.
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // Declared final and assigned on exactly one of the two branches below. Java's
            // definite-assignment rule then ensures a value is set either way before the return.
            final Video _result;
            // moveToFirst is false on an empty result, which leads to the null branch. When
            // several rows share the id, only the first row the cursor yields is mapped and the
            // rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Video();
                final int _tmpPage_count;
                // Every setter call below receives the value decoded from its own column index.
                // The order of these assignments does not change the result; only the pairing of
                // index and setter matters.
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _result.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _result.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _result.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _tmpHas_more = _tmp != 0;
                _result.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _result.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _result.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _result.setCollects(_tmpCollects);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _result.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _result.setCoverGif(_tmpCoverGif);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _result.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _result.setCreator(_tmpCreator);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _result.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _result.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _result.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _result.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _result.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _result.setDiversionType(_tmpDiversionType);
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _result.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _result.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _result.setDirName(_tmpDirName);
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                _result.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _result.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _result.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _result.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _result.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                // A gravity stored as 1 reads back as true here. This is the same column that
                // getByGravity filters on with an integer argument.
                _tmpGravity = _tmp_2 != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _result.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _result.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // No row matched the id, so callers must check for null before using the result.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup mirrors getAllNewestFirst: the cursor is closed and the pooled query
            // released on both the found and the not-found paths.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Deletes each Video in the list by its id inside one transaction and returns the total number
     * of rows removed. For example, for three Videos of which only two ids exist in the table, it
     * returns 2. An empty list returns 0.
     */
    @Override
    public int deleteVideos(final List<Video> users) {
        // The count starts at zero and is updated once. If the delete throws, the method throws
        // instead of returning, so a partial count is never reported.
        int result = 0;
        database.beginTransaction();
        try {
            // handleMultiple binds and executes the delete once per element and sums the affected
            // row counts. If one delete throws, the earlier ones in this call are rolled back
            // along with the transaction.
            result += deletionOrUpdateAdapter.handleMultiple(users);
            // Reached only after every element has been handled, so the deletions commit together
            // as a group.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returned after the transaction has ended, so the count reflects deletions that were
        // committed.
        return result;
    }

    /**
     * Deletes the single row whose id matches the given Video. The affected-row count from handle
     * is discarded, so the caller cannot tell whether a matching row existed.
     */
    @Override
    public void delete(final Video user) {
        database.beginTransaction();
        try {
            // Only getId() is read from the Video. Its other fields may differ from the stored
            // row, and the row is still deleted.
            deletionOrUpdateAdapter.handle(user);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts or replaces every Video in the list as one transaction, so either all rows are
     * written or, if an exception occurs, none are. No row ids are returned.
     */
    @Override
    public void insertAll(final List<Video> users) {
        database.beginTransaction();
        try {
            // The adapter reuses one compiled statement for the whole list, binding and executing
            // it once per element in list order. If two elements clash on a unique column, the
            // later one is the row that remains.
            insertionAdapter.insert(users);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the video table in one transaction, using the shared parameterless statement held in
     * deleteAllStatement.
     */
    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins, and the release in the finally
        // block must always follow. The release runs after endTransaction, so the statement is
        // returned whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows removed, but the count is not used.
            // On an empty table it removes 0 rows and still commits.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Hands the statement back to the shared holder so the next deleteAll can reuse the
            // compiled SQL. Without this call the holder would keep it marked as in use, and later
            // calls would compile a fresh copy.
            deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Finds the first Video whose mediaId column equals the argument, or returns null when none
     * matches. The mapping matches getById; only the column in the WHERE clause differs.
     */
    @Override
    public Video getByMediaId(String mediaId) {
        final String _sql = "SELECT * FROM video WHERE mediaId=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null mediaId is bound as SQL NULL. In SQL, mediaId=NULL is never true, so such a call
        // matches no row and returns null, even if some rows have a NULL mediaId.
        if (mediaId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, mediaId);
        }
        // The lookup runs outside any transaction. The finally block below closes the cursor and
        // releases the bound query.
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            final Video _result;
            // If several rows share a mediaId, only the first row the cursor yields is mapped. The
            // SQL has no ORDER BY, so it does not fix which row that is.
            if (_cursor.moveToFirst()) {
                _result = new Video();
                final int _tmpPage_count;
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _result.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _result.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _result.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _tmpHas_more = _tmp != 0;
                _result.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // id is taken from the matched row, so a caller can pass this Video to delete,
                // which matches on id alone.
                _result.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _result.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _result.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _result.setCollects(_tmpCollects);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _result.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _result.setCoverGif(_tmpCoverGif);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _result.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _result.setCreator(_tmpCreator);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _result.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _result.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _result.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time is restored with getLong, so this Video sorts the same way in
                // getAllNewestFirst as it did when it was stored.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _result.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _result.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _result.setDiversionType(_tmpDiversionType);
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _result.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _result.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _result.setDirName(_tmpDirName);
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                _result.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _result.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _result.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _result.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _result.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _result.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _result.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // Reached when moveToFirst found no row, so null is returned for an unknown
                // mediaId.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is released only after the cursor is closed, on both the found and
            // the empty path.
            _statement.release();
        }
    }

    /**
     * Returns all Videos whose stored gravity integer equals the argument, with the largest time
     * first. The list is empty, never null, when nothing matches.
     */
    @Override
    public List<Video> getByGravity(int gravity) {
        // The filter compares against the 1 or 0 written for isGravity(). Argument 1 selects rows
        // saved with true, 0 selects rows saved with false, and any other argument matches nothing
        // this class inserted. For example, with rows (gravity 1, time 50), (1, 90) and (0, 70),
        // argument 1 returns time 90, then 50.
        final String _sql = "SELECT * FROM video  WHERE gravity=? ORDER BY time DESC";
        // One argument slot is declared for the single placeholder. The SQL text contains a
        // doubled space before WHERE, which does not affect the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument is bound at index 1 as a long and compared directly with the stored
        // integer.
        _statement.bindLong(_argIndex, gravity);
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // Sized from the number of matching rows. With no match the list is created empty and
            // returned unchanged.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // Each matching row is turned into a new Video, in the descending time order produced
            // by the SQL.
            while (_cursor.moveToNext()) {
                final Video _item;
                _item = new Video();
                final int _tmpPage_count;
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _item.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _item.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _item.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _item.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _tmpHas_more = _tmp != 0;
                _item.setHas_more(_tmpHas_more);
                final int _tmpId;
                // id is read with getInt, as in the other readers, so every Video in the list
                // carries the id that delete and deleteVideos match on.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _item.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _item.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _item.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _item.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _item.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _item.setCollects(_tmpCollects);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _item.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _item.setCoverGif(_tmpCoverGif);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _item.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _item.setCreator(_tmpCreator);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _item.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _item.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _item.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _item.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _item.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _item.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _item.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _item.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // The time read here is the same column the ORDER BY used, so consecutive items in
                // the list have non-increasing time values.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _item.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _item.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _item.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _item.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _item.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _item.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _item.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _item.setDiversionType(_tmpDiversionType);
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _item.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _item.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _item.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _item.setDirName(_tmpDirName);
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                _item.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _item.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _item.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _item.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _item.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _item.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _item.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _item.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _item.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _item.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _item.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _item.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _item.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                // Every row here already matched the gravity argument, so this decoded value is
                // predictable: argument 1 gives true for every item, and argument 0 gives false.
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _item.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _item.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _item.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _item.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _item.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _item.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _item.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _item.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                _item.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _item.setNow(_tmpNow);
                // Items are appended in cursor order, which keeps the time ordering of the SQL.
                _result.add(_item);
            }
            // Returned after the finally block has closed the cursor and released the query, so
            // the list is detached from the database.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fetches the first Video whose videoCode equals the argument, or returns null. It follows the
     * same single-row mapping as getByMediaId, with the match on the videoCode column.
     */
    @Override
    public Video getByVideoCode(String videoCode) {
        final String _sql = "SELECT * FROM video WHERE videoCode=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Passing null binds SQL NULL, and since `=` is never true against NULL, the query finds
        // no row and the method returns null.
        if (videoCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, videoCode);
        }
        final Cursor _cursor = database.query(_statement);
        try {
            final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("page_count");
            final int _cursorIndexOfRecordCount = _cursor.getColumnIndexOrThrow("record_count");
            final int _cursorIndexOfPageSize = _cursor.getColumnIndexOrThrow("page_size");
            final int _cursorIndexOfPageIndex = _cursor.getColumnIndexOrThrow("page_index");
            final int _cursorIndexOfHasMore = _cursor.getColumnIndexOrThrow("has_more");
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfMediaId = _cursor.getColumnIndexOrThrow("mediaId");
            final int _cursorIndexOfVideoCode = _cursor.getColumnIndexOrThrow("videoCode");
            final int _cursorIndexOfRelatedId = _cursor.getColumnIndexOrThrow("relatedId");
            final int _cursorIndexOfAudioUrl = _cursor.getColumnIndexOrThrow("audioUrl");
            final int _cursorIndexOfAacUrl = _cursor.getColumnIndexOrThrow("aacUrl");
            final int _cursorIndexOfCollects = _cursor.getColumnIndexOrThrow("collects");
            final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
            final int _cursorIndexOfCoverGif = _cursor.getColumnIndexOrThrow("coverGif");
            final int _cursorIndexOfCoverWebp = _cursor.getColumnIndexOrThrow("coverWebp");
            final int _cursorIndexOfCreator = _cursor.getColumnIndexOrThrow("creator");
            final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
            final int _cursorIndexOfM3u8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfTimeName = _cursor.getColumnIndexOrThrow("timeName");
            final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
            final int _cursorIndexOfVideoUrl = _cursor.getColumnIndexOrThrow("videoUrl");
            final int _cursorIndexOfMinVideoUrl = _cursor.getColumnIndexOrThrow("minVideoUrl");
            final int _cursorIndexOfVideoOverlayUrl = _cursor.getColumnIndexOrThrow("videoOverlayUrl");
            final int _cursorIndexOfDownloadUrl = _cursor.getColumnIndexOrThrow("downloadUrl");
            final int _cursorIndexOfIsCollect = _cursor.getColumnIndexOrThrow("isCollect");
            final int _cursorIndexOfLikeCount = _cursor.getColumnIndexOrThrow("likeCount");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfSource = _cursor.getColumnIndexOrThrow("source");
            final int _cursorIndexOfVideoType = _cursor.getColumnIndexOrThrow("videoType");
            final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
            final int _cursorIndexOfMusic = _cursor.getColumnIndexOrThrow("music");
            final int _cursorIndexOfTopic = _cursor.getColumnIndexOrThrow("topic");
            final int _cursorIndexOfShowType = _cursor.getColumnIndexOrThrow("showType");
            final int _cursorIndexOfWidth = _cursor.getColumnIndexOrThrow("width");
            final int _cursorIndexOfHeight = _cursor.getColumnIndexOrThrow("height");
            final int _cursorIndexOfDiversionType = _cursor.getColumnIndexOrThrow("diversionType");
            final int _cursorIndexOfLinkUrl = _cursor.getColumnIndexOrThrow("linkUrl");
            final int _cursorIndexOfPackageName = _cursor.getColumnIndexOrThrow("packageName");
            final int _cursorIndexOfDirPath = _cursor.getColumnIndexOrThrow("dirPath");
            final int _cursorIndexOfDirName = _cursor.getColumnIndexOrThrow("dirName");
            final int _cursorIndexOfPhoneId = _cursor.getColumnIndexOrThrow("phoneId");
            final int _cursorIndexOfContactName = _cursor.getColumnIndexOrThrow("contactName");
            final int _cursorIndexOfLocalUrl = _cursor.getColumnIndexOrThrow("localUrl");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
            final int _cursorIndexOfLastSetCount = _cursor.getColumnIndexOrThrow("lastSetCount");
            final int _cursorIndexOfShareUrl = _cursor.getColumnIndexOrThrow("shareUrl");
            final int _cursorIndexOfCheckResult = _cursor.getColumnIndexOrThrow("checkResult");
            final int _cursorIndexOfUnqualifyReason = _cursor.getColumnIndexOrThrow("unqualifyReason");
            final int _cursorIndexOfPlayCount = _cursor.getColumnIndexOrThrow("playCount");
            final int _cursorIndexOfPermission = _cursor.getColumnIndexOrThrow("permission");
            final int _cursorIndexOfProductionType = _cursor.getColumnIndexOrThrow("productionType");
            final int _cursorIndexOfLocalLikeCount = _cursor.getColumnIndexOrThrow("localLikeCount");
            final int _cursorIndexOfDayTime = _cursor.getColumnIndexOrThrow("dayTime");
            final int _cursorIndexOfGravity = _cursor.getColumnIndexOrThrow("gravity");
            final int _cursorIndexOfGravityZipUrl = _cursor.getColumnIndexOrThrow("gravityZipUrl");
            final int _cursorIndexOfMulit = _cursor.getColumnIndexOrThrow("mulit");
            final int _cursorIndexOfImageNum = _cursor.getColumnIndexOrThrow("imageNum");
            final int _cursorIndexOfJsonImgList = _cursor.getColumnIndexOrThrow("jsonImgList");
            final int _cursorIndexOfJsonVideoList = _cursor.getColumnIndexOrThrow("jsonVideoList");
            final int _cursorIndexOfFlag = _cursor.getColumnIndexOrThrow("flag");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfMsg = _cursor.getColumnIndexOrThrow("msg");
            final int _cursorIndexOfHasNew = _cursor.getColumnIndexOrThrow("has_new");
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            final Video _result;
            // Only the first matching row is mapped. If videoCode values repeat in the table,
            // later rows are skipped, and without an ORDER BY the SQL does not fix which row comes
            // first.
            if (_cursor.moveToFirst()) {
                _result = new Video();
                final int _tmpPage_count;
                _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
                _result.setPage_count(_tmpPage_count);
                final int _tmpRecord_count;
                _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
                _result.setRecord_count(_tmpRecord_count);
                final int _tmpPage_size;
                _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
                _result.setPage_size(_tmpPage_size);
                final int _tmpPage_index;
                _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
                _result.setPage_index(_tmpPage_index);
                final boolean _tmpHas_more;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _tmpHas_more = _tmp != 0;
                _result.setHas_more(_tmpHas_more);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                final String _tmpMediaId;
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _result.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _result.setVideoCode(_tmpVideoCode);
                final int _tmpRelatedId;
                _tmpRelatedId = _cursor.getInt(_cursorIndexOfRelatedId);
                _result.setRelatedId(_tmpRelatedId);
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _result.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _result.setAacUrl(_tmpAacUrl);
                final int _tmpCollects;
                _tmpCollects = _cursor.getInt(_cursorIndexOfCollects);
                _result.setCollects(_tmpCollects);
                final String _tmpCover;
                _tmpCover = _cursor.getString(_cursorIndexOfCover);
                _result.setCover(_tmpCover);
                final String _tmpCoverGif;
                _tmpCoverGif = _cursor.getString(_cursorIndexOfCoverGif);
                _result.setCoverGif(_tmpCoverGif);
                final String _tmpCoverWebp;
                _tmpCoverWebp = _cursor.getString(_cursorIndexOfCoverWebp);
                _result.setCoverWebp(_tmpCoverWebp);
                final String _tmpCreator;
                _tmpCreator = _cursor.getString(_cursorIndexOfCreator);
                _result.setCreator(_tmpCreator);
                final int _tmpDuration;
                _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
                _result.setDuration(_tmpDuration);
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _result.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _result.setTimeName(_tmpTimeName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpVideoUrl;
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
                _result.setVideoUrl(_tmpVideoUrl);
                final String _tmpMinVideoUrl;
                _tmpMinVideoUrl = _cursor.getString(_cursorIndexOfMinVideoUrl);
                _result.setMinVideoUrl(_tmpMinVideoUrl);
                final String _tmpVideoOverlayUrl;
                _tmpVideoOverlayUrl = _cursor.getString(_cursorIndexOfVideoOverlayUrl);
                _result.setVideoOverlayUrl(_tmpVideoOverlayUrl);
                final String _tmpDownloadUrl;
                _tmpDownloadUrl = _cursor.getString(_cursorIndexOfDownloadUrl);
                _result.setDownloadUrl(_tmpDownloadUrl);
                final boolean _tmpIsCollect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _result.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _result.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time is restored at its full width with getLong, as in every other reader.
                _tmpTime = _cursor.getLong(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                _result.setSource(_tmpSource);
                final int _tmpVideoType;
                _tmpVideoType = _cursor.getInt(_cursorIndexOfVideoType);
                _result.setVideoType(_tmpVideoType);
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _result.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _result.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _result.setTopic(_tmpTopic);
                final int _tmpShowType;
                _tmpShowType = _cursor.getInt(_cursorIndexOfShowType);
                _result.setShowType(_tmpShowType);
                final int _tmpWidth;
                _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
                _result.setWidth(_tmpWidth);
                final int _tmpHeight;
                _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
                _result.setHeight(_tmpHeight);
                final int _tmpDiversionType;
                _tmpDiversionType = _cursor.getInt(_cursorIndexOfDiversionType);
                _result.setDiversionType(_tmpDiversionType);
                final String _tmpLinkUrl;
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
                _result.setLinkUrl(_tmpLinkUrl);
                final String _tmpPackageName;
                _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                _result.setPackageName(_tmpPackageName);
                final String _tmpDirPath;
                _tmpDirPath = _cursor.getString(_cursorIndexOfDirPath);
                _result.setDirPath(_tmpDirPath);
                final String _tmpDirName;
                _tmpDirName = _cursor.getString(_cursorIndexOfDirName);
                _result.setDirName(_tmpDirName);
                final long _tmpPhoneId;
                _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
                _result.setPhoneId(_tmpPhoneId);
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _result.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _result.setLocalUrl(_tmpLocalUrl);
                final int _tmpCategoryId;
                _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                _result.setCategoryId(_tmpCategoryId);
                final int _tmpLastSetCount;
                _tmpLastSetCount = _cursor.getInt(_cursorIndexOfLastSetCount);
                _result.setLastSetCount(_tmpLastSetCount);
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _result.setShareUrl(_tmpShareUrl);
                final int _tmpCheckResult;
                _tmpCheckResult = _cursor.getInt(_cursorIndexOfCheckResult);
                _result.setCheckResult(_tmpCheckResult);
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _result.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _result.setPlayCount(_tmpPlayCount);
                final int _tmpPermission;
                _tmpPermission = _cursor.getInt(_cursorIndexOfPermission);
                _result.setPermission(_tmpPermission);
                final int _tmpProductionType;
                _tmpProductionType = _cursor.getInt(_cursorIndexOfProductionType);
                _result.setProductionType(_tmpProductionType);
                final String _tmpLocalLikeCount;
                _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
                _result.setLocalLikeCount(_tmpLocalLikeCount);
                final String _tmpDayTime;
                _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
                _result.setDayTime(_tmpDayTime);
                final boolean _tmpGravity;
                final int _tmp_2;
                // gravity is decoded with `!= 0`, so a row stored with 1 yields a Video whose
                // gravity is true.
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _tmpGravity = _tmp_2 != 0;
                _result.setGravity(_tmpGravity);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _result.setGravityZipUrl(_tmpGravityZipUrl);
                final boolean _tmpMulit;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _tmpMulit = _tmp_3 != 0;
                _result.setMulit(_tmpMulit);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _result.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _result.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _result.setJsonVideoList(_tmpJsonVideoList);
                final boolean _tmpFlag;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _tmpFlag = _tmp_4 != 0;
                _result.setFlag(_tmpFlag);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _result.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _result.setMsg(_tmpMsg);
                final boolean _tmpHas_new;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                _result.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _result.setNow(_tmpNow);
            } else {
                // No row carries this videoCode, so the caller gets null and must check for it.
                _result = null;
            }
            return _result;
        } finally {
            // Cleanup runs even if a column lookup threw: the cursor is closed first, then the
            // RoomSQLiteQuery is returned to the pool.
            _cursor.close();
            _statement.release();
        }
    }
}
