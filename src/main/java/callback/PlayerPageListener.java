package callback;

import com.android.xiu.widget.model.entity.Video;

/**
 * What a page of a player pager (PlayerWidget, FunnyPlayerWidget, PanoramaPlayWidget) and the
 * reward tip (RewardTipListener) ask of the player screen that hosts them. Every player screen
 * implements all of it.
 */
public interface PlayerPageListener extends RewardTipListener {

    void onBackClick(int position, boolean isCategory);

    void onWallPaperClick(Video video);

    /** The page already shows isCollect; position is the page's pager position. */
    void onCollect(boolean isCollect, Video video, int position);

    /** clickType is 设微信皮肤 or 设QQ皮肤. */
    void onSetWeChatSkinClick(Video video, int clickType);

    void onSetRingClick(Video video);

    /** Saves the page's resource (video, avatar, image set) to the album. */
    void onDownloadClick(Video video);

    /** Switches the page between its normal and its HD source. */
    void onHighClick(Video video);

    void onMouldMakeClick(Video video);

    void onCreatorClick(Video video);

    void onHotClick(Video video);

    void onRankClick(Video video);

    /** Sets the wallpaper that changes by itself every day. */
    void onAutoSwitchClick(Video video);

    /** Orders the video as a video ring-back tone. */
    void onSetVrbtClick(Video video);

    void onGestureLockClick(Video video);

    void onSetChargeVideoClick(Video video);

    /** isContact is kept as the set's contact flag, which its logs report. */
    void onSetCallShowClick(Video video, boolean isContact);

    /** isText: the text lock screen rather than the video one. */
    void onSetLockScreenClick(Video video, boolean isText);

    /** playing: the page was told to play (true) or to pause (false). */
    void onPlayStateChanged(Video video, boolean playing);

    /**
     * Asks for the videos related to the page: id is the video's id, or the 同标签 tab when a tag
     * link in the title was tapped; sameTab tells whether they open in the current tab.
     */
    void onSimilarVideoClick(int id, boolean sameTab);

    void openCreation();

    /** A tap on the page outside its buttons. */
    void onClick();
}
