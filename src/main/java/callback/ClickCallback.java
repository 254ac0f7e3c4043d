package callback;

import com.android.xiu.widget.model.entity.Video;

/**
 * Taps on the actions around a shown video and changes to its counters. A screen without one of
 * these actions leaves its method empty.
 */
public interface ClickCallback {

    void onShareClick(Video video);

    void onCollectClick(Video video);

    void onDownloadClick(Video video);

    void onDeleteClick(Video video);

    void onReportClick(Video video);

    void onCommentClick(Video video);

    void onUploadClick(Video video);

    void onPreviewClick(Video video);

    void onMoreClick(Video video);

    void onEditClick();

    void onClick();

    void onLikeChanged(int position, boolean liked);

    void onFollowChanged(int position, boolean followed);

    void onCommentChanged(int position, boolean changed);

    void onVideoSelected(boolean selected, Video video, int position);
}
