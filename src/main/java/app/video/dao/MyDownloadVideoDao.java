/*
 * Room interface for the video table: insert replaces a conflicting row and returns its row id,
 * and the query lists all rows newest time first.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.Video;

import java.util.List;

@Dao
public interface MyDownloadVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(Video video);

    @Query("SELECT * FROM video ORDER BY time DESC")
    List<Video> findAllOrderedByTimeDesc();

}
