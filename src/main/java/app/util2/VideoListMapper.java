/*
 * Converts lists of video entities into UserCollect records for one user, and ProductionInfo
 * records into Video objects of a given type.
 */
package app.util2;

import com.android.xiu.widget.model.entity.ProductionInfo;
import com.android.xiu.widget.model.entity.UserCollect;
import com.android.xiu.widget.model.entity.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @description 列表 数据转换处理
 */

public class VideoListMapper {

    /**
     * Keeps only videos whose related id is 0, then reverses the kept order: [A(0), B(5), C(0)]
     * becomes [C, A]. A null list gives an empty list, and a null element throws
     * NullPointerException.
     */
    public static List<UserCollect> toUserCollects(String userId, List<Video> resource) {
        List<UserCollect> list = new ArrayList<>();
        if (resource != null) {
            for(Video video : resource){
                if (video.getRelatedId() == 0) {
                    list.add(new UserCollect(userId, video));
                }
            }
        }

        //倒序排列
        Collections.reverse(list);

        return list;
    }

    /**
     * Keeps input order and builds each Video with the same videoType. resource must be non-null,
     * because the loop dereferences it directly.
     */
    public static List<Video> toVideos(List<ProductionInfo> resource, int videoType) {
        List<Video> videoList = new ArrayList<>();

        for(ProductionInfo temp : resource) {
            Video resultBean = new Video(temp, videoType);

            videoList.add(resultBean);
        }

        return videoList;
    }





}
