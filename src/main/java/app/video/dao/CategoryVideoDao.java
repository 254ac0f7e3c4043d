/*
 * Declares the Room operations on the category_video table: bulk and single inserts that replace a
 * conflicting row, a full read, and a lookup by category_id.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.CategoryVideo;

import java.util.List;

@Dao
public interface CategoryVideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CategoryVideo> list);

    @Query("SELECT * FROM category_video")
    List<CategoryVideo> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CategoryVideo categoryVideo);

    /**
     * Returns null when no row has this category_id.
     */
    @Query("SELECT * FROM category_video WHERE category_id=:category_id")
    CategoryVideo getByCategoryId(int category_id);
}
