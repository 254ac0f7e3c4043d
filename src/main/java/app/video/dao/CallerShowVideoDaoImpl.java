/*
 * Stores Video records in a Room-backed SQLite table named video. It can insert or replace one
 * record, read all records newest-first or one by id, and delete records by id. The constructor
 * builds two statement adapters over the shared database: one binds a Video's 65 values into
 * numbered placeholders, and the other binds only the id for deletion. Writes run inside a begin,
 * mark-successful, end transaction, so a thrown exception rolls them back. Reads take a pooled
 * query and copy each cursor column into a new Video through its setters. The column order in the
 * insert text, the bind indices and the column names read back must all agree.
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
 * Implements CallerShowVideoDao with fixed SQL text over one RoomDatabase. All methods use the
 * same database instance, and the two adapters are built once in the constructor and reused on
 * every call.
 */
public final class CallerShowVideoDaoImpl implements CallerShowVideoDao {
  /**
   * Shared by all methods: it supplies transactions for the writes and runs the cursor queries for
   * the reads.
   */
  private final RoomDatabase database;

  /**
   * Turns a Video into one INSERT OR REPLACE statement; its createQuery and bind together define
   * which field lands in which column.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Deletes by id only; every other field of the Video passed in is ignored when matching rows.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapter;

  /**
   * Both adapters are built against the given database before any method can run, so the instance
   * is usable as soon as the constructor returns.
   */
  public CallerShowVideoDaoImpl(RoomDatabase database) {
    this.database = database;

    // Room prepares the statement from createQuery once and calls bind with each Video before
    // executing it.
    this.insertionAdapter = new EntityInsertionAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing one on a uniqueness constraint
        // replaces it instead of failing, so saving the same record twice overwrites it. There are
        // 65 columns and 65 placeholders, and placeholder n takes the nth column, so adding or
        // moving a column needs the same change in bind and in both readers.
        return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getPage_count());
        stmt.bindLong(2, value.getRecord_count());
        stmt.bindLong(3, value.getPage_size());
        stmt.bindLong(4, value.getPage_index());
        final int _tmp_1;
        // SQLite has no boolean type, so has_more is stored as 1 for true and 0 for false; both
        // readers turn any nonzero value back into true.
        _tmp_1 = value.has_more() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        // Placeholder 6 is the id column, the same value the deletion adapter matches rows on.
        stmt.bindLong(6, value.getId());
        // This null check repeats for each string column: a null field writes NULL into
        // placeholder 7, otherwise the text is bound unchanged.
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
        // Numeric columns such as relatedId have no null branch; the getter's value is bound
        // directly with bindLong.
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
        final int _tmp;
        // isCollect uses the same 1 or 0 encoding as has_more.
        _tmp = value.getIsCollect() ? 1 : 0;
        stmt.bindLong(26, _tmp);
        // likeCount is stored as text rather than as a number, so it takes the null-checked string
        // path.
        if (value.getLikeCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLikeCount());
        }
        // time is the column queryAllVideos sorts on, with the largest value first.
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
        // phoneId, like time, is read back with getLong rather than getInt.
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
        // playCount, like likeCount and localLikeCount, is a text column.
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

        // gravity is encoded as 1 or 0 like the other boolean columns.
        _tmp_2 = value.isGravity() ? 1 : 0;
        stmt.bindLong(55, _tmp_2);

        if (value.getGravityZipUrl() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getGravityZipUrl());
        }
        final int _tmp_3;
        // mulit is encoded as 1 or 0 like the other boolean columns.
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
        // _tmp_4 is not final because it is reused below for has_new; the flag value is bound to
        // placeholder 61 before it is overwritten.
        int _tmp_4;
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
        // Reassigning _tmp_4 here works only because bindLong(61, ...) has already run; moving
        // this line above that call would store has_new in the flag column as well.
        _tmp_4 = value.has_new() ? 1 : 0;
        stmt.bindLong(64, _tmp_4);
        // now is the last column, placeholder 65, which closes the run of bindings to match the 65
        // placeholders in the insert text.
        if (value.getNow() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getNow());
        }
      }
    };
    // Room runs this statement once per Video in handle and handleMultiple, returning the number
    // of rows affected.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // Matches by id alone; a Video whose id is in no row deletes nothing and counts as 0.
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // The single placeholder takes the id from getId, bound as a long.
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Long insertVideo(Video video) {
    // Opening the transaction before the insert lets endTransaction roll it back if
    // insertAndReturnId throws.
    database.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(video);
      // Marking success before returning is what makes endTransaction commit; without this call
      // the insert would be rolled back.
      database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on every exit path, so the transaction is always closed, and it is committed only
      // when marked successful.
      database.endTransaction();
    }
  }

  @Override
  public List<Video> queryAllVideos() {
    final String _sql = "SELECT * FROM video ORDER BY time DESC";
    // Zero arguments because the SQL has no placeholders. The query object comes from a shared
    // pool and must be released after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is opened before the try, so the cleanup in finally runs only once the query
    // itself has succeeded.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up once before the loop instead of per row.
      // getColumnIndexOrThrow throws if a name is absent from the result, so a table lacking any
      // of these 65 columns fails here before any Video is built.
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
      final int _cursorIndexOfCoverWebp= _cursor.getColumnIndexOrThrow("coverWebp");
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

      // Sized to the row count up front; with no rows the loop body never runs and the empty list
      // is returned.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      // The cursor starts before the first row, so each moveToNext advances one row until it
      // returns false past the last.
      while(_cursor.moveToNext()) {
        final Video _item;
        // A fresh Video per row, filled only through setters in the same column order as the
        // insert.
        _item = new Video();
        _item.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _item.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _item.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _item.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmp;
        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _item.setHas_more(_tmp);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setMediaId(_cursor.getString(_cursorIndexOfMediaId));
        _item.setVideoCode(_cursor.getString(_cursorIndexOfVideoCode));
        _item.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
        _item.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
        _item.setAacUrl(_cursor.getString(_cursorIndexOfAacUrl));
        _item.setCollects(_cursor.getInt(_cursorIndexOfCollects));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setCoverGif(_cursor.getString(_cursorIndexOfCoverGif));
        _item.setCoverWebp(_cursor.getString(_cursorIndexOfCoverWebp));
        _item.setCreator(_cursor.getString(_cursorIndexOfCreator));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setM3u8Url(_cursor.getString(_cursorIndexOfM3u8Url));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setTimeName(_cursor.getString(_cursorIndexOfTimeName));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _item.setMinVideoUrl(_cursor.getString(_cursorIndexOfMinVideoUrl));
        _item.setVideoOverlayUrl(_cursor.getString(_cursorIndexOfVideoOverlayUrl));
        _item.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _item.setIsCollect(_tmp_1);
        _item.setLikeCount(_cursor.getString(_cursorIndexOfLikeCount));
        // time is read with getLong, matching the bindLong used when it was written.
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setSource(_cursor.getInt(_cursorIndexOfSource));
        _item.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        _item.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _item.setMusic(_cursor.getString(_cursorIndexOfMusic));
        _item.setTopic(_cursor.getString(_cursorIndexOfTopic));
        _item.setShowType(_cursor.getInt(_cursorIndexOfShowType));

        _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _item.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
        _item.setLinkUrl(_cursor.getString(_cursorIndexOfLinkUrl));
        _item.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _item.setDirPath(_cursor.getString(_cursorIndexOfDirPath));
        _item.setDirName(_cursor.getString(_cursorIndexOfDirName));
        _item.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
        _item.setContactName(_cursor.getString(_cursorIndexOfContactName));
        _item.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
        _item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
        _item.setShareUrl(_cursor.getString(_cursorIndexOfShareUrl));
        _item.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
        _item.setUnqualifyReason(_cursor.getString(_cursorIndexOfUnqualifyReason));
        _item.setPlayCount(_cursor.getString(_cursorIndexOfPlayCount));
        _item.setPermission(_cursor.getInt(_cursorIndexOfPermission));
        _item.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
        _item.setLocalLikeCount(_cursor.getString(_cursorIndexOfLocalLikeCount));
        _item.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGravity) != 0;
        _item.setGravity(_tmp_2);
        _item.setGravityZipUrl(_cursor.getString(_cursorIndexOfGravityZipUrl));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMulit) != 0;
        _item.setMulit(_tmp_3);
        _item.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
        _item.setJsonImgList(_cursor.getString(_cursorIndexOfJsonImgList));
        _item.setJsonVideoList(_cursor.getString(_cursorIndexOfJsonVideoList));
        // _tmp_4 is reused for flag and then has_new; setFlag has already received its value
        // before the reassignment below.
        boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag) != 0;
        _item.setFlag(_tmp_4);
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setMsg(_cursor.getString(_cursorIndexOfMsg));
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasNew) != 0;
        _item.setHas_new(_tmp_4);
        _item.setNow(_cursor.getString(_cursorIndexOfNow));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and then the pooled query released on every exit, including when a
      // column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Video queryVideoById(final int id) {
    final String _sql = "SELECT * FROM video WHERE id=?";
    // One argument slot, for the id placeholder in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder indices start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = database.query(_statement);
    try {
      // Same column lookups as in queryAllVideos; a missing column throws here before the row is
      // read.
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
      final int _cursorIndexOfCoverWebp= _cursor.getColumnIndexOrThrow("coverWebp");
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
      // moveToFirst returns false on an empty result, which leads to the null branch. If several
      // rows matched, only the first would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new Video();
        _result.setPage_count(_cursor.getInt(_cursorIndexOfPageCount));
        _result.setRecord_count(_cursor.getInt(_cursorIndexOfRecordCount));
        _result.setPage_size(_cursor.getInt(_cursorIndexOfPageSize));
        _result.setPage_index(_cursor.getInt(_cursorIndexOfPageIndex));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMore) != 0;
        _result.setHas_more(_tmp);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setMediaId(_cursor.getString(_cursorIndexOfMediaId));
        _result.setVideoCode(_cursor.getString(_cursorIndexOfVideoCode));
        _result.setRelatedId(_cursor.getInt(_cursorIndexOfRelatedId));
        _result.setAudioUrl(_cursor.getString(_cursorIndexOfAudioUrl));
        _result.setAacUrl(_cursor.getString(_cursorIndexOfAacUrl));
        _result.setCollects(_cursor.getInt(_cursorIndexOfCollects));
        _result.setCover(_cursor.getString(_cursorIndexOfCover));
        _result.setCoverGif(_cursor.getString(_cursorIndexOfCoverGif));
        _result.setCoverWebp(_cursor.getString(_cursorIndexOfCoverWebp));
        _result.setCreator(_cursor.getString(_cursorIndexOfCreator));
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setM3u8Url(_cursor.getString(_cursorIndexOfM3u8Url));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setTimeName(_cursor.getString(_cursorIndexOfTimeName));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setVideoUrl(_cursor.getString(_cursorIndexOfVideoUrl));
        _result.setMinVideoUrl(_cursor.getString(_cursorIndexOfMinVideoUrl));
        _result.setVideoOverlayUrl(_cursor.getString(_cursorIndexOfVideoOverlayUrl));
        _result.setDownloadUrl(_cursor.getString(_cursorIndexOfDownloadUrl));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCollect) != 0;
        _result.setIsCollect(_tmp_1);
        _result.setLikeCount(_cursor.getString(_cursorIndexOfLikeCount));
        _result.setTime(_cursor.getLong(_cursorIndexOfTime));
        _result.setSource(_cursor.getInt(_cursorIndexOfSource));
        _result.setVideoType(_cursor.getInt(_cursorIndexOfVideoType));
        _result.setCategory(_cursor.getString(_cursorIndexOfCategory));
        _result.setMusic(_cursor.getString(_cursorIndexOfMusic));
        _result.setTopic(_cursor.getString(_cursorIndexOfTopic));
        _result.setShowType(_cursor.getInt(_cursorIndexOfShowType));

        _result.setWidth(_cursor.getInt(_cursorIndexOfWidth));
        _result.setHeight(_cursor.getInt(_cursorIndexOfHeight));
        _result.setDiversionType(_cursor.getInt(_cursorIndexOfDiversionType));
        _result.setLinkUrl(_cursor.getString(_cursorIndexOfLinkUrl));
        _result.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _result.setDirPath(_cursor.getString(_cursorIndexOfDirPath));
        _result.setDirName(_cursor.getString(_cursorIndexOfDirName));
        _result.setPhoneId(_cursor.getLong(_cursorIndexOfPhoneId));
        _result.setContactName(_cursor.getString(_cursorIndexOfContactName));
        _result.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
        _result.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setLastSetCount(_cursor.getInt(_cursorIndexOfLastSetCount));
        _result.setShareUrl(_cursor.getString(_cursorIndexOfShareUrl));
        _result.setCheckResult(_cursor.getInt(_cursorIndexOfCheckResult));
        _result.setUnqualifyReason(_cursor.getString(_cursorIndexOfUnqualifyReason));
        _result.setPlayCount(_cursor.getString(_cursorIndexOfPlayCount));
        _result.setPermission(_cursor.getInt(_cursorIndexOfPermission));
        _result.setProductionType(_cursor.getInt(_cursorIndexOfProductionType));
        _result.setLocalLikeCount(_cursor.getString(_cursorIndexOfLocalLikeCount));
        _result.setDayTime(_cursor.getString(_cursorIndexOfDayTime));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfGravity) != 0;
        _result.setGravity(_tmp_2);
        _result.setGravityZipUrl(_cursor.getString(_cursorIndexOfGravityZipUrl));
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMulit) != 0;
        _result.setMulit(_tmp_3);
        _result.setImageNum(_cursor.getInt(_cursorIndexOfImageNum));
        _result.setJsonImgList(_cursor.getString(_cursorIndexOfJsonImgList));
        _result.setJsonVideoList(_cursor.getString(_cursorIndexOfJsonVideoList));
        boolean _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFlag) != 0;
        _result.setFlag(_tmp_4);
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setMsg(_cursor.getString(_cursorIndexOfMsg));
        _tmp_4 = _cursor.getInt(_cursorIndexOfHasNew) != 0;
        _result.setHas_new(_tmp_4);
        _result.setNow(_cursor.getString(_cursorIndexOfNow));
      } else {
        // With no row for this id, callers get null rather than an empty Video, so they must check
        // before use.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are cleaned up whether a Video, null or an exception comes
      // out.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteVideos(List<Video> videos) {
    int _total = 0;
    // All deletions share one transaction: if any statement throws, none of them are committed.
    database.beginTransaction();
    try {
      // handleMultiple runs the id delete once per element and sums the counts; a Video listed
      // twice adds 1 the first time and 0 the second.
      _total += deletionAdapter.handleMultiple(videos);
      // Success is marked only after every element has been handled, so a partial run is never
      // committed.
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteVideo(Video video) {
    database.beginTransaction();
    try {
      deletionAdapter.handle(video);
      // Without this mark, endTransaction would roll the deletion back.
      database.setTransactionSuccessful();
    } finally {
      // Closes the transaction on every path, committing only when marked successful above.
      database.endTransaction();
    }
  }
}
