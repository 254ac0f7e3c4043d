/*
 * Declares operations on viewed_video: counting rows for a video, deleting rows dated on or before
 * a cutoff string, and a replacing insert.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.ViewedVideo;

@Dao
public interface ViewedVideoDao {
    @Query("SELECT count(1) FROM viewed_video WHERE video_id=:video_id")
    int countByVideoId(int video_id);

    @Query("DELETE FROM viewed_video WHERE record_date<=:record_date")
    void deleteBefore(String record_date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(ViewedVideo viewedVideo);
}
