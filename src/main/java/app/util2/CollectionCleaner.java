/*
 * Deletes every video in the collection database on a background executor. It reads the full list
 * through the collection DAO and passes that same list back to the DAO's delete call.
 */
package app.util2;

import com.android.xiu.widget.database.CollectionDatabase;
import com.android.xiu.widget.model.entity.Video;

import java.util.List;

/**
 * 收藏数据清理工具类
 */
public class CollectionCleaner {

    /**
     * 异步清理收藏数据
     */
    public static void clearCollectionInBackground() {
        AppExecutors.executeInBackground(() -> clearCollectedVideos());
    }

    /**
     * 清理所有收藏的视频
     */
    private static void clearCollectedVideos() {
        try {
            // 获取所有收藏的视频
            List<Video> videos = CollectionDatabase.getInstance().collectionDao().getAllNewestFirst();
            
            // 如果存在收藏的视频，则全部删除
            if (videos != null && videos.size() > 0) {
                // Any Throwable from either DAO call is swallowed by the catch below, so the
                // background task never reports a failure.
                CollectionDatabase.getInstance().collectionDao().deleteVideos(videos);
            }
        } catch (Throwable t) {
            // 忽略异常
        }
    }
}
