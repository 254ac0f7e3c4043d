/*
 * Implements VideoListDao on Room for the video table, moving Video values to and from columns by
 * hand. The constructor builds two statement adapters: an INSERT OR REPLACE over 65 columns and a
 * DELETE keyed on id. insertVideo and deleteVideos each run one of these adapters inside their own
 * transaction. queryAllVideos runs the same SQL as PanoramaHistoryDao.getVideos, looks up every
 * column index once, then copies each row into a new Video. Binding goes by position while reading
 * goes by column name, so the insert column list and the bind indexes must be kept in step with
 * each other.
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

/**
 * Holds the database and two adapters created once in the constructor and reused by every insert
 * and delete call on this instance.
 */
public final class VideoListDaoImpl implements VideoListDao {
    /**
     * Every method goes through this database, for transactions as well as for the raw query in
     * queryAllVideos.
     */
    private final RoomDatabase database;

    /**
     * Writes one Video per execution through the INSERT OR REPLACE statement. Being private, it is
     * used only by insertVideo.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Deletes by id, one Video per execution. Used only by deleteVideos, which hands it a whole
     * list.
     */
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * _database must hold the video table. It is stored and handed to both adapters, and nothing
     * else happens here.
     */
    public VideoListDaoImpl(RoomDatabase _database) {
        this.database = _database;
        // The insert adapter pairs the SQL text below with a bind step. Room uses the text to
        // build the statement and calls bind with the Video before each execution.
        this.insertionAdapter = new EntityInsertionAdapter<Video>(_database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes with an existing one on a unique or primary
                // key deletes the old row and inserts this one, so saving a video again with the
                // same key overwrites it instead of failing. The order of the 65 names fixes the
                // parameter order: the Nth name takes the value bound at index N below.
                return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Indexes are 1-based and match the column list one for one. For example, page_count
            // is the first name so it is bound at 1, and now is the 65th so it is bound at 65.
            // Every one of the 65 indexes is bound on each call.
            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                stmt.bindLong(1, value.getPage_count());
                stmt.bindLong(2, value.getRecord_count());
                stmt.bindLong(3, value.getPage_size());
                stmt.bindLong(4, value.getPage_index());
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false. isCollect, gravity, mulit, flag and has_new further down use the same
                // encoding.
                final int _tmp;
                _tmp = value.has_more() ? 1 : 0;
                stmt.bindLong(5, _tmp);
                // id is also the only value the delete adapter binds, so it is what later
                // identifies this row for removal.
                stmt.bindLong(6, value.getId());
                // bindString rejects null, so every string column takes this if/else. A null field
                // is written as SQL NULL, and any other value is written as text.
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
                // Numeric values go straight to bindLong without a null check, converted to long.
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
                _tmp_1 = value.getIsCollect() ? 1 : 0;
                stmt.bindLong(26, _tmp_1);
                // likeCount is a string column, unlike the numeric collects above, so it takes the
                // null-checked string path; playCount and localLikeCount do the same.
                if (value.getLikeCount() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getLikeCount());
                }
                // time is the sort key for queryAllVideos, which returns rows in descending order
                // of this value.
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
                stmt.bindLong(45, value.getCategoryId());
                stmt.bindLong(46, value.getLastSetCount());
                if (value.getShareUrl() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getShareUrl());
                }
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
                // gravity comes from isGravity() and, like the other flags, is read back in
                // queryAllVideos with a nonzero test.
                final int _tmp_2;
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
                stmt.bindLong(58, value.getImageNum());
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
                final int _tmp_5;
                _tmp_5 = value.has_new() ? 1 : 0;
                stmt.bindLong(64, _tmp_5);
                // now is the last placeholder. Adding a column means appending its name to the
                // SQL, adding one more ?, binding it at the next index (66 here), and reading it
                // in queryAllVideos.
                if (value.getNow() == null) {
                    stmt.bindNull(65);
                } else {
                    stmt.bindString(65, value.getNow());
                }
            }
        };
        // The delete adapter runs one DELETE per Video in the list. A Video whose id is not in the
        // table removes nothing, and every field other than id is ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Video>(_database) {
            @Override
            public String createQuery() {
                // Matches on id alone, so if several rows share an id, all of them are removed and
                // counted.
                return "DELETE FROM `video` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Video value) {
                // The single ? takes the id, so a Video with only its id set is enough to delete
                // the stored row.
                stmt.bindLong(1, value.getId());
            }
        };
    }

    /**
     * Returns the SQLite row id of the written row as given by insertAndReturnId. When REPLACE
     * clears a clash, this is the id of the newly inserted row.
     */
    @Override
    public Long insertVideo(final Video video) {
        // The insert runs in its own transaction, so the write commits or is dropped as one unit.
        database.beginTransaction();
        try {
            // If binding or the insert throws, setTransactionSuccessful is skipped and the finally
            // block ends the transaction without it, so nothing is written.
            long _result = insertionAdapter.insertAndReturnId(video);
            // endTransaction commits only when this mark has been set, so it must come after the
            // insert and before the finally block.
            database.setTransactionSuccessful();
            // The primitive long is boxed into the declared Long. The value is fixed here, and the
            // commit happens in the finally block just after.
            return _result;
        } finally {
            // Runs on every path, whether the insert committed or threw, so the transaction is
            // never left open.
            database.endTransaction();
        }
    }

    /**
     * Reads the whole table with no paging and no transaction, so each call loads every row into
     * memory. An empty table gives an empty list, never null.
     */
    @Override
    public List<Video> queryAllVideos() {
        // Same statement as PanoramaHistoryDao.getVideos, so both return rows in the same order.
        // SQL gives no defined order among rows with equal time.
        final String _sql = "SELECT * FROM video ORDER BY time DESC";
        // The 0 means the statement has no parameters. acquire takes a statement from Room's
        // shared pool, which is why it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor must be closed even if mapping a row throws, which the try/finally below
        // ensures.
        final Cursor _cursor = database.query(_statement);
        try {
            // Columns are looked up by name once, before the loop, so each row needs only indexed
            // reads and the order of columns in SELECT * does not matter. getColumnIndexOrThrow
            // throws IllegalArgumentException for any missing name, so a schema mismatch fails
            // before any Video is built.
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
            // now is the last of the 65 lookups. A new column needs a lookup here as well as a
            // read inside the loop.
            final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
            // Sized to the row count so the list does not grow while rows are added.
            final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0 and
            // the loop stops after the last row. With no rows, the body never runs.
            while (_cursor.moveToNext()) {
                final Video _item;
                // A fresh Video per row, filled through setters in the same order as the insert's
                // column list. Each value passes through a local that has no other use.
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
                // Flags come back as ints, and any nonzero value is true: a stored 1 gives true
                // and a stored 0 gives false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHasMore);
                _item.setHas_more(_tmp != 0);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpMediaId;
                // getString returns null for SQL NULL, so a string that was null when inserted
                // comes back null here.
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect);
                _item.setIsCollect(_tmp_1 != 0);
                final String _tmpLikeCount;
                _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
                _item.setLikeCount(_tmpLikeCount);
                final long _tmpTime;
                // time and phoneId are read with getLong into long locals. Every other numeric
                // column is read with getInt.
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
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfGravity);
                _item.setGravity(_tmp_2 != 0);
                final String _tmpGravityZipUrl;
                _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
                _item.setGravityZipUrl(_tmpGravityZipUrl);
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfMulit);
                _item.setMulit(_tmp_3 != 0);
                final int _tmpImageNum;
                _tmpImageNum = _cursor.getInt(_cursorIndexOfImageNum);
                _item.setImageNum(_tmpImageNum);
                final String _tmpJsonImgList;
                _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
                _item.setJsonImgList(_tmpJsonImgList);
                final String _tmpJsonVideoList;
                _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
                _item.setJsonVideoList(_tmpJsonVideoList);
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfFlag);
                _item.setFlag(_tmp_4 != 0);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item.setCode(_tmpCode);
                final String _tmpMsg;
                _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
                _item.setMsg(_tmpMsg);
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfHasNew);
                _item.setHas_new(_tmp_5 != 0);
                final String _tmpNow;
                _tmpNow = _cursor.getString(_cursorIndexOfNow);
                _item.setNow(_tmpNow);
                // Rows are appended in cursor order, so the list keeps the query's descending time
                // order.
                _result.add(_item);
            }
            // The list is returned only after every row is mapped. The finally block still runs
            // before the caller receives it.
            return _result;
        } finally {
            // Doing this in finally closes the cursor on both a normal return and an exception
            // thrown by any read or setter.
            _cursor.close();
            // Gives the pooled statement back for reuse, after the cursor is done with it. The
            // statement must not be touched afterwards.
            _statement.release();
        }
    }

    /**
     * Returns how many rows were removed, which can be fewer than the list size. A video whose id
     * is absent adds 0, and so does a repeat of an id already deleted in this call. For example,
     * ids 4, 4 and 9 with both ids stored give 2. An empty list gives 0.
     */
    @Override
    public int deleteVideos(final List<Video> videoList) {
        // All deletes share one transaction, so either every matching row goes or, if any delete
        // throws, none do.
        database.beginTransaction();
        try {
            int _total = 0;
            // handleMultiple binds and runs the DELETE once per element and sums the changed-row
            // counts. Adding that sum to 0 leaves it unchanged.
            _total += deletionAdapter.handleMultiple(videoList);
            // Reached only when every delete has succeeded. Without this mark, endTransaction
            // discards all of them.
            database.setTransactionSuccessful();
            return _total;
        } finally {
            // Ends the transaction on every path, committing only when it was marked successful
            // above.
            database.endTransaction();
        }
    }
}
