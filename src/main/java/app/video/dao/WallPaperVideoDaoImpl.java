/*
 * Stores and loads Video objects in the SQLite table `video` through Room, writing 65 columns for
 * each object and mapping the same 65 columns back when reading. The constructor builds three
 * reusable statements: an insert-or-replace of the whole row, a delete by id, and a delete of
 * every row whose id is not -8888. Each write method puts its statement between beginTransaction
 * and endTransaction, and calls setTransactionSuccessful only after the statement returns, so an
 * exception rolls the write back. The three row readers share one shape: look up each column's
 * index by name, then copy every column into a new Video through its setter, turning 0/1 integers
 * back into booleans. update joins a lookup through getById with the insert-or-replace statement
 * inside one transaction.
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
 * This is the Room-backed implementation of WallPaperVideoDao for the video table. Writes bind every
 * column by position. Reads map columns by name into a fresh Video per row. Every write runs
 * inside its own transaction on the shared RoomDatabase.
 */
public final class WallPaperVideoDaoImpl implements WallPaperVideoDao {
  /**
   * Database that compiles every statement below and opens the transactions the write methods use;
   * the read methods query through it as well, so all access goes through this one handle.
   */
  private final RoomDatabase __db;

  /**
   * One insert-or-replace statement shared by insert, insertAll and update, so a change to its
   * column list or its bind order changes all three writes at once.
   */
  private final EntityInsertionAdapter<Video> __insertionAdapterOfVideo;

  /**
   * Deletes one row by id; no other field of the passed Video takes part in choosing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Video> __deletionAdapterOfVideo;

  /**
   * Parameterless delete that keeps only rows with id -8888; deleteAllExceptDefault acquires it
   * and must release it so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptDefault;

  /**
   * Only wires the three statements to the given database. Each statement supplies its SQL through
   * createQuery, so no row is touched until a DAO method runs.
   */
  public WallPaperVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL text in createQuery with bind, which fills that SQL's
    // placeholders from one Video.
    this.__insertionAdapterOfVideo = new EntityInsertionAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // The 65 column names and the 65 placeholders correspond by position: the n-th name
        // receives the value that bind writes at index n. OR REPLACE makes SQLite delete any
        // stored row that clashes on a unique or primary key before inserting, so a duplicate key
        // replaces the old row instead of raising an error. Adding a column means extending the
        // name list, the placeholder list and bind together, in the same place.
        return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // The first four int fields are widened to long for bindLong; widening loses nothing, and
        // the readers narrow them back with getInt.
        stmt.bindLong(1, value.getPage_count());
        stmt.bindLong(2, value.getRecord_count());
        stmt.bindLong(3, value.getPage_size());
        stmt.bindLong(4, value.getPage_index());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // readers turn it back with != 0.
        _tmp = value.has_more() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // id goes to placeholder 6 because `id` is the sixth name in the column list; delete and
        // getById later match rows on this stored value.
        stmt.bindLong(6, value.getId());
        // bindString does not accept null, so without this check a Video whose mediaId is unset
        // would make the insert throw instead of storing NULL.
        if (value.getMediaId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMediaId());
        }
        // Same null guard as mediaId, for placeholder 8.
        if (value.getVideoCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getVideoCode());
        }
        // relatedId is a primitive and so can never be null; it is bound directly with no guard.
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
        // collects is stored as a number, unlike likeCount and playCount further on, which are
        // Strings and are stored as text.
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
        // duration is bound as a plain integer; nothing here converts or checks its unit or range.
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
        // type is stored exactly as given; nothing here checks which values are allowed.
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
        // isCollect follows the same 1/0 encoding as has_more; for example, a collected video
        // stores 1 at placeholder 26.
        _tmp_1 = value.getIsCollect() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        // likeCount is a String field, so whatever text it holds is stored unchanged, and NULL is
        // stored when it is null.
        if (value.getLikeCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLikeCount());
        }
        // time is the sort key of both list readers. For example, rows with time 100 and 200 come
        // back as 200 then 100 from getAllNewestFirst, and as 100 then 200 from
        // getAllExceptDefault.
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
        // The four int fields from showType to diversionType fill placeholders 34 to 37 in a row,
        // with no null handling because they are primitives.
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
        // phoneId is bound as a long, and the readers fetch it with getLong, so its full range
        // survives the round trip.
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
        // categoryId and lastSetCount are ints, bound with no conversion.
        stmt.bindLong(45, value.getCategoryId());
        stmt.bindLong(46, value.getLastSetCount());
        if (value.getShareUrl() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getShareUrl());
        }
        // checkResult is stored as a number; the matching unqualifyReason text at 49 is stored
        // separately and may be NULL.
        stmt.bindLong(48, value.getCheckResult());
        if (value.getUnqualifyReason() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getUnqualifyReason());
        }
        // playCount is text like likeCount, so a null field becomes SQL NULL, not zero.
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
        final int _tmp_2;
        // gravity uses the 1/0 flag encoding; the related zip address at placeholder 56 is stored
        // on its own and may be NULL.
        _tmp_2 = value.isGravity() ? 1 : 0;
        stmt.bindLong(55, _tmp_2);
        if (value.getGravityZipUrl() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getGravityZipUrl());
        }
        final int _tmp_3;
        // mulit is stored as 1 or 0 under the column name `mulit`, spelled exactly as the readers
        // look it up.
        _tmp_3 = value.isMulit() ? 1 : 0;
        stmt.bindLong(57, _tmp_3);
        stmt.bindLong(58, value.getImageNum());
        // The two JSON columns are stored as the raw strings the Video holds; nothing in this
        // class parses or checks them.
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
        // flag is the fifth boolean column stored as 1/0.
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
        // has_new is the last boolean column; all six booleans use the same true-to-1 rule.
        _tmp_5 = value.has_new() ? 1 : 0;
        stmt.bindLong(64, _tmp_5);
        // now fills the 65th and last placeholder, so it must stay last in the column list for the
        // positions to line up.
        if (value.getNow() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getNow());
        }
      }
    };
    // Room's deletion-or-update adapter runs this DELETE once per Video passed to handle, binding
    // that Video's id each time.
    this.__deletionAdapterOfVideo = new EntityDeletionOrUpdateAdapter<Video>(__db) {
      @Override
      public String createQuery() {
        // Matching on id alone means a Video whose id is not stored deletes nothing and raises no
        // error.
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Only the first and only placeholder is bound, so every other field of the Video is
        // ignored by delete.
        stmt.bindLong(1, value.getId());
      }
    };
    // Shared statement with no parameters: it is compiled from createQuery and handed out by
    // acquire, and it must be returned with release after each use.
    this.__preparedStmtOfDeleteAllExceptDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps rows whose id is -8888 and removes every other row. For example, a table holding
        // ids 1, 2 and -8888 keeps only the -8888 row.
        final String _query = "DELETE FROM video WHERE id != -8888";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final Video video) {
    __db.beginTransaction();
    try {
      final Long _result = __insertionAdapterOfVideo.insertAndReturnId(video);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Video> getAllNewestFirst() {
    final String _sql = "SELECT * FROM video ORDER BY time DESC";
    // acquire takes a query object from Room's pool, sized for zero arguments; the finally block
    // gives it back with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is closed in the finally block, so an exception during mapping does not leave it
    // open.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once, before the loop, rather than once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so a table
      // missing any of these 65 columns fails here before any Video is built.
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
      final int _cursorIndexOfM3U8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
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
      final int _cursorIndexOfHas_new = _cursor.getColumnIndexOrThrow("has_new");
      final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
      // The initial capacity comes from the cursor's row count, so the list does not need to grow
      // while rows are added.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once; with no rows
      // the loop body never runs.
      while(_cursor.moveToNext()) {
        final Video _item;
        // A fresh Video per row keeps each list entry a separate object, so changing one leaves
        // the others unchanged.
        _item = new Video();
        _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmp;
        // Any nonzero stored value reads as true: 1 gives true, 0 gives false, and a stray 2 would
        // also give true.
        _tmp = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _item.setHas_more(_tmp);
        // id is read with getInt, the same int type that getById takes as its argument.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpMediaId;
        // For a NULL column getString returns null, so a string field that was null when written
        // comes back as null.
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
        _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3U8Url);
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
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _item.setIsCollect(_tmp_1);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpTime;
        // time is read with getLong, matching the bindLong used to write it, so large values are
        // not cut down to int.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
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
        final long _tmpPhoneId;
        // phoneId is also read as long, unlike most numeric columns here, which are read with
        // getInt.
        _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
        _item.setPhoneId(_tmpPhoneId);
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
        _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
        final String _tmpUnqualifyReason;
        _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
        _item.setUnqualifyReason(_tmpUnqualifyReason);
        final String _tmpPlayCount;
        _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
        _item.setPlayCount(_tmpPlayCount);
        _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
        _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
        final String _tmpLocalLikeCount;
        _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
        _item.setLocalLikeCount(_tmpLocalLikeCount);
        final String _tmpDayTime;
        _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGravity) != 0;
        _item.setGravity(_tmp_2);
        final String _tmpGravityZipUrl;
        _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
        _item.setGravityZipUrl(_tmpGravityZipUrl);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMulit) != 0;
        _item.setMulit(_tmp_3);
        _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
        final String _tmpJsonImgList;
        _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
        _item.setJsonImgList(_tmpJsonImgList);
        final String _tmpJsonVideoList;
        _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
        _item.setJsonVideoList(_tmpJsonVideoList);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag) != 0;
        _item.setFlag(_tmp_4);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHas_new) != 0;
        _item.setHas_new(_tmp_5);
        final String _tmpNow;
        _tmpNow = _cursor.getString(_cursorIndexOfNow);
        _item.setNow(_tmpNow);
        // Rows are appended in cursor order, so the list keeps the descending time order of the
        // query.
        _result.add(_item);
      }
      // The list is returned from inside try; the finally block still closes the cursor and
      // releases the query first.
      return _result;
    } finally {
      // The cursor is closed before the query is released, because release hands the query object
      // back to the pool for reuse by another call.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Video getById(final int id) {
    final String _sql = "SELECT * FROM video WHERE id=?";
    // The pooled query is sized for the one argument that the `id=?` placeholder needs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Query arguments are numbered from 1, so the single id goes to index 1; the int is widened to
    // long for binding.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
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
      final int _cursorIndexOfM3U8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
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
      final int _cursorIndexOfHas_new = _cursor.getColumnIndexOrThrow("has_new");
      final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
      final Video _result;
      // moveToFirst is false on an empty result, which leads to the null branch. If several rows
      // shared the id, only the first one the cursor yields would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new Video();
        _result.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _result.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _result.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _result.setHas_more(_tmp);
        // id is restored first among the identifying fields, so the returned object matches the
        // argument it was looked up by.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpMediaId;
        _tmpMediaId = _cursor.getString(_cursorIndexOfMediaId);
        _result.setMediaId(_tmpMediaId);
        final String _tmpVideoCode;
        _tmpVideoCode = _cursor.getString(_cursorIndexOfVideoCode);
        _result.setVideoCode(_tmpVideoCode);
        _result.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
        final String _tmpAudioUrl;
        _tmpAudioUrl = _cursor.getString(_cursorIndexOfAudioUrl);
        _result.setAudioUrl(_tmpAudioUrl);
        final String _tmpAacUrl;
        _tmpAacUrl = _cursor.getString(_cursorIndexOfAacUrl);
        _result.setAacUrl(_tmpAacUrl);
        _result.setCollects(_cursor.getInt(_cursorIndexOfCollects));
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
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        final String _tmpM3u8Url;
        _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3U8Url);
        _result.setM3u8Url(_tmpM3u8Url);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpTimeName;
        _tmpTimeName = _cursor.getString(_cursorIndexOfTimeName);
        _result.setTimeName(_tmpTimeName);
        _result.setType(_cursor.getInt(_cursorIndexOfType));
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
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _result.setIsCollect(_tmp_1);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        // time is again read as long, keeping it identical to what insert wrote.
        _result.setTime(_tmpTime);
        _result.setSource(_cursor.getInt(_cursorIndexOfSource));
        _result.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpMusic;
        _tmpMusic = _cursor.getString(_cursorIndexOfMusic);
        _result.setMusic(_tmpMusic);
        final String _tmpTopic;
        _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
        _result.setTopic(_tmpTopic);
        _result.setShowType(_cursor.getInt(_cursorIndexOfShowType));
        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _result.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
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
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
        final String _tmpShareUrl;
        _tmpShareUrl = _cursor.getString(_cursorIndexOfShareUrl);
        _result.setShareUrl(_tmpShareUrl);
        _result.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
        final String _tmpUnqualifyReason;
        _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
        _result.setUnqualifyReason(_tmpUnqualifyReason);
        final String _tmpPlayCount;
        _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
        _result.setPlayCount(_tmpPlayCount);
        _result.setPermission(_cursor.getInt(_cursorIndexOfPermission));
        _result.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
        final String _tmpLocalLikeCount;
        _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
        _result.setLocalLikeCount(_tmpLocalLikeCount);
        final String _tmpDayTime;
        _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
        _result.setDayTime(_tmpDayTime);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGravity) != 0;
        _result.setGravity(_tmp_2);
        final String _tmpGravityZipUrl;
        _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
        _result.setGravityZipUrl(_tmpGravityZipUrl);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMulit) != 0;
        _result.setMulit(_tmp_3);
        _result.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
        final String _tmpJsonImgList;
        _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
        _result.setJsonImgList(_tmpJsonImgList);
        final String _tmpJsonVideoList;
        _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
        _result.setJsonVideoList(_tmpJsonVideoList);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag) != 0;
        _result.setFlag(_tmp_4);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _result.setMsg(_tmpMsg);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHas_new) != 0;
        _result.setHas_new(_tmp_5);
        final String _tmpNow;
        _tmpNow = _cursor.getString(_cursorIndexOfNow);
        _result.setNow(_tmpNow);
      } else {
        // null is how callers, update among them, learn that no stored row has this id.
        _result = null;
      }
      // Returning from inside try still runs the finally block, which closes the cursor and
      // releases the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> getAllExceptDefault() {
    // Rows with equal time come back in whatever order SQLite yields them, because the ORDER BY
    // has no second key.
    final String _sql = "SELECT * FROM video WHERE id != -8888 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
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
      final int _cursorIndexOfM3U8Url = _cursor.getColumnIndexOrThrow("m3u8Url");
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
      final int _cursorIndexOfHas_new = _cursor.getColumnIndexOrThrow("has_new");
      final int _cursorIndexOfNow = _cursor.getColumnIndexOrThrow("now");
      // An empty result, including a table that holds only the -8888 row, gives an empty list.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Video _item;
        _item = new Video();
        _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _item.setHas_more(_tmp);
        // Every mapped row here has an id other than -8888, because the WHERE clause filtered that
        // row out.
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpMediaId;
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
        _tmpM3u8Url = _cursor.getString(_cursorIndexOfM3U8Url);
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
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _item.setIsCollect(_tmp_1);
        final String _tmpLikeCount;
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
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
        final long _tmpPhoneId;
        _tmpPhoneId = _cursor.getLong(_cursorIndexOfPhoneId);
        _item.setPhoneId(_tmpPhoneId);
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
        _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
        final String _tmpUnqualifyReason;
        _tmpUnqualifyReason = _cursor.getString(_cursorIndexOfUnqualifyReason);
        _item.setUnqualifyReason(_tmpUnqualifyReason);
        final String _tmpPlayCount;
        _tmpPlayCount = _cursor.getString(_cursorIndexOfPlayCount);
        _item.setPlayCount(_tmpPlayCount);
        _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
        _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
        final String _tmpLocalLikeCount;
        _tmpLocalLikeCount = _cursor.getString(_cursorIndexOfLocalLikeCount);
        _item.setLocalLikeCount(_tmpLocalLikeCount);
        final String _tmpDayTime;
        _tmpDayTime = _cursor.getString(_cursorIndexOfDayTime);
        _item.setDayTime(_tmpDayTime);
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGravity) != 0;
        _item.setGravity(_tmp_2);
        final String _tmpGravityZipUrl;
        _tmpGravityZipUrl = _cursor.getString(_cursorIndexOfGravityZipUrl);
        _item.setGravityZipUrl(_tmpGravityZipUrl);
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMulit) != 0;
        _item.setMulit(_tmp_3);
        _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
        final String _tmpJsonImgList;
        _tmpJsonImgList = _cursor.getString(_cursorIndexOfJsonImgList);
        _item.setJsonImgList(_tmpJsonImgList);
        final String _tmpJsonVideoList;
        _tmpJsonVideoList = _cursor.getString(_cursorIndexOfJsonVideoList);
        _item.setJsonVideoList(_tmpJsonVideoList);
        final boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag) != 0;
        _item.setFlag(_tmp_4);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpMsg;
        _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        _item.setMsg(_tmpMsg);
        final boolean _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfHas_new) != 0;
        _item.setHas_new(_tmp_5);
        final String _tmpNow;
        _tmpNow = _cursor.getString(_cursorIndexOfNow);
        _item.setNow(_tmpNow);
        // Appending in cursor order keeps oldest first, the reverse of getAllNewestFirst.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final Video video) {
    __db.beginTransaction();
    try {
      // handle binds video.getId() and runs the DELETE; a Video with an id that is not stored
      // simply deletes zero rows.
      __deletionAdapterOfVideo.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * This rewrites the row with the video's id, inside a transaction. A video with no stored row
   * writes nothing.
   */
  @Override
  public void update(final Video video) {
    __db.beginTransaction();
    try {
      // The lookup runs after beginTransaction, so the existence check and the write belong to the
      // same transaction. For example, with id 5 stored, a Video with id 5 is written; a Video
      // with id 6 makes getById return null and nothing is written.
      if (getById(video.getId()) != null) {
        // The write reuses the insert-or-replace statement rather than an UPDATE, so every one of
        // the 65 columns is rewritten from the object, and null fields overwrite stored values
        // with NULL.
        __insertionAdapterOfVideo.insert(video);
      }
      // setTransactionSuccessful is reached even when nothing was written, so a missing row ends
      // in a commit rather than an error.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Video> videos) {
    __db.beginTransaction();
    try {
      // Each element is bound and run through the same insert-or-replace statement in list order.
      // Two elements that clash on a key therefore leave the later one stored.
      __insertionAdapterOfVideo.insert(videos);
      // An empty list runs no insert and still commits the empty transaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Integer count2() {
    // count(1) counts rows without reading any column, so an empty table yields one row with the
    // value 0.
    final String _sql = "SELECT count(1) FROM video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      // The count arrives as the only column of the first row, so only that row is read.
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        // The isNull check keeps a NULL column from being reported as 0; in that case the method
        // returns null.
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          // getInt reads the count as an int, which is then boxed to match the Integer return
          // type.
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        // A result with no rows also gives null rather than 0.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllExceptDefault() {
    // acquire is called before beginTransaction, and the matching release sits in the finally
    // block, so the statement is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExceptDefault.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows it removed; the count is dropped here because
      // the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction, so the statement stays held until the transaction has
      // finished. Without release it would stay marked as in use, and later calls could not reuse
      // it.
      __preparedStmtOfDeleteAllExceptDefault.release(_stmt);
    }
  }
}
