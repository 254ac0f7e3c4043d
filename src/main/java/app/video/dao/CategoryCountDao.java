/*
 * Room DAO for per-category count rows. Inserts replace any conflicting row, one query sums
 * cp_count by category for dates after a cutoff, and a delete drops rows on or before a cutoff.
 */
package app.video.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.android.xiu.widget.model.entity.CategoryCount;
import com.android.xiu.widget.model.entity.CategorySimpleCount;

import java.util.List;

@Dao
public interface CategoryCountDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Long insert(CategoryCount record);

    @Query("SELECT * FROM category_count WHERE id=:id")
    CategoryCount getCategoryCountById(int id);

    /**
     * Groups whose sum is zero or less are dropped, so the result can be an empty list. A row
     * dated exactly at the cutoff is left out here.
     */
    @Query("SELECT category_id,sum(cp_count) as count FROM category_count WHERE record_date>:record_date group by category_id HAVING count > 0 order by count desc")
    List<CategorySimpleCount> getCategorySimpleCounts(String record_date);

    @Query("DELETE FROM category_count WHERE record_date<=:record_date")
    void deleteRecordsBefore(String record_date);
}
