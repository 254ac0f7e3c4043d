/*
 * Stores and reads Video objects in the video table through Room's adapter classes. The
 * constructor builds an insert-or-replace adapter over the given database; insert runs it inside a
 * transaction, and findAllOrderedByTimeDesc runs a raw query and turns each cursor row back into a
 * Video. Both paths rely on the same 65-column layout: the write binds placeholders in the column
 * order of the INSERT text, and the read looks columns up by name, so adding or renaming a field
 * means changing the SQL, the bind positions and the cursor lookups together. Booleans travel as 1
 * and 0 integers.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.Video;

import java.util.ArrayList;
import java.util.List;

public final class VideoStoreImpl implements MyDownloadVideoDao {
    /**
     * Database handle shared by the adapter and both methods; it owns the transactions and the
     * cursor query, so it must be the database that holds the video table.
     */
    private final RoomDatabase __db;

    /**
     * Insert-or-replace adapter created once in the constructor and reused for every insert call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfVideo;

    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfVideo;

    /**
     * Only captures the database and defines the statement text and bind rules for the adapter.
     */
    public VideoStoreImpl(RoomDatabase __db) {
        this.__db = __db;
        // An anonymous EntityInsertionAdapter supplies the SQL text and the per-row binding; the
        // base class prepares the statement and calls bind for each entity it inserts.
        this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                // Sixty-five columns and sixty-five placeholders; the nth column name pairs with
                // bind position n in bind below, for example has_more is column 5 and so is bound
                // at position 5. OR REPLACE makes a row that clashes with a stored one on a unique
                // constraint overwrite it instead of failing.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies every Video field into the statement; positions must stay in step with the
            // column list above, since a shifted index would write a value into the wrong column
            // without any error.
            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // Numeric getters go through bindLong, which widens them to long for SQLite's
                // INTEGER storage.
                stmt.bindLong(1, value.getPage_count());
                stmt.bindLong(2, value.getRecord_count());
                stmt.bindLong(3, value.getPage_size());
                stmt.bindLong(4, value.getPage_index());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
                // findAllOrderedByTimeDesc turns any nonzero value back into true.
                _tmp = value.has_more() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // id is bound as a number with no null branch, unlike the text columns.
                stmt.bindLong(6, value.getId());
                // Text fields follow one pattern: a null value becomes SQL NULL, because the
                // framework statement rejects a null string in bindString; a non-null value is
                // bound as text.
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
                // relatedId, like collects, duration and type further down, is numeric and written
                // without a null branch.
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
                // The three cover variants are separate nullable text columns, each bound on its
                // own position from 13 to 15.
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
                stmt.bindLong(21, value.getType());
                // The four URL columns from videoUrl to downloadUrl, positions 22 to 25, are each
                // nullable text.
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
                final int _tmp_1;
                // isCollect is the second boolean; true binds 1 at position 26 and false binds 0.
                _tmp_1 = value.getIsCollect() ? 1 : 0;
                stmt.bindLong(26, _tmp_1);
                // likeCount is held as text, not a number, so it is bound with bindString and may
                // be NULL.
                if (value.getLikeCount() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getLikeCount());
                }
                // time is the sort key of the read query here and of the checkResult queries in
                // PhotoVideoDao, so a wrong value changes list order.
                stmt.bindLong(28, value.getTime());
                // source and videoType are numeric and follow time at positions 29 and 30.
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
                // Four numeric fields in a row, positions 34 to 37, each written directly.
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
                // dirPath and dirName are independent nullable text columns; a Video can carry one
                // without the other.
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
                // phoneId is read back with getLong rather than getInt, so a value beyond the int
                // range survives the round trip.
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
                // categoryId and lastSetCount are numeric, written directly at positions 45 and
                // 46.
                stmt.bindLong(45, value.getCategoryId());
                stmt.bindLong(46, value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getShareUrl());
                }
                // checkResult is the column PhotoVideoDao filters on with > and =, so the value
                // written here decides which of those lists the video appears in.
                stmt.bindLong(48, value.getCheckResult());
                // unqualifyReason, next to checkResult, is nullable text bound at position 49.
                if (value.getUnqualifyReason() == null) {
                    stmt.bindNull(49);
                } else {
                    stmt.bindString(49, value.getUnqualifyReason());
                }
                // playCount, like likeCount and localLikeCount, is stored as text.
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
                // dayTime is held as text, separate from the numeric time column at position 28.
                if (value.getDayTime() == null) {
                    stmt.bindNull(54);
                } else {
                    stmt.bindString(54, value.getDayTime());
                }
                final int _tmp_2;
                // gravity and mulit are the third and fourth booleans, bound as 1 or 0 at
                // positions 55 and 57.
                _tmp_2 = value.isGravity() ? 1 : 0;
                stmt.bindLong(55, _tmp_2);
                if (value.getGravityZipUrl() == null) {
                    stmt.bindNull(56);
                } else {
                    stmt.bindString(56, value.getGravityZipUrl());
                }
                final int _tmp_3;
                _tmp_3 = value.isMulit() ? 1 : 0;
                stmt.bindLong(57, _tmp_3);
                // imageNum at position 58 is numeric and written directly.
                stmt.bindLong(58, value.getImageNum());
                if (value.getJsonImgList() == null) {
                    stmt.bindNull(59);
                } else {
                    stmt.bindString(59, value.getJsonImgList());
                }
                // The image and video lists arrive as strings and are stored verbatim; nothing
                // here parses them.
                if (value.getJsonVideoList() == null) {
                    stmt.bindNull(60);
                } else {
                    stmt.bindString(60, value.getJsonVideoList());
                }
                final int _tmp_4;
                // flag and has_new, at positions 61 and 64, finish the 1/0 boolean columns, six
                // booleans in all.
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
                final int _tmp_5;
                _tmp_5 = value.has_new() ? 1 : 0;
                stmt.bindLong(64, _tmp_5);
                // now is the last column; its position 65 must match the last placeholder in the
                // INSERT text.
                if (value.getNow() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getNow());
                }
            }
        };
        this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Writes one Video and returns the row ID reported by insertAndReturnId; with OR REPLACE a
     * clashing row is replaced by the new one.
     */
    @Override
    public Long insert(final Video video) {
        // The transaction makes the insert all-or-nothing: if insertAndReturnId throws,
        // setTransactionSuccessful is never reached and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
            Long _result = __insertionAdapterOfVideo.insertAndReturnId(video);
            // Marked successful only after the insert returned; the commit itself happens in
            // endTransaction.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and failure, so the transaction begun above is always ended and
            // the database is not left inside it.
            __db.endTransaction();
        }
    }

    /**
     * Loads every stored Video, newest time first; for example rows with time 300, 100 and 200
     * come back as 300, 200, 100. An empty table gives an empty list, never null.
     */
    @Override
    public List<Video> findAllOrderedByTimeDesc() {
        final String _sql = "SELECT * FROM video ORDER BY time DESC";
        // The query has no arguments, hence the 0; acquire takes a pooled query object that is
        // handed back with release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs the SELECT through the database and opens a cursor over its rows.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once, before the loop, so the order of SELECT
            // * does not matter; getColumnIndexOrThrow throws IllegalArgumentException if a listed
            // column is absent from the result.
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
            // The last lookup; all 65 index variables are plain ints reused for every row.
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // Sized to the row count up front so the list never grows while filling; with zero
            // rows it is simply empty.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and reports
            // whether a row exists; it returns false after the last row, or at once on an empty
            // result.
            while (_cursor.moveToNext()) {
                final Video _item;
                // A fresh Video per row, filled field by field through setters in the same column
                // order as the INSERT.
                _item = new Video();
                // Numeric columns are read with getInt and passed straight to the setters,
                // mirroring the bindLong calls in insert.
                _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
                _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
                _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
                _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
                final int _tmp;
                // Booleans are decoded as nonzero means true: a stored 1 gives true, 0 gives
                // false, and any other integer such as 2 also gives true.
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _item.setHas_more(_tmp != 0);
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpMediaId;
                // getString yields null for a SQL NULL, so a field written as null by bind comes
                // back as null, keeping the round trip symmetric.
                _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
                _item.setMediaId(_tmpMediaId);
                final String _tmpVideoCode;
                _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
                _item.setVideoCode(_tmpVideoCode);
                _item.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
                final String _tmpAudioUrl;
                _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
                _item.setAudioUrl(_tmpAudioUrl);
                final String _tmpAacUrl;
                _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
                _item.setAacUrl(_tmpAacUrl);
                _item.setCollects(_cursor.getInt(_cursorIndexOfCollects));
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
                _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
                final String _tmpM3u8Url;
                _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3u8Url);
                _item.setM3u8Url(_tmpM3u8Url);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpTimeName;
                _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
                _item.setTimeName(_tmpTimeName);
                _item.setType(_cursor.getInt(_cursorIndexOfType));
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
                // isCollect decodes the same way, through an int temporary, into a boolean.
                final boolean _tmpIsCollect;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _tmpIsCollect = _tmp_1 != 0;
                _item.setIsCollect(_tmpIsCollect);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                // time is read with getLong, so values beyond the int range keep their full width.
                _item.setTime(_cursor.getLong(_cursorIndexOfTime));
                _item.setSource(_cursor.getInt(_cursorIndexOfSource));
                _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
                final String _tmpCategory;
                _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
                _item.setCategory(_tmpCategory);
                final String _tmpMusic;
                _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
                _item.setMusic(_tmpMusic);
                final String _tmpTopic;
                _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
                _item.setTopic(_tmpTopic);
                // showType, width, height and diversionType come back in the same order they were
                // bound, positions 34 to 37.
                _item.setShowType(_cursor.getInt(_cursorIndexOfShowType));
                _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _item.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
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
                // phoneId is read with getLong to match the long width it was written with.
                _item.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
                final String _tmpContactName;
                _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
                _item.setContactName(_tmpContactName);
                final String _tmpLocalUrl;
                _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
                _item.setLocalUrl(_tmpLocalUrl);
                _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
                _item.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
                final String _tmpShareUrl;
                _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
                _item.setShareUrl(_tmpShareUrl);
                // checkResult is restored as an int, the value PhotoVideoDao compares against.
                _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
                final String _tmpUnqualifyReason;
                _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
                _item.setUnqualifyReason(_tmpUnqualifyReason);
                final String _tmpPlayCount;
                _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
                _item.setPlayCount(_tmpPlayCount);
                // permission and productionType return as ints, mirroring positions 51 and 52 of
                // the insert.
                _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
                _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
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
                // imageNum comes back as an int; nothing here checks it against the length of the
                // stored image list.
                _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
                // The list strings come back exactly as stored; this method does not parse them.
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
                // has_new is the last boolean decoded with the nonzero rule.
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _tmpHas_new = _tmp_5 != 0;
                _item.setHas_new(_tmpHas_new);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _item.setNow(_tmpNow);
                // Rows are appended in cursor order, so the list keeps the time DESC order of the
                // query.
                _result.add(_item);
            }
            // The list is returned before finally runs; closing the cursor afterwards does not
            // affect it because every value was already copied into the Video objects.
            return _result;
        } finally {
            // Closes the cursor and returns the query object to Room's pool even when reading a
            // row throws, so neither is left open.
            _cursor.close();
            _statement.release();
        }
    }
}
