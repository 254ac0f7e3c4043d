/*
 * Declares Room operations on the shared video table, with queries that either keep or skip the
 * row whose id is -8888.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.android.xiu.widget.model.entity.Video;

import java.util.List;

@Dao
public interface WallPaperVideoDao {
    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAllNewestFirst();

    /**
     * Oldest first by time, leaving out the -8888 row.
     */
    @Query("SELECT * FROM video WHERE id != -8888 ORDER BY time ASC")
    List<Video> getAllExceptDefault();

    /**
     * Counts every row, the -8888 row included.
     */
    @Query("SELECT count(1) FROM video")
    Integer count2();

    /**
     * Empties the table except for the -8888 row.
     */
    @Query("DELETE FROM video WHERE id != -8888")
    void deleteAllExceptDefault();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video task);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Video> list);

    @Query("SELECT * FROM video WHERE id=:id")
    Video getById(int id);

    @Delete
    void delete(Video task);

    /**
     * Rewrites the row with the same id; adds nothing when there is none.
     */
    @Update
    void update(Video task);
}
