/*
 * Feeds a ListView with ring items and feed-ad items, picking one of two row layouts for each
 * position from whether the item carries an ad. Ring rows bind name, cover, duration and a play
 * icon; taps route to playRing, togglePlayIcon or the set-ring path. The set-ring path records
 * playingPosition and asks RingSetManager to run an unlock flow; onRewardUnlocked then starts a
 * RingItemDownloader whose progress comes back through onRefresh. The adapter registers itself as
 * the PlayerService state listener, so player state changes repaint the icon of the on-screen row
 * at playingPosition, found from the first visible position and the header offset. Ad rows
 * register a TTFeedAd for clicks, dislike and app-download callbacks, and usage is logged through
 * BellLogSender, SaveLogHelper and PrefsStore.
 */
package app.ringlist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.ring.R;
import com.android.ring.entity.RingItem;
import com.android.ring.mvp.ui.activity.RIngSearchResultActivity;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumChargeResourceType;
import com.android.xiu.widget.model.req.BellLogReq;
import com.android.xiu.widget.model.req.ChargeLogReq;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.Player;
import com.galmevio.client.access.model.req.SaveLogReq;
import com.galmevio.client.domain.enums.EnumBizType;
import com.galmevio.client.domain.enums.EnumColumnsVisitFromType;
import com.galmevio.client.domain.enums.EnumDownloadRefreshType;
import com.galmevio.client.domain.enums.EnumLogType;
import com.galmevio.client.domain.enums.EnumRingOperateType;
import com.galmevio.client.service.PlayerService;

import app.config.AppManager;
import app.config.AppPaths;
import app.order.BellLogSender;
import app.order.CollectRingHelper;
import app.order.RingItemDownloader;
import app.order.RingSetManager;
import app.order.SaveLogHelper;
import app.ring.util.RingUtils;
import app.util.NetworkUtil;
import app.util.StringUtils;
import app.util.ToastUtils;
import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.ToastHelper;

import event.EventMessage;
import event.PlayerCommand;

import callback.ActionCallback;

import app.callback.RefreshCallback;
import app.callback.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.simple.eventbus.EventBus;

/**
 * 铃音列表/播放/下载/收藏/设置 和广告展示 适配器
 */

public class RingListAdapter extends BaseAdapter implements PlayerService.PlayerStateListener, RefreshCallback<Integer, Integer, RingItem>
        , ResultCallback<Integer, RingItem> {

    /**
     * May be null: the column constructor never sets it, and setItems accepts any list; getCount
     * then reports 0 and getItem returns null.
     */
    private List<RingItem> items; // 铃音列表数据
    /**
     * Set only by the column constructor and copied unchanged into every BellLogReq and
     * ChargeLogReq; the list constructors leave it 0.
     */
    private int columnsId; // 栏目id
    private String columnsName; // 栏目名称
    /**
     * Only whether it is blank matters: logRingEvent sends its non-blankness as the hot flag.
     */
    private String hotKeyword; // 关键字 热门
    /**
     * A blank value selects the column event path in logRingEvent instead of the search path;
     * logRingPlay overwrites it from the search box on search-result screens, so later logs reuse
     * the typed text.
     */
    private String keyword; // 关键字

    private LayoutInflater inflater; // 布局 转换器
    /**
     * Compared with the 搜索操作 log code in both SaveLogReq builders to force search-type logs; the
     * column constructor leaves it 0.
     */
    private int sourceType; // 来源类型

    /**
     * Needed to turn a list position into the on-screen child view, because the callbacks below
     * update rows directly instead of rebinding the whole list.
     */
    private ListView listView;

    private RingItem currentItem;
    /**
     * Shared by every ad download listener, so a pause report with the same byte count as the last
     * one, from any ad, shows no toast.
     */
    private long lastPausedProgress = 0; // 暂停时的进度

    /**
     * Header-aware list position of the row being played or set, or -1 for none. Child views are
     * found with playingPosition - firstVisible - 1 + headerOffset; with a header, first visible 3
     * and playingPosition 5 that is 5 - 3 - 1 + 1 = 2.
     */
    private int playingPosition = -1; // 当前播放位置
    /**
     * Saved just before playingPosition is overwritten so playRing can reset the old row's views.
     */
    private int previousPlayingPosition = -1; // 上一个播放的位置
    /**
     * Drives getHeaderOffset and is passed to item.getIndex, so both the stored positions and the
     * child-index arithmetic shift by one when a header is present.
     */
    private boolean hasHeader;
    /**
     * Set together with hasResult by setHotInfo and only copied into BellLogReq.
     */
    private int hotPosition;
    private boolean hasResult;

    private Activity activity;
    /**
     * Set true by playRing; while false, getPlayingPosition reports -1 and getRingView shows no
     * play icon on any row.
     */
    public boolean isPlaying = false;
    /**
     * When true and nothing is playing, every ring row bound by getRingView hides its progress
     * card and play icon, shows the cover and stops the ring player.
     */
    public boolean showSetRingHint = false;

    /**
     * Cached views of the ad row layout, stored as that row's tag; the instance also keys
     * downloadListeners, so one holder maps to at most one live listener.
     */
    private static class AdViewHolder {
        ConstraintLayout container;
        SimpleDraweeView imageView;
        TextView titleView;
        TextView descriptionView;
        LinearLayout dislikeButton;
    }

    // 各广告条目的下载监听器
    private Map<AdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();


    /**
     * Column-list constructor: items stays null until setItems, keyword is empty so bell logs use
     * the column path, while sourceType stays 0 and hotKeyword stays null.
     */
    public RingListAdapter(Activity activity, ListView listView, int columnsId, String columnsName) {
        this.activity = activity;
        this.listView = listView;
        this.columnsId = columnsId;
        this.columnsName = columnsName;
        this.keyword = "";
        inflater = LayoutInflater.from(activity);
    }

    /**
     * The Integer sourceType is unboxed on delegation, so passing null throws
     * NullPointerException; hot keyword and keyword default to empty strings.
     */
    public RingListAdapter(Activity activity, List<RingItem> items, ListView ringListView, Integer sourceType) {
        this(activity, items, ringListView, sourceType, "", "");
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list show up after
     * the next notifyDataSetChanged.
     */
    public RingListAdapter(Activity activity, List<RingItem> items, ListView ringListView, int sourceType
            , String hotKeyword, String keyword) {
        this.activity = activity;
        this.items = items;
        this.listView = ringListView;
        this.sourceType = sourceType; // 来源类型
        this.hotKeyword = hotKeyword;
        this.keyword = keyword;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * ViewHolder 暂存各种View（减少findViewById）
     */
    public final class RingViewHolder {

        /**
         * Filled once when the row is inflated; several fields are reassigned from findViewById
         * inside the player and download callbacks before use.
         */
        public RelativeLayout container;
        public SimpleDraweeView coverImage;
        public TextView nameView;
        public TextView authorView;
        public TextView hotCountView;
        public TextView durationView;
        public CardView coverCard;

        public ImageView playIcon;
        private ProgressBar progressBar;
        private TextView progressText;
        private CardView progressCard;

    }

    /**
     * 点击播放/暂停
     */
    private void onPlayIconClick(RingViewHolder holder, RingItem item, View v) {
        // 点击播放按钮 暂停按钮 进行播放或者暂停
        togglePlayIcon(holder, item);
    }

    /**
     * 播放铃音
     */
    private void onPlayClick(RingViewHolder holder, RingItem item, int position, View v) {
        // A tap anywhere on the row starts playback of that item instead of toggling it.
        playRing(holder, item, position);
    }

    /**
     * 设置来电（按钮）
     */
    private void onSetRingClick(RingViewHolder holder, RingItem item, int position, View v) {
        // 停止播放并将播放按钮设置为暂停状态
        resetSetRingIcon(holder);

        // 上报设置来电动作
        logRingEvent(item, "set_ring", 0);

        // Playback is not started here (autoPlay false); the unlock flow continues in
        // onRewardUnlocked once RingSetManager calls back.
        playWithUnlock(item, false, position);

        // 保存充电视频上报数据
        logChargeSetRing(item);
    }

    /**
     * Callback from the unlock flow; the item is flagged opened and downloading before the row
     * lookup, so these flags stick even when the row is off screen and no download starts.
     */
    private void onRewardUnlocked(RingItem item, Integer rewardState, String[] response) {
        item.setOpened(true);
        item.setDownloading(true);

        // 取当前播放项对应的列表子视图
        int headerOffset = getHeaderOffset();
        // Same mapping as elsewhere: with no header, first visible 10 and playingPosition 12 the
        // child index is 12 - 10 - 1 + 0 = 1; a negative or too large index gives null from
        // getChildAt.
        View v = listView.getChildAt(playingPosition - listView.getFirstVisiblePosition() - 1 + headerOffset);
        if (v != null) {
            // The downloader is given the row view and reports back through onRefresh because the
            // adapter is its callback; the download begins only after its permission request.
            RingItemDownloader downloader = new RingItemDownloader(activity, item, v);
            downloader.setCallbacks(this);
            downloader.requestPermissions();
        }
    }

    /**
     * 普通铃音条目视图
     */
    private View getRingView(View view, ViewGroup parent, int position) {
        // Any exception while binding is printed and the view is returned as far as it got,
        // possibly partly bound.
        try {
            // Logged on every bind, including recycled rows.
            Logger.info("dddddd", "重置项目getView");
            final RingViewHolder holder;

            // 创建 item 视图
            if (view == null) {
                // Inflated with no parent, so the layout_ attributes of the XML root are dropped
                // and the ListView supplies default row layout params.
                view = inflater.inflate(R.layout.item_ring_list, null);

                holder = new RingViewHolder();
                holder.container = view.findViewById(R.id.itemContainer);

                holder.nameView = view.findViewById(R.id.item_ringtone_name);

                holder.coverCard = view.findViewById(R.id.result_image_root);
                holder.coverImage = view.findViewById(R.id.result_image);
                holder.playIcon = view.findViewById(R.id.item_play_icon);

                holder.authorView = view.findViewById(R.id.item_ringtone_author);
                holder.durationView = view.findViewById(R.id.item_ringtone_duration);
                holder.hotCountView = view.findViewById(R.id.item_ringtone_hot_count);

                holder.progressText = view.findViewById(R.id.ringtone_set_progress_text);
                holder.progressBar = view.findViewById(R.id.ringtone_set_progress_bar);
                holder.progressCard = view.findViewById(R.id.ringtone_set_progress_card);

                // Reuse below casts this tag straight back; this holds because getItemViewType
                // keeps ring and ad rows in separate recycle pools.
                view.setTag(holder);

            } else {
                // 复用视图
                holder = (RingViewHolder) view.getTag();
            }

            // 获取数据
            final RingItem item = getItem(position);

            // 绑定数据
            // 显示铃声名字
            holder.nameView.setText(item.getName());

            // 显示封面
            if (!TextUtils.isEmpty(item.getSinger_cover())) {
                // Falls back to the launcher icon when there is no cover URL, so a recycled row
                // never keeps the previous item's cover.
                FrescoLoader.loadStaticUrl(holder.coverImage, item.getSinger_cover());
            } else {
                holder.coverImage.setImageResource(R.drawable.ic_launcher);
            }

            holder.hotCountView.setVisibility(View.VISIBLE);
            holder.hotCountView.setText(item.getHot_count());

            String author = item.getAuthor();
            // Video items show a fixed label in place of the author.
            if (item.isVideo()) {
                // 展示视频类型做特殊处理
                author = "视频";
            }

            // 显示作者
            holder.authorView.setText(author);

            // 显示时长
            if (!TextUtils.isEmpty(item.getDuration())) {
                // Only the seconds part is shown: "01:30" splits into ["01", "30"] and displays
                // "30秒", "45" displays "45秒", and an empty duration displays "48秒".
                String[] ds = item.getDuration().split(":");
                String seconds = "";
                if (ds.length > 1) {
                    holder.durationView.setText(item.getDuration());
                    seconds = ds[1];
                } else if (ds.length > 0) {
                    seconds = ds[0];
                }
                holder.durationView.setText(seconds + "秒");
            } else {
                holder.durationView.setText("48秒");
            }

            // Checked on every bind, so while the hint mode is on, each rebound row issues its own
            // stop call to the ring player.
            if (showSetRingHint && !isPlaying) {
                holder.progressCard.setVisibility(View.GONE);
                holder.coverCard.setVisibility(View.VISIBLE);
                if (holder.playIcon != null) {
                    holder.playIcon.setVisibility(View.GONE);
                }

                // 停止播放
                RingUtils.stopRingPlayer(activity);
            }

            // 当前播放项显示播放状态图标
            if (isPlaying && item.getIndex(hasHeader).equals(String.valueOf(playingPosition))) {
                // A row counts as the playing one when its header-aware index string equals
                // playingPosition; the icon image then follows the player state, ready giving
                // btn_playing and ended giving btn_pausing, while idle or buffering keep whatever
                // image the recycled view had.
                holder.playIcon.setVisibility(View.VISIBLE);

                PlayerService playerService = AppManager.getInstance().getPlayerService();
                if (playerService != null) {
                    int pbs = playerService.getPlaybackState();
                    switch (pbs) {
                        case Player.STATE_READY: // 就绪
                            holder.playIcon.setImageResource(R.drawable.btn_playing);
                            break;
                        case Player.STATE_ENDED: // 结束
                            holder.playIcon.setImageResource(R.drawable.btn_pausing);
                            break;
                    }
                }
            } else {
                // Every other row hides its icon, which keeps a recycled view from showing a stale
                // play state.
                holder.playIcon.setVisibility(View.GONE);
            }
            // Listeners are re-set on every bind so the captured item and position always match
            // the row's current data.
            holder.container.setOnClickListener(v -> onPlayClick(holder, item, position, v));

            // 点击播放
            if (holder.playIcon != null) {
                holder.playIcon.setOnClickListener(v -> onPlayIconClick(holder, item, v));
            }

            // Final copies captured by the anonymous listener below.
            final int fpos = position;

            final RingViewHolder fholder = holder;
            // 设置来电
            fholder.progressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSetRingClick(fholder, item, fpos, v);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private View getAdView(View view, ViewGroup parent, int position) {
        // Read before the try, so an out-of-range position throws from the list directly rather
        // than being caught.
        TTFeedAd nativeAd = items.get(position).getTt_feed_ad();

        try {
            AdViewHolder holder = null;
            if (view == null) {
                // Inflated against the parent without attaching, so the root's layout params are
                // kept, unlike the ring row.
                view = inflater.inflate(R.layout.item_tt_feed_ad, parent, false);
                holder = new AdViewHolder();
                holder.container = view.findViewById(R.id.adContainer);
                holder.imageView = view.findViewById(R.id.adImage);
                holder.titleView = view.findViewById(R.id.adTitle);
                holder.descriptionView = view.findViewById(R.id.adDescription);
                holder.dislikeButton = view.findViewById(R.id.adDislike);

                view.setTag(holder);
            } else {
                holder = (AdViewHolder) view.getTag();
            }
            // Shown again on every bind so a recycled ad row always offers the close button.
            holder.dislikeButton.setVisibility(View.VISIBLE);
            bindAdView(holder, nativeAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public RingItem getItem(int position) {
        // Out-of-range positions throw from List.get; nothing is clamped.
        return items == null ? null : items.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // Must match the distinct values returned by getItemViewType (0 and 1) so ListView keeps
        // ring and ad rows in separate recycle pools.
        return 2; // 共有两种视图
    }

    @Override
    public int getItemViewType(int position) {
        RingItem item = items.get(position);
        // A row is an ad when either the TT or the GDT feed ad is set; a null item is treated as a
        // ring row.
        return item != null && (item.getTt_feed_ad() != null || item.getGdt_feed_ad() != null) ? 1 : 0; // 0=普通item 1=广告item
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }
    
    @Override
    public View getView(int position, View v, ViewGroup parent) {
        // Routes each position to the binder matching its view type.
        if (getItemViewType(position) == 0) {
            return getRingView(v, parent, position);
        }
        return getAdView(v, parent, position);
    }

    /**
     * Player callback registered by playRing and togglePlayIcon; it repaints only the visible row
     * at playingPosition and ignores playWhenReady. With first visible 4 and playingPosition 2,
     * the early return skips the update because the row is off screen.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 不在当前可见范围内
        if (playingPosition < listView.getFirstVisiblePosition()
                || playingPosition - 1 > (listView.getLastVisiblePosition() + getHeaderOffset())) {
            return;
        }

        // 获取 当前在列表中的位置对应的视图
        View v = null;
        int headerOffset = getHeaderOffset();
        // Child index of the playing row, computed once for all four state branches.
        int pos = playingPosition - listView.getFirstVisiblePosition() - 1 + headerOffset;

        RingViewHolder vh;
        switch (playbackState) {
            case Player.STATE_IDLE: // 空闲
                v = listView.getChildAt(pos);
                if (v != null) {
                    vh = (RingViewHolder) v.getTag();
                    if (vh != null && vh.playIcon != null) {
                        // Idle and buffering only re-fetch the icon reference; the image stays
                        // unchanged.
                        vh.playIcon = v.findViewById(R.id.item_play_icon);
                    }
                }
                break;
            case Player.STATE_BUFFERING: // 缓冲
                v = listView.getChildAt(pos);
                if (v != null) {
                    vh = (RingViewHolder) v.getTag();
                    if (vh != null && vh.playIcon != null) {
                        vh.playIcon = v.findViewById(R.id.item_play_icon);
                    }
                }
                break;
            case Player.STATE_READY: // 就绪
                v = listView.getChildAt(pos);
                if (v != null) {
                    vh = (RingViewHolder) v.getTag();
                    if (vh != null) {
                        if (vh.playIcon != null) {

                            vh.playIcon = v.findViewById(R.id.item_play_icon);
                            // Ready shows the playing image on the current row.
                            vh.playIcon.setImageResource(R.drawable.btn_playing);
                        }
                    }
                }
                break;
            case Player.STATE_ENDED: // 结束
                v = listView.getChildAt(pos);
                if (v != null) {
                    vh = (RingViewHolder) v.getTag();
                    if (vh != null) {
                        if (vh.playIcon != null) {
                            vh.playIcon = v.findViewById(R.id.item_play_icon);
                            if (vh.playIcon != null) {
                                // Ended shows the paused image, with a second null check because
                                // the re-fetched view may be absent.
                                vh.playIcon.setImageResource(R.drawable.btn_pausing);
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Stops the player before changing the icon; a null holder or icon only skips the icon change.
     */
    public void resetSetRingIcon(RingViewHolder ringViewHolder) {

        // 停止播放
        RingUtils.stopRingPlayer(activity);

        // 确保非空
        if (ringViewHolder != null && ringViewHolder.playIcon != null) {
            ringViewHolder.playIcon.setImageResource(R.drawable.btn_pausing);
        }
    }

    // 点击 - 播放按钮
    // 播放 停止播放
    public void togglePlayIcon(RingViewHolder holder, RingItem item) {
        // Registering the adapter here makes later player state changes repaint the row through
        // onPlayerStateChanged.
        AppManager.getInstance().getPlayerService().setPlayerStateListener(RingListAdapter.this);

        PlayerService service = AppManager.getInstance().getPlayerService();
        if (service == null) {
            return;
        }

        // 按播放状态切换
        switch (service.getPlaybackState()) {

            // Idle or buffering means nothing is audible yet, so the icon switches to playing and
            // a play command with the item's URL is posted on the EventBus, addressed by the
            // PlayerService class name.
            case Player.STATE_IDLE: // 空闲
            case Player.STATE_BUFFERING: { // 缓冲
                holder.playIcon.setImageResource(R.drawable.btn_playing);
                EventBus.getDefault().post(new EventMessage(PlayerService.class.getSimpleName(), new PlayerCommand("player_play", item.getPlay_url())));
                break;
            }

            // Ready or ended stops playback and shows the paused image; the player state is not
            // checked again afterwards.
            case Player.STATE_READY: // 就绪
            case Player.STATE_ENDED: { // 结束
                holder.playIcon.setImageResource(R.drawable.btn_pausing);
                // 停止播放
                RingUtils.stopRingPlayer(activity);
                break;
            }
        }
    }

    /**
     * With -1 no row matches the playing index, so the rebind triggered here hides every play
     * icon; exceptions are printed and ignored.
     */
    public void resetPlayingPosition() {
        try {
            playingPosition = -1;
            notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 播放并上报
    private void playRing(RingViewHolder holder, RingItem item, int position) {
        // 检查播放服务是否可用 通知AppManager初始化播放服务
        PlayerService ps = AppManager.getInstance().getPlayerService();
        // Without a player service an event addressed to AppManager is posted and the tap does
        // nothing else.
        if (ps == null) {
            EventBus.getDefault().post(new EventMessage(AppManager.class.getSimpleName(), new EventMessage()));
            return;
        }

        // Registered before any further checks, so even an aborted tap leaves this adapter as the
        // player listener.
        ps.setPlayerStateListener(RingListAdapter.this);

        AppPaths.typeM = AppPaths.typeL;

        // Offline playback goes ahead only for items RingUtils reports as available offline;
        // otherwise a tip is shown.
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            if (!RingUtils.isAvailableOffline(item)) {
                ToastUtils.showTip(R.string.tip_network_unavailable);
                return;
            }
        }

        // Guards against a stale position after the list has shrunk.
        if (position >= items.size()) {
            return;
        }

        // Logged as a 试听 operation, with the mobile number read from PrefsStore.
        logRingPlay(item, PrefsStore.getInstance().getString("mobile"), EnumRingOperateType.试听.getCode());

        // The row is marked as playing before the play command is even posted.
        isPlaying = true;
        holder.playIcon.setVisibility(View.VISIBLE);
        holder.playIcon.setImageResource(R.drawable.btn_playing);
        previousPlayingPosition = playingPosition;

        // Uses the item's own index when numeric; otherwise it falls back to the adapter position,
        // shifted by the header, so position 4 with a header becomes 5.
        try {
            // 获取数据
            playingPosition = Integer.parseInt(item.getIndex(hasHeader));
        } catch (Exception e) {
            e.printStackTrace();
            playingPosition = hasHeader ? position + 1 : position;
        }

        // 发送播放
        EventBus.getDefault().post(new EventMessage(PlayerService.class.getSimpleName(), new PlayerCommand("player_play", item.getPlay_url())));

        // 日志上报
        logRingEvent(item, "play", 0);

        // 判断上次播放的铃音是否在可见屏幕内，是则复位其视图
        int headerOffset = getHeaderOffset();
        View v = null;
        // The old row is reset only when it was a real position, is within the visible range and
        // differs from the new one; replaying the same item leaves its row alone.
        if (previousPlayingPosition >= listView.getFirstVisiblePosition() &&
                previousPlayingPosition <= (listView.getLastVisiblePosition() + 1 + headerOffset) &&
                previousPlayingPosition != -1 && previousPlayingPosition != playingPosition) {

            // Child index of the old row: previous 6, first visible 5, with a header, gives 6 - 5
            // - 1 + 1 = 1.
            int pos = previousPlayingPosition - this.listView.getFirstVisiblePosition() - 1 + headerOffset;
            v = this.listView.getChildAt(pos);

            if (v != null) {

                RingViewHolder viewHolder = (RingViewHolder) v.getTag();
                if (viewHolder != null) {

                    // Views are looked up again from the child rather than trusted from the
                    // holder, since the callbacks above also reassign these fields.
                    viewHolder.playIcon = v.findViewById(R.id.item_play_icon);

                    viewHolder.progressCard = v.findViewById(R.id.ringtone_set_progress_card);
                    viewHolder.coverCard = v.findViewById(R.id.result_image_root);
                    viewHolder.coverImage = v.findViewById(R.id.result_image);

                    // 隐藏设置进度
                    viewHolder.progressCard.setVisibility(View.GONE);
                    // 显示封面
                    viewHolder.coverCard.setVisibility(View.VISIBLE);
                    // 隐藏之前播放项的播放按钮
                    viewHolder.playIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Only the 收藏 operation type is handled, and it acts on items[0] alone, so an empty array
     * throws; the helper reports back to this adapter.
     */
    @Override
    public void onCallBack(Integer type, RingItem[] items) {
        if (type == EnumRingOperateType.收藏.getCode()) {
            CollectRingHelper collectHelper = new CollectRingHelper(activity, items[0], 11, "演员");
            collectHelper.setCallback(this);
            collectHelper.toggleCollect();
        }
    }

    /**
     * @param bt 业务类型
     * @param rt 下载状态
     * @param data
     */
    @Override
    public void onRefresh(Integer bt, Integer rt, RingItem data) {
        // Download callbacks from RingItemDownloader; only the 下载 business type is handled, and
        // every branch targets the row at playingPosition, not the row of data.
        if (bt == EnumBizType.下载.getCode()) {
            // Any terminal download state (cancel, success, failure, file already present) clears
            // the item's downloading flag and hides the progress bar on the visible row.
            if (rt == EnumDownloadRefreshType.取消下载.getCode() ||
                    rt == EnumDownloadRefreshType.下载成功.getCode() ||
                    rt == EnumDownloadRefreshType.下载失败.getCode() ||
                    rt == EnumDownloadRefreshType.铃音文件已存在.getCode()) {

                data.setDownloading(false);
                // 取当前播放项对应的列表子视图
                int headerOffset = getHeaderOffset();
                int pos = playingPosition - listView.getFirstVisiblePosition() - 1 + headerOffset;
                View v = listView.getChildAt(pos);
                if (v != null) {
                    RingViewHolder viewHolder = (RingViewHolder) v.getTag();
                    if (viewHolder != null) {

                        viewHolder.progressBar = v.findViewById(R.id.ringtone_set_progress_bar);
                        viewHolder.progressCard = v.findViewById(R.id.ringtone_set_progress_card);
                        viewHolder.coverCard = v.findViewById(R.id.result_image_root);
                        viewHolder.coverImage = v.findViewById(R.id.result_image);

                        // 下载结束后隐藏进度界面
                        viewHolder.progressBar.setVisibility(View.GONE);

                    }
                }
            }

            // The pre-download initialization state shows the progress bar on the playing row.
            if (rt == EnumDownloadRefreshType.下载前初始化.getCode()) {
                // 取当前播放项对应的列表子视图
                int headerOffset = getHeaderOffset();
                int pos = playingPosition - listView.getFirstVisiblePosition() - 1 + headerOffset;
                View v = listView.getChildAt(pos);
                if (v != null) {

                    RingViewHolder viewHolder = (RingViewHolder) v.getTag();
                    if (viewHolder != null) {

                        viewHolder.progressBar = v.findViewById(R.id.ringtone_set_progress_bar);
                        viewHolder.progressCard = v.findViewById(R.id.ringtone_set_progress_card);
                        viewHolder.coverCard = v.findViewById(R.id.result_image_root);
                        viewHolder.coverImage = v.findViewById(R.id.result_image);

                        // 开始下载后显示进度界面
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                    }
                }
            }

            // 文件已存在或下载成功时设置铃声并上报设置来电
            if (rt == EnumDownloadRefreshType.铃音文件已存在.getCode() ||
                    rt == EnumDownloadRefreshType.下载成功.getCode()) {
                // Success or an existing file sets the ring through RingSetManager with arguments
                // -1 and 1 and a callback that ignores result, progress and dismissal, then logs a
                // 设置来电 operation.
                RingSetManager.getInstance().setRingById(-1, 1, new ActionCallback() {
                    @Override
                    public void onResult(Boolean success) {
                    }

                    @Override
                    public void onAction(int progress) {
                    }

                    @Override
                    public void dismiss() {
                    }
                });
                logRingOperate(data, EnumRingOperateType.设置来电.getCode());
            }

            // Every download refresh also logs a set_ring bell event: status 4 for failure, 1 for
            // cancel and 3 for all other states, including initialization.
            if (rt == EnumDownloadRefreshType.下载失败.getCode()) {
                logRingEvent(data, "set_ring", 4); // 下载失败
            } else if (rt == EnumDownloadRefreshType.取消下载.getCode()) {
                logRingEvent(data, "set_ring", 1); // 用户取消
            } else {
                logRingEvent(data, "set_ring", 3);
            }

        }
    }

    /**
     * Offline use stops at once with a tip and a set_ring event of status 4; otherwise the item
     * and its position are recorded before RingSetManager runs the unlock flow.
     */
    private void playWithUnlock(RingItem item, boolean autoPlay, int position) {
        if (!NetworkUtil.isNetworkAvailable(activity)) {
            ToastUtils.showTip(R.string.tip_network_unavailable);
            logRingEvent(item, "set_ring", 4);
            return;
        }

        currentItem = item;
        previousPlayingPosition = playingPosition;
        try {
            playingPosition = Integer.parseInt(item.getIndex(hasHeader));
        } catch (Exception e) {
            e.printStackTrace();
            playingPosition = hasHeader ? position + 1 : position;
        }

        AppPaths.flagH = true;
        // The item is captured here because the unlock callback supplies only the state and
        // response values, which are forwarded unchanged to onRewardUnlocked.
        RingSetManager.getInstance().setRingWithCallback(activity, EnumAdShowType.解锁功能激励视频.getValue(), item, autoPlay, (x, y) -> onRewardUnlocked(item, x, y));
    }

    /**
     * The whole container is registered as both the click area and the creative area, and the
     * interaction callbacks take no action.
     */
    private void bindAdView(AdViewHolder holder, TTFeedAd nativeAd) {
        List<View> clickables = new ArrayList<>();
        clickables.add(holder.container);

        List<View> creativeButtons = new ArrayList<>();
        creativeButtons.add(holder.container);

        nativeAd.registerViewForInteraction(holder.container, clickables, creativeButtons,
                new TTNativeAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                    }
                });

        // 绑定关闭广告按钮点击事件
        bindDislikeClick(holder, nativeAd);

        // 下载类广告绑定下载监听
        if (nativeAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            // Download-type ads receive the activity and a fresh download listener on every bind.
            nativeAd.setActivityForDownloadApp(activity);
            bindDownloadListener(holder, nativeAd);
        }

        holder.titleView.setText(nativeAd.getTitle());
        holder.descriptionView.setText(nativeAd.getDescription());

        List<TTImage> imgs = nativeAd.getImageList();
        // Only the first image is used and only when valid; otherwise the image view keeps what
        // the recycled row last showed.
        if (imgs != null && !imgs.isEmpty()) {
            // 加载第一张图片作为 封面图
            TTImage fileImage = imgs.get(0);
            if (fileImage != null && fileImage.isValid()) {
                FrescoLoader.loadStaticUrl(holder.imageView, fileImage.getImageUrl());
            }
        }
    }

    /**
     * 绑定关闭广告按钮点击事件
     */
    private void bindDislikeClick(final AdViewHolder holder, final TTNativeAd nativeAd) {
        // When the button is missing or the activity is finishing, no listener is set, so a
        // recycled row keeps its previous click handler.
        if (holder.dislikeButton != null && activity != null && !activity.isFinishing()) {

            // On the search result screen the close button only clears the ad views, with no
            // dislike dialog.
            if (activity instanceof RIngSearchResultActivity) {
                // 搜索页面特殊处理，设置关闭按钮为仅关闭广告
                holder.dislikeButton.setOnClickListener(v -> onAdCloseClick(holder, v));
            } else {
                // The dislike dialog object is fetched once per bind and captured by the click
                // handler.
                final TTAdDislike dislike = nativeAd.getDislikeDialog(activity);
                holder.dislikeButton.setOnClickListener(v -> onDislikeClick(dislike, holder, v));
            }
        }
    }

    private void onAdCloseClick(AdViewHolder holder, View v) {
        clearAdViews(holder);
    }

    /**
     * The dialog is shown and the ad views are cleared straight away, without waiting for the
     * user's choice.
     */
    private void onDislikeClick(TTAdDislike dislike, AdViewHolder holder, View v) {
        if (dislike != null) {
            dislike.showDislikeDialog();
        }

        clearAdViews(holder);
    }

    /**
     * Only the container's children are removed; the ad item stays in the list, and the holder
     * still points at the removed views, so a later rebind of this row updates views that are no
     * longer shown.
     */
    private void clearAdViews(AdViewHolder holder) {
        try {
            // 移除广告容器中的视图
            holder.container.removeAllViews();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each bind creates a new listener and replaces the map entry for this holder; isActive lets
     * listeners from earlier binds ignore callbacks once the holder shows another ad, and the weak
     * keys drop entries when holders are collected.
     */
    private void bindDownloadListener(final AdViewHolder holder, final TTFeedAd nativeAd) {
        TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
            private boolean isActive() {
                return downloadListeners.get(holder) == this;

            }

            @Override
            public void onDownloadActive(long totalBytes, long currentBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currentBytes, String fileName, String appName) {
                if (!isActive()) return;
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                if (!isActive()) return;
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currentBytes, String fileName, String appName) {
                if (!isActive()) return;

                // Repeated pause reports with an unchanged byte count are ignored, so the toast
                // appears once per distinct pause position.
                if (currentBytes == lastPausedProgress) {
                    return;
                }
                lastPausedProgress = currentBytes;
                ToastHelper.getInstance().showToastText("下载已暂停");

            }

            @Override
            public void onIdle() {
                if (!isActive()) return;
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                if (!isActive()) return;
            }
        };
        nativeAd.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Item id, duration and index must parse as plain integers; otherwise the Throwable catch
     * drops the whole log. A video item must also have video info for its category.
     */
    private void logRingEvent(RingItem item, String action, int setStatus) {
        try {

            BellLogReq req = new BellLogReq();
            req.setPcolumns_id(0);
            req.setPcolumns_name("");
            req.setColumns_id(columnsId);
            req.setColumns_name(columnsName);
            // An empty keyword with action "play" gives "ev.bell_columns.list.play"; any non-blank
            // keyword gives "ev.bell_search.list.play".
            req.setEv_path((StringUtils.isBlank(keyword) ? "ev.bell_columns" : "ev.bell_search") + ".list." + action);
            req.setResource_id(Integer.parseInt(item.getId()));
            req.setResource_name(item.getName());
            req.setDuration(Integer.parseInt(item.getDuration()));
            // Uses the index without the header flag, unlike the SaveLogReq builders.
            req.setPosition(Integer.parseInt(item.getIndex()));
            req.setResource_type(item.getType());
            req.setResource_author(item.getAuthor());
            if (item.isVideo()) {
                req.setResource_category(item.getVideoInfo().getCategory());
            }
            req.setKeyword(keyword);
            req.setHot(StringUtils.isNotBlank(hotKeyword));
            req.setHot_position(hotPosition);
            req.setSet_status(setStatus);
            req.setHas_result(hasResult); // 有结果
            BellLogSender.getInstance().sendBellLog(req);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a column-operation log by default and switches to a search log when the source is
     * search or the item has no column. Only the five listed operation codes set
     * ring_operate_type, and a null opType throws at the first equals call.
     */
    public void logRingOperate(RingItem ringItem, Integer opType) {
        if (ringItem == null) {
            return;
        }

        SaveLogReq saveLogReq = new SaveLogReq();

        saveLogReq.setType(EnumLogType.栏目操作.getCode());
        saveLogReq.setColumns_id(ringItem.getColumns_id());
        saveLogReq.setPosition(ringItem.getIndex(hasHeader));

        // The search variant clears the column id and adds the keyword whenever it is non-null,
        // even when empty.
        if (sourceType == EnumLogType.搜索操作.getCode() || ringItem.getColumns_id() == null) {
            saveLogReq.setType(EnumLogType.搜索操作.getCode());
            saveLogReq.setColumns_id(null);
            saveLogReq.setPosition(ringItem.getIndex(hasHeader));

            if (keyword != null) {
                saveLogReq.setSearch_keyword(keyword);
            }
        }

        if (opType.equals(EnumRingOperateType.试听.getCode())) {
            saveLogReq.setRing_operate_type(EnumRingOperateType.试听.getCode());
        }

        if (opType.equals(EnumRingOperateType.下载.getCode())) {
            saveLogReq.setRing_operate_type(EnumRingOperateType.下载.getCode());
        }

        if (opType.equals(EnumRingOperateType.设置来电.getCode())) {
            saveLogReq.setRing_operate_type(EnumRingOperateType.设置来电.getCode());
        }

        if (opType.equals(EnumRingOperateType.设置闹钟.getCode())) {
            saveLogReq.setRing_operate_type(EnumRingOperateType.设置闹钟.getCode());
        }

        if (opType.equals(EnumRingOperateType.设置短信.getCode())) {
            saveLogReq.setRing_operate_type(EnumRingOperateType.设置短信.getCode());
        }

        saveLogReq.setRing_type(ringItem.getRingType());

        saveLogReq.setResource_id(ringItem.getId());

        SaveLogHelper.saveLogThrottled(activity, saveLogReq);

    }

    /**
     * Unlike logRingOperate, the search keyword is attached only when non-blank, and column logs
     * are tagged with the 热词 visit source; code is sent as the mobile field.
     */
    public void logRingPlay(RingItem ringItem, String code, int rot) {
        if (ringItem == null) {
            return;
        }

        // On screens whose local class name contains "SearchResult", the keyword field is
        // refreshed from the search box, so that activity must contain the ed_search_result view.
        String local = activity.getLocalClassName();
        if (local.contains("SearchResult")) {
            EditText et = activity.findViewById(R.id.ed_search_result);
            keyword = et.getEditableText().toString().trim();
        }

        SaveLogReq saveLogReq = new SaveLogReq();

        saveLogReq.setType(EnumLogType.栏目操作.getCode());
        saveLogReq.setColumns_id(ringItem.getColumns_id());
        saveLogReq.setPosition(ringItem.getIndex(hasHeader));

        if (sourceType == EnumLogType.搜索操作.getCode() || ringItem.getColumns_id() == null) {
            saveLogReq.setType(EnumLogType.搜索操作.getCode());
            saveLogReq.setColumns_id(null);
            saveLogReq.setPosition(ringItem.getIndex(hasHeader));

            if (StringUtils.isNotBlank(keyword)) {
                saveLogReq.setSearch_keyword(keyword);
            }
        } else {
            // Every non-search play log is marked as visited from the 热词 source.
            saveLogReq.setColumns_visit_from(EnumColumnsVisitFromType.热词.getCode());
        }

        saveLogReq.setRing_operate_type(rot);

        saveLogReq.setRing_type(ringItem.getRingType());
        saveLogReq.setResource_id(ringItem.getId());
        saveLogReq.setMobile(code);

        SaveLogHelper.saveLogThrottled(activity, saveLogReq);
    }

    /**
     * Builds a charge log for the set-ring action and only stores it in PrefsStore under
     * "data_charge_log"; nothing is sent here, and a parse failure propagates to the caller
     * because there is no catch.
     */
    public void logChargeSetRing(RingItem item) {
        ChargeLogReq req = new ChargeLogReq();
        req.ev_path = "ev.charge.ring.set_ring";

        // Video items take id, category, name and creator from their video info; ring items parse
        // their own id.
        if (item.isVideo()) {
            req.resource_type = EnumChargeResourceType.视频.getValue();
            req.resource_id = item.getVideoInfo().getId();
            req.resource_category_id = item.getVideoInfo().getCategoryId();
            req.resource_category = item.getVideoInfo().getCategory();
            req.resource_name = item.getVideoInfo().getName();
            req.resource_author = item.getVideoInfo().getCreator();
        } else {
            req.resource_type = EnumChargeResourceType.铃声.getValue(); // 默认铃声
            req.resource_id = Integer.parseInt(item.getId());
            req.resource_name = item.getName();
            req.resource_author = item.getAuthor();
        }

        req.pcolumns_id = 0;
        req.pcolumns_name = "";
        req.columns_id = columnsId;
        req.columns_name = columnsName;
        req.keyword = keyword;
        // The position comes from the index without the header flag and must be numeric.
        req.position = Integer.parseInt(item.getIndex());

        Logger.info("neil", "saveChargeVideoLog....." + req.toString());
        PrefsStore.getInstance().putObject("data_charge_log", req);
    }

    /**
     * Replaces the list reference and rebinds every row; null shows an empty list.
     */
    public void setItems(List<RingItem> rings) {
        items = rings;
        notifyDataSetChanged();
    }

    /**
     * Reports -1 whenever playback is not flagged, even if a position is still stored.
     */
    public int getPlayingPosition() {
        return isPlaying ? playingPosition : -1;
    }

    /**
     * Does not call notifyDataSetChanged, so rows already bound keep the old offset until the next
     * rebind.
     */
    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    /**
     * Both values are only copied into later bell logs.
     */
    public void setHotInfo(boolean hasResult, int position) {
        this.hasResult = hasResult;
        hotPosition = position;
    }

    /**
     * 1 with a header, else 0; every child-index computation above adds this to map list positions
     * to visible children.
     */
    public int getHeaderOffset() {
        return hasHeader ? 1 : 0;
    }

}
