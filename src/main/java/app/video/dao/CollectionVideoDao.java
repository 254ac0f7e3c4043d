/*
 * Declares Room operations on the video table, the same table WallPaperVideoDao works on, so rows
 * written through either interface are visible to the other.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.Video;

import java.util.List;

@Dao
public interface CollectionVideoDao {
    /**
     * Orders by the time column, largest value first.
     */
    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> getAllNewestFirst();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video task);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Video> list);

    @Query("SELECT * FROM video WHERE id=:id")
    Video getById(int id);

    @Delete
    void delete(Video task);

    /**
     * Removes every row, including the one with id -8888 that WallPaperVideoDao keeps.
     */
    @Query("DELETE FROM video")
    void deleteAll();

    /**
     * Returns how many of the given rows matched by primary key and were deleted.
     */
    @Delete
    int deleteVideos(List<Video> videos);

    @Query("SELECT * FROM video  WHERE gravity=:gravity ORDER BY time DESC")
    List<Video> getByGravity(int gravity);

    /**
     * Returns null when no row matches; if several rows match, only one is returned.
     */
    @Query("SELECT * FROM video WHERE videoCode=:videoCode")
    Video getByVideoCode(String videoCode);

    @Query("SELECT * FROM video WHERE mediaId=:mediaId")
    Video getByMediaId(String mediaId);
}
