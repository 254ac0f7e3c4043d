/*
 * Reads and writes per-category counts in the category_count SQLite table through a RoomDatabase.
 * The constructor builds one insertion adapter and one shared delete statement on that database,
 * and the query methods build one-off statements. Each write runs inside a transaction that is
 * marked successful only after the statement finishes, so an exception rolls the change back. Each
 * read binds its argument, maps cursor columns by name onto entity objects, and closes the cursor
 * and releases the query in a finally block.
 */
package app.video.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.android.xiu.widget.model.entity.CategoryCount;
import com.android.xiu.widget.model.entity.CategorySimpleCount;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryCountDaoImpl implements CategoryCountDao {
  private final RoomDatabase __db;

  // Writes a whole CategoryCount row; with INSERT OR REPLACE a row that clashes on a key
  // constraint is removed and the new one takes its place instead of the insert failing.
  private final EntityInsertionAdapter __insertionAdapterOfCategoryCount;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordsBefore;

  public CategoryCountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryCount = new EntityInsertionAdapter<CategoryCount>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow the column list, so bind() must fill indexes 1 to 8 in
        // this exact order.
        return "INSERT OR REPLACE INTO `category_count`(`udid`,`device_id`,`id`,`category_id`,`category_name`,`cp_count`,`record_date`,`create_time`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CategoryCount value) {
        // Nullable string fields are stored as SQL NULL; the numeric fields are bound as longs
        // with no null check.
        if (value.getUdid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUdid());
        }
        if (value.getDevice_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDevice_id());
        }
        stmt.bindLong(3, value.getId());
        stmt.bindLong(4, value.getCategory_id());
        if (value.getCategory_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_name());
        }
        stmt.bindLong(6, value.getCp_count());
        if (value.getRecord_date() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRecord_date());
        }
        stmt.bindLong(8, value.getCreate_time());
      }
    };
    // Compiled once and reused through acquire and release rather than prepared again on every
    // delete.
    this.__preparedStmtOfDeleteRecordsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // record_date is bound as text, so SQLite compares character by character: a cutoff of '9'
        // also deletes '10', since '1' sorts before '9'.
        final String query = "DELETE FROM category_count WHERE record_date<=?";
        return query;
      }
    };
  }

  @Override
  public void deleteRecordsBefore(String record_date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordsBefore.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null cutoff binds NULL, and record_date<=NULL is never true in SQL, so nothing is
      // deleted.
      if (record_date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, record_date);
      }
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is free for the next caller.
      __preparedStmtOfDeleteRecordsBefore.release(_stmt);
    }
  }

  @Override
  public List<CategorySimpleCount> getCategorySimpleCounts(String day) {
    // Example: category 3 with cp_count 2 and 5 after the cutoff gives count 7; category 4 with -1
    // and 1 sums to 0 and HAVING drops it. Rows dated exactly on the cutoff are left out because
    // the test is a strict >.
    final String _sql = "SELECT category_id,sum(cp_count) as count FROM category_count WHERE record_date>? group by category_id HAVING count > 0 order by count desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null day compares as NULL, so the result is an empty list.
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCount = _cursor.getColumnIndexOrThrow("count");
      // Sized to the row count up front; no matching rows gives an empty list, not null.
      final List<CategorySimpleCount> _result = new ArrayList<CategorySimpleCount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategorySimpleCount _item;
        _item = new CategorySimpleCount();
        _item.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _item.setCount(_cursor.getInt(_cursorIndexOfCount));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryCount getCategoryCountById(int id) {
    final String _sql = "SELECT * FROM category_count WHERE id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUdid = _cursor.getColumnIndexOrThrow("udid");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("device_id");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
      final int _cursorIndexOfCategoryName = _cursor.getColumnIndexOrThrow("category_name");
      final int _cursorIndexOfCpCount = _cursor.getColumnIndexOrThrow("cp_count");
      final int _cursorIndexOfRecordDate = _cursor.getColumnIndexOrThrow("record_date");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
      final CategoryCount _result;
      // Only the first matching row is read; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new CategoryCount();
        _result.setUdid(_cursor.getString(_cursorIndexOfUdid));
        _result.setDevice_id(_cursor.getString(_cursorIndexOfDeviceId));
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setCategory_id(_cursor.getInt(_cursorIndexOfCategoryId));
        _result.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        _result.setCp_count(_cursor.getInt(_cursorIndexOfCpCount));
        _result.setRecord_date(_cursor.getString(_cursorIndexOfRecordDate));
        _result.setCreate_time(_cursor.getLong(_cursorIndexOfCreateTime));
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
  public Long insert(CategoryCount categoryCount) {
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the new row; if the insert throws, the success mark is
      // skipped and the table is left unchanged.
      Long _result = __insertionAdapterOfCategoryCount.insertAndReturnId(categoryCount);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
