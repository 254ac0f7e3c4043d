/*
 * Stores, reads and deletes Video records in the SQLite table `video` through Room's RoomDatabase.
 * The constructor builds two reusable statement adapters: one writes all 65 columns with INSERT OR
 * REPLACE, and the other deletes by `id`. The insert method and both delete overloads wrap those
 * adapters in a transaction that commits only when the adapter call returns without throwing.
 * getVideos and queryList run a parameterised SELECT filtered on checkResult and ordered by
 * descending time, and rebuild each row into a fresh Video through its setters. The column order
 * in the insert SQL, the bind positions and the column names looked up in both queries must stay
 * in agreement with each other and with the table.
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
 * Room DAO implementation over a single RoomDatabase. Besides the database and the two adapters it
 * keeps no state between calls, so each method's result depends only on its arguments and the
 * current table contents.
 */
public final class PhotoVideoDaoImpl implements PhotoVideoDao {
  /**
   * Source of every transaction and cursor in this class; both adapters are built against this
   * same instance, so their writes join the transactions opened on it.
   */
  private final RoomDatabase database;

  /**
   * Writes one whole Video row. Its SQL text and bind order are fixed once in the constructor and
   * reused by insert on each call.
   */
  private final EntityInsertionAdapter<Video> insertionAdapter;

  /**
   * Used here only for deletion: its statement removes the row whose id equals the bound entity's
   * getId(), and both delete overloads go through it.
   */
  private final EntityDeletionOrUpdateAdapter<Video> deletionAdapter;

  /**
   * Only builds the two adapters; nothing touches the database until insert or one of the delete
   * methods runs them, so constructing this object has no effect on the table.
   */
  public PhotoVideoDaoImpl(RoomDatabase database) {
    this.database = database;
    // Anonymous adapter that pairs the INSERT text with a bind method mapping each Video getter to
    // a fixed placeholder position.
    this.insertionAdapter = new EntityInsertionAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a uniqueness constraint
        // replaces the old row instead of failing, so saving a Video whose key is already stored
        // overwrites the stored one. The 65 columns listed here are bound in exactly this order by
        // bind below; adding, removing or reordering a column means changing this list, the
        // placeholder count and every bind position after the change.
        return "INSERT OR REPLACE INTO `video`(`page_count`,`record_count`,`page_size`,`page_index`,`has_more`,`id`,`mediaId`,`videoCode`,`relatedId`,`audioUrl`,`aacUrl`,`collects`,`cover`,`coverGif`,`coverWebp`,`creator`,`duration`,`m3u8Url`,`name`,`timeName`,`type`,`videoUrl`,`minVideoUrl`,`videoOverlayUrl`,`downloadUrl`,`isCollect`,`likeCount`,`time`,`source`,`videoType`,`category`,`music`,`topic`,`showType`,`width`,`height`,`diversionType`,`linkUrl`,`packageName`,`dirPath`,`dirName`,`phoneId`,`contactName`,`localUrl`,`categoryId`,`lastSetCount`,`shareUrl`,`checkResult`,`unqualifyReason`,`playCount`,`permission`,`productionType`,`localLikeCount`,`dayTime`,`gravity`,`gravityZipUrl`,`mulit`,`imageNum`,`jsonImgList`,`jsonVideoList`,`flag`,`code`,`msg`,`has_new`,`now`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 65 in column-list order. Primitive getters go straight to
      // bindLong, with ints widened to long. Each String getter is checked first because Android's
      // bindString rejects a null value, so a null field is stored as SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        // Positions 1 to 4 take the four paging counters, in the same order as the first four
        // names in the column list.
        stmt.bindLong(1, value.getPage_count());
        stmt.bindLong(2, value.getRecord_count());
        stmt.bindLong(3, value.getPage_size());
        stmt.bindLong(4, value.getPage_index());
        // SQLite has no boolean type, so each boolean is stored as 1 for true and 0 for false. The
        // query methods read it back with a nonzero test, so true and false round-trip unchanged.
        final int _tmp;
        _tmp = value.has_more() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The id column. The deletion statement matches on this same value, so the id stored here
        // is what a later delete must carry to remove the row.
        stmt.bindLong(6, value.getId());
        // This null check repeats for every String column. For example, a Video with mediaId null
        // stores NULL at position 7, and getString later returns null for it, so a null field
        // comes back as null rather than as an empty string.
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
        // relatedId is a number sitting between two text columns, so it takes bindLong with no
        // null branch.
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
        // collects is numeric at position 12, unlike likeCount at position 27, which is text.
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
        // duration is bound as an integer at position 17 and read back with getInt by both
        // queries.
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
        // type at position 21 is numeric; its neighbours on both sides are nullable text columns.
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
        // isCollect at position 26 uses the same 1/0 encoding as has_more at position 5.
        final int _tmp_1;
        _tmp_1 = value.getIsCollect() ? 1 : 0;
        stmt.bindLong(26, _tmp_1);
        // likeCount is a String in Video, so it is stored as text and may be NULL, unlike the
        // numeric collects at position 12.
        if (value.getLikeCount() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLikeCount());
        }
        // time is the column both query methods sort on in descending order, so the value written
        // here decides where the row appears in their results.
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
        // Positions 34 to 37 are four plain integer columns in a row, with no null handling
        // needed.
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
        // phoneId is read back with getLong in the queries, so its full long value survives a
        // round trip.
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
        // categoryId and lastSetCount at positions 45 and 46 are integers; the text column
        // category at position 31 is a separate field.
        stmt.bindLong(45, value.getCategoryId());
        stmt.bindLong(46, value.getLastSetCount());
        if (value.getShareUrl() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getShareUrl());
        }
        // checkResult at position 48 is the column that getVideos and queryList filter on, so the
        // value stored here decides which of the two queries can return this row for a given
        // argument.
        stmt.bindLong(48, value.getCheckResult());
        if (value.getUnqualifyReason() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getUnqualifyReason());
        }
        // playCount, like likeCount and localLikeCount, is a String field stored as text, not as a
        // number.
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
        // gravity at position 55 uses the 1/0 encoding, as do mulit at 57, flag at 61 and has_new
        // at 64. A change to how booleans are stored has to be made at each of these and at the
        // matching reads in both queries.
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
        // jsonImgList and jsonVideoList are stored as whatever String Video holds; nothing here
        // parses or checks their content.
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
        // code and msg are nullable text columns at positions 62 and 63.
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
        // now is the last column, at position 65. A new column appended after it would need bind
        // position 66 and one more placeholder in the SQL above.
        if (value.getNow() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getNow());
        }
      }
    };
    // Second adapter. Room calls its bind once for each entity it receives, so the list overload
    // of delete removes rows one id at a time within the caller's transaction.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Video>(database) {
      @Override
      public String createQuery() {
        // Only id is consulted. Every other field of the Video passed in is ignored, so a Video
        // that carries just the right id deletes the whole stored row.
        return "DELETE FROM `video` WHERE `id` = ?";
      }

      // Binds the single placeholder. A Video whose id matches no row deletes nothing and adds 0
      // affected rows.
      @Override
      public void bind(SupportSQLiteStatement stmt, Video value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  /**
   * Writes one Video and returns the SQLite row id that Room reports for the insert, boxed into a
   * Long. The transaction begins before the write and is marked successful only after
   * insertAndReturnId returns, so if binding or the write throws, endTransaction in the finally
   * block rolls the change back and the exception reaches the caller.
   */
  @Override
  public Long insert(final Video user) {
    database.beginTransaction();
    try {
      // Runs the shared INSERT OR REPLACE statement. When an existing row is replaced, the id
      // returned is that of the newly written row.
      long _result = insertionAdapter.insertAndReturnId(user);
      database.setTransactionSuccessful();
      // The value is computed before the finally block runs. endTransaction then commits, because
      // the success flag was set on the line above.
      return _result;
    } finally {
      // Runs on both the normal and the exceptional path. Without it the transaction would stay
      // open on this database.
      database.endTransaction();
    }
  }

  /**
   * Returns every Video whose checkResult is strictly greater than the argument, with the largest
   * time first. For example, with stored rows whose checkResult is 0, 1 and 2, getVideos(0)
   * returns only the rows with 1 and 2, while getVideos(-1) returns all three. When nothing
   * matches, the result is an empty list, not null.
   */
  @Override
  public List<Video> getVideos(int checkResult) {
    // The argument is bound as a parameter rather than joined into the SQL, so the text stays
    // constant. Rows with equal time come back in no order the SQL defines.
    final String _sql = "SELECT * FROM video WHERE checkResult>? ORDER BY time DESC";
    // Acquires a query object with room for one argument from Room's pool. It must be released
    // after use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkResult);
    // Runs without an explicit transaction. The cursor must be closed, which the finally block
    // ensures even if mapping a row throws.
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are resolved once by name before the loop and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
      // names, so renaming a column in the table without changing the name here makes this method
      // fail on every call.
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
      // The list is sized from getCount() so it does not grow while it fills. A count of zero
      // gives an empty list, and the loop body never runs.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      // The cursor starts before the first row, so each iteration maps exactly one row, in the
      // order set by ORDER BY.
      while (_cursor.moveToNext()) {
        final Video _item;
        // The first five columns are read into locals before the Video is created and then copied
        // in through setters. Each read depends only on the cursor position, so reading them after
        // the constructor would give the same object.
        final int _tmpPage_count;
        _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
        final int _tmpRecord_count;
        _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
        final int _tmpPage_size;
        _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
        final int _tmpPage_index;
        _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
        final boolean _tmpHas_more;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMore);
        // Any nonzero integer counts as true, so a stored 2 would also read as true.
        _tmpHas_more = _tmp != 0;
        // A new Video is built for each row with its no-argument constructor, and every field is
        // then assigned through its setter, so no object is shared between two rows.
        _item = new Video();
        _item.setPage_count(_tmpPage_count);
        _item.setRecord_count(_tmpRecord_count);
        _item.setPage_size(_tmpPage_size);
        _item.setPage_index(_tmpPage_index);
        _item.setHas_more(_tmpHas_more);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMediaId;
        // getString returns null for a NULL column, which matches the bindNull branch taken when
        // the field was null at insert.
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
        // isCollect is decoded with the same nonzero test as has_more.
        _tmpIsCollect = _tmp_1 != 0;
        _item.setIsCollect(_tmpIsCollect);
        final String _tmpLikeCount;
        // likeCount comes back as the stored text, with no numeric parsing.
        _tmpLikeCount = _cursor.getString(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final long _tmpTime;
        // time is read with getLong, so a value larger than the int range keeps its full
        // precision. This is the same value the SQL sorted on.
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
        // phoneId is read with getLong to match the long it was bound from.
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
        // For every row returned by this method, checkResult is greater than the argument that
        // selected it.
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
        // gravity, mulit, flag and has_new below are all decoded with the same nonzero test.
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
        // Rows are appended in cursor order, so the list keeps the descending time order from the
        // SQL.
        _result.add(_item);
      }
      // The list holds values already copied out of the cursor, so closing the cursor in the
      // finally block does not affect what the caller receives.
      return _result;
    } finally {
      // The cursor is closed before the query object is released. Both steps run even when the
      // method exits through an exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getVideos but with an equality filter: only rows whose checkResult equals
   * the argument are returned, with the largest time first. With stored checkResult values 0, 1
   * and 2, queryList(1) returns only the rows with 1, whereas getVideos(1) would return only the
   * rows with 2.
   */
  @Override
  public List<Video> queryList(int checkResult) {
    // Only the comparison operator differs from the getVideos SQL. Each method maps every column
    // itself, so a column change must be made in both methods.
    final String _sql = "SELECT * FROM video WHERE checkResult=? ORDER BY time DESC";
    // Pooled query object with one argument slot; it is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkResult);
    // No transaction is opened for this read. The cursor is closed in the finally block on every
    // path.
    final Cursor _cursor = database.query(_statement);
    try {
      // Looking up indexes by name keeps the mapping independent of the physical column order in
      // the table. A missing name throws before any row is read.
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
      // Capacity comes from the row count. When no row has this checkResult, the list is empty and
      // is returned as such.
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        final int _tmpPage_count;
        _tmpPage_count = _cursor.getInt(_cursorIndexOfPageCount);
        final int _tmpRecord_count;
        _tmpRecord_count = _cursor.getInt(_cursorIndexOfRecordCount);
        final int _tmpPage_size;
        _tmpPage_size = _cursor.getInt(_cursorIndexOfPageSize);
        final int _tmpPage_index;
        _tmpPage_index = _cursor.getInt(_cursorIndexOfPageIndex);
        final boolean _tmpHas_more;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasMore);
        // Nonzero becomes true, which reverses the 1/0 encoding used by the insert adapter.
        _tmpHas_more = _tmp != 0;
        // A fresh Video per row, filled through setters in the same sequence as getVideos.
        _item = new Video();
        _item.setPage_count(_tmpPage_count);
        _item.setRecord_count(_tmpRecord_count);
        _item.setPage_size(_tmpPage_size);
        _item.setPage_index(_tmpPage_index);
        _item.setHas_more(_tmpHas_more);
        final int _tmpId;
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
        // time is read with getLong; this is the value the rows are ordered by.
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
        // Every row here has exactly the checkResult value that was passed in, by the WHERE
        // clause.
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
        // Appended in cursor order, so descending time order is kept.
        _result.add(_item);
      }
      // Returned after every row has been copied, so the cursor is no longer needed.
      return _result;
    } finally {
      // Runs on every exit path, so a throwing setter cannot leak the cursor or the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes each Video in the list by id within one transaction and returns how many rows were
   * removed. handleMultiple runs the delete once per element and adds up the affected-row counts.
   * An id with no stored row adds 0, and a repeated id counts only on its first delete: for Videos
   * with ids 4, 4 and 9 where both ids are stored, the result is 2. An empty list commits an empty
   * transaction and returns 0.
   */
  @Override
  public int delete(final List<Video> users) {
    // Starts at 0 and receives a single addition, so it equals the count returned by
    // handleMultiple.
    int _total = 0;
    database.beginTransaction();
    try {
      // If any single delete throws, the success flag below is never set, so none of the deletions
      // in this call are kept.
      _total += deletionAdapter.handleMultiple(users);
      // Set only after every element has been handled. endTransaction in the finally block then
      // commits.
      database.setTransactionSuccessful();
      return _total;
    } finally {
      // Commits or rolls back depending on whether the flag was set, and always closes the
      // transaction that was opened above.
      database.endTransaction();
    }
  }

  /**
   * Deletes the one row whose id equals the argument's id, inside its own transaction. The
   * affected-row count is discarded, so a caller cannot tell whether a row existed. If a
   * transaction is already open on this database, this one nests inside it, and the outer
   * transaction decides the final commit.
   */
  @Override
  public void delete(final Video user) {
    database.beginTransaction();
    try {
      // Binds the argument's id and runs the DELETE once.
      deletionAdapter.handle(user);
      // Reached only if the delete did not throw. Otherwise endTransaction rolls back.
      database.setTransactionSuccessful();
    } finally {
      // Always ends the transaction begun on entry, whether the delete succeeded or threw.
      database.endTransaction();
    }
  }
}
