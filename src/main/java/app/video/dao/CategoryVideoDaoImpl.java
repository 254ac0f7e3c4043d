/*
 * Maps CategoryVideo objects to the category_video table and back. The video list is stored as one
 * text column: the insertion adapter writes it through VideoListConverter.serializeVideoList, and
 * both read methods rebuild it with deserializeVideoList, so the two converter methods must stay
 * inverses of each other. Inserts run inside a transaction that is committed only when the adapter
 * finishes. Reads close the cursor and release the query in finally.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.recommend.VideoListConverter;

import com.android.xiu.widget.model.entity.CategoryVideo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryVideoDaoImpl implements CategoryVideoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCategoryVideo;

  // Deletes the row whose category_id equals the entity's, binding only that key.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCategoryVideo;

  public CategoryVideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryVideo = new EntityInsertionAdapter<CategoryVideo>(__db) {
      @Override
      public String createQuery() {
        // The placeholders match the five listed columns in order, so bind() fills indexes 1 to 5
        // in that order.
        return "INSERT OR REPLACE INTO `category_video`(`category_id`,`category_name`,`weight`,`create_time`,`video_list`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryVideo value) {
        stmt.bindLong(1, value.getCategory_id());
        if (value.getCategory_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategory_name());
        }
        stmt.bindLong(3, value.getWeight());
        stmt.bindLong(4, value.getCreate_time());
        final String _tmp;
        // The list becomes a single string; a null result from the converter is stored as SQL
        // NULL.
        _tmp = VideoListConverter.serializeVideoList(value.getVideo_list());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfCategoryVideo = new EntityDeletionOrUpdateAdapter<CategoryVideo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `category_video` WHERE `category_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryVideo value) {
        stmt.bindLong(1, value.getCategory_id());
      }
    };
  }

  @Override
  public List<CategoryVideo> getAll() {
    final String _sql = "SELECT * FROM category_video";
    // No arguments are bound, so the query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfVideoList = _cursor.getColumnIndexOrThrow("video_list");
      // An empty table gives an empty list, not null.
      final List<CategoryVideo> _result = new ArrayList<CategoryVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryVideo _item;
        _item = new CategoryVideo();
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _item.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        // Rebuilds the list from the stored text, so it must stay in step with the serializer used
        // in the insertion adapter.
        _item.setVideo_list(VideoListConverter.deserializeVideoList(_cursor.getString(_cursorIndexOfVideoList)));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryVideo getByCategoryId(int category_id) {
    final String _sql = "SELECT * FROM category_video WHERE category_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, category_id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfWeight = _cursor.getColumnIndexOrThrow("weight");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final int _cursorIndexOfVideoList = _cursor.getColumnIndexOrThrow("video_list");
      final CategoryVideo _result;
      // Only the first row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new CategoryVideo();
        _result.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setVideo_list(VideoListConverter.deserializeVideoList(_cursor.getString(_cursorIndexOfVideoList)));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<CategoryVideo> list) {
    __db.beginTransaction();
    try {
      // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction also rolls back the rows already written. A row that clashes on a key
      // replaces the stored one.
      __insertionAdapterOfCategoryVideo.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Long insert(CategoryVideo categoryVideo) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row.
      Long _result = __insertionAdapterOfCategoryVideo.insertAndReturnId(categoryVideo);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
