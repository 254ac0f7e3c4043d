/*
 * Lists ring items with cover, name, author, duration and hot count, and lets the user play a ring
 * by tapping its row or pick it with a change button. Playback state lives in playingPosition and
 * previousPosition, both parsed from the item's index string rather than the adapter position. A
 * play tap starts or stops the shared PlayerService, hides the previous row's controls and logs
 * the action through BellLogSender. The tap also registers the adapter as the player's state
 * listener, and onPlayerStateChanged then swaps the play or pause image of the playing row while
 * it is on screen.
 */
package app.ringlist;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.ring.entity.RingItem;
import com.android.ring.enums.EnumRingType;
import com.android.xiu.widget.model.req.BellLogReq;
import com.dranolin.widget.R;
import com.galmevio.client.service.PlayerService;
import com.google.android.exoplayer2.Player;

import app.config.AppManager;
import app.order.BellLogSender;
import app.ring.util.RingUtils;
import app.util.NetworkUtil;
import event.EventMessage;
import app.util2.GlideLoader;
import app.util2.ToastHelper;

import java.util.List;

import org.simple.eventbus.EventBus;

public class RingSelectListAdapter extends BaseAdapter implements PlayerService.PlayerStateListener {
    private Activity activity;
    private List<RingItem> items;
    /**
     * Optional; while null, the change button neither reports nor logs anything.
     */
    private OnMusicChangeListener listener;
    /**
     * Used only to find the on-screen child view for an item index.
     */
    private ListView listView;
    /**
     * Copied into every bell log request.
     */
    private String keyword;
    private LayoutInflater inflater;
    /**
     * Refreshed from AppManager on each bind and play tap; while null, status icons keep their
     * current image.
     */
    private PlayerService playerService;
    /**
     * Index of the playing item, or -1 for none, in the item's own index numbering rather than the
     * adapter position.
     */
    private int playingPosition = -1;
    /**
     * Index that was playing before the latest play tap, used to hide that row's controls.
     */
    private int previousPosition = -1;
    private int pcolumnsId;
    /**
     * Number of header views, added when turning an item index into a child index of the list
     * view.
     */
    private int headerCount;

    public interface OnMusicChangeListener {
        void onMusicChange(RingItem ringItem);
    }

    /**
     * Caches a row's child views in the row's tag; root and selectedIcon are filled only by
     * getView.
     */
    public final class RingViewHolder {
        public LinearLayout authorLayout;
        public TextView authorText;
        public ImageView cover;
        public TextView durationText;
        public FrameLayout container;
        public TextView changeButton;
        public TextView hotText;
        public TextView nameText;
        public ImageView playIcon;
        public RelativeLayout root;
        public ImageView selectedIcon;

        public RingViewHolder() {
        }
    }

    public RingSelectListAdapter(Activity activity2, List<RingItem> list, ListView listView2, int pcolumnsId, int headerCount, String keyword) {
        this.activity = activity2;
        this.items = list;
        this.listView = listView2;
        this.pcolumnsId = pcolumnsId;
        this.headerCount = headerCount;
        this.keyword = keyword;
        this.inflater = LayoutInflater.from(activity2);
    }

    /**
     * Playback is allowed when the network is up or RingUtils reports the ring available,
     * otherwise a toast is shown. With no player service, an event tagged with AppManager's simple
     * class name is posted and no state changes. Tapping the playing row stops playback and sets
     * playingPosition to -1; tapping another row stores the old index as previous before
     * overwriting it, which clearPreviousHighlight needs to find the old row.
     */
    private void onPlayClick(RingItem item, RingViewHolder viewHolder, View view) {
        if (NetworkUtil.isNetworkAvailable(this.activity) || RingUtils.isRingAvailable(item)) {
            PlayerService playerService3 = AppManager.getInstance().getPlayerService();
            this.playerService = playerService3;
            if (playerService3 == null) {
                EventBus.getDefault().post(new EventMessage(AppManager.class.getSimpleName(), new EventMessage()));
                return;
            }
            // State callbacks reach this adapter only after a play tap has got this far.
            playerService3.setPlayerStateListener(this);
            if (item.getIndex().equals(String.valueOf(this.playingPosition))) {
                this.playingPosition = -1;
                RingUtils.stopRingPlayer(this.activity);
            } else {
                this.previousPosition = this.playingPosition;
                // parseInt throws NumberFormatException if the index is not a plain integer.
                this.playingPosition = Integer.parseInt(item.getIndex());
                RingUtils.playRing(item.getPlay_url());
                clearPreviousHighlight();
                logBellEvent(item, ".play");
            }
            // Runs in both branches, so the tapped row updates at once without waiting for a
            // player callback.
            updateStatusIcons(viewHolder, item);
        } else {
            ToastHelper.getInstance().showToastRes(R.string.network_unavailable_check);
        }
    }

    /**
     * Refused only when offline and the ring is also unavailable; otherwise the listener, if any,
     * is told and ".change_music" is logged.
     */
    private void onChangeClick(final RingItem item, View view) {
        if (!NetworkUtil.isNetworkAvailable(this.activity) && !RingUtils.isRingAvailable(item)) {
            ToastHelper.getInstance().showToastRes(R.string.network_unavailable_check);
        } else if (this.listener != null) {
            this.listener.onMusicChange(item);
            logBellEvent(item, ".change_music");
        }
    }

    /**
     * Hides the play icon and change button of the row at previousPosition, only when that index
     * is on screen, not -1 and different from playingPosition. The child index is previousPosition
     * minus the first visible position, minus 1, plus headerCount: previousPosition 5, first
     * visible 2 and one header give child 3. A child without a holder gets a fresh one that is not
     * stored in its tag.
     */
    private void clearPreviousHighlight() {
        int i = this.previousPosition;
        if (i >= this.listView.getFirstVisiblePosition() + 1 && i <= this.listView.getLastVisiblePosition() + 1 + this.headerCount) {
            int previous = this.previousPosition;
            if (previous != -1) {
                int playing = this.playingPosition;
                if (previous != playing) {
                    View childAt = this.listView.getChildAt((this.previousPosition - this.listView.getFirstVisiblePosition()) - 1 + this.headerCount);
                    if (childAt != null) {
                        RingViewHolder viewHolder = (RingViewHolder) childAt.getTag();
                        if (viewHolder == null) {
                            viewHolder = new RingViewHolder();
                        }
                        viewHolder.container = (FrameLayout) childAt.findViewById(R.id.container);
                        viewHolder.playIcon = (ImageView) childAt.findViewById(R.id.play_icon);
                        viewHolder.cover = (ImageView) childAt.findViewById(R.id.iv_ring_cover);
                        viewHolder.nameText = (TextView) childAt.findViewById(R.id.tv_name);
                        viewHolder.authorLayout = (LinearLayout) childAt.findViewById(R.id.author_layout);
                        viewHolder.authorText = (TextView) childAt.findViewById(R.id.author_text);
                        viewHolder.durationText = (TextView) childAt.findViewById(R.id.duration_text);
                        viewHolder.hotText = (TextView) childAt.findViewById(R.id.tv_ring_count);
                        viewHolder.changeButton = (TextView) childAt.findViewById(R.id.tv_use);
                        ImageView imageView = viewHolder.playIcon;
                        if (imageView != null) {
                            imageView.setVisibility(View.GONE);
                        }
                        TextView textView = viewHolder.changeButton;
                        if (textView != null) {
                            textView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one request from the item plus the adapter's column id and keyword and hands it to
     * BellLogSender; the suffix ".play" gives the path "ev.bell_columns.music.play". If id,
     * duration or index is not a plain integer, or anything else throws, the trace is printed and
     * nothing is sent, so logging never interrupts the click.
     */
    private void logBellEvent(RingItem ringItem, String evPathSuffix) {
        try {
            BellLogReq bellLogReq = new BellLogReq();
            bellLogReq.setPcolumns_id(this.pcolumnsId);
            bellLogReq.setPcolumns_name("");
            bellLogReq.setColumns_id(0);
            bellLogReq.setColumns_name("");
            bellLogReq.setEv_path("ev.bell_columns.music" + evPathSuffix);
            bellLogReq.setResource_id(Integer.parseInt(ringItem.getId()));
            bellLogReq.setResource_name(ringItem.getName());
            bellLogReq.setDuration(Integer.parseInt(ringItem.getDuration()));
            bellLogReq.setPosition(Integer.parseInt(ringItem.getIndex()));
            bellLogReq.setKeyword(this.keyword);
            bellLogReq.setResource_type(ringItem.getType());
            bellLogReq.setResource_author(ringItem.getAuthor());
            // Category is added only for the type isRingtoneType matches, and only when video info
            // exists.
            if (isRingtoneType(ringItem.getType()) && ringItem.getVideoInfo() != null) {
                bellLogReq.setResource_category(ringItem.getVideoInfo().getCategory());
            }
            BellLogSender.getInstance().sendBellLog(bellLogReq);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * The playing row shows its play icon, and its change button unless the item is already
     * selected. Idle or ended state shows the play image, ready shows the pause image, and other
     * states such as buffering keep the current image. Any other row hides both controls, which
     * also resets a recycled view that last showed the playing item.
     */
    private void updateStatusIcons(RingViewHolder viewHolder, RingItem ringItem) {
        if (ringItem.getIndex().equals(String.valueOf(this.playingPosition))) {
            ImageView imageView = viewHolder.playIcon;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
            if (!ringItem.isSelected()) {
                TextView textView = viewHolder.changeButton;
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                }
            }
            PlayerService playerService2 = this.playerService;
            if (playerService2 != null) {
                int playbackState = playerService2.getPlaybackState();
                if (playbackState != Player.STATE_IDLE) {
                    if (playbackState != Player.STATE_READY) {
                        if (playbackState == Player.STATE_ENDED) {
                            viewHolder.playIcon.setImageResource(R.drawable.icon_ring_play);
                        }
                    } else {
                        viewHolder.playIcon.setImageResource(R.drawable.icon_ring_pause);
                    }
                } else {
                    viewHolder.playIcon.setImageResource(R.drawable.icon_ring_play);
                }
            }
        } else {
            ImageView imageView2 = viewHolder.playIcon;
            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }
            TextView textView2 = viewHolder.changeButton;
            if (textView2 != null) {
                textView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The item list must not be null here or in getCount, and an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public RingItem getItem(int position) {
        return this.items.get(position);
    }

    public int getCount() {
        return this.items.size();
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        boolean isPlaceholderRow;
        RingViewHolder viewHolder;
        if (view == null) {
            // Inflating with a null parent drops the layout root's own layout parameters, so the
            // list view gives the row default ones.
            view = this.inflater.inflate(R.layout.layout_ring_list_adapter2, null);
            viewHolder = new RingViewHolder();
            viewHolder.root = (RelativeLayout) view.findViewById(R.id.root);
            viewHolder.cover = (ImageView) view.findViewById(R.id.iv_ring_cover);
            viewHolder.container = (FrameLayout) view.findViewById(R.id.container);
            viewHolder.playIcon = (ImageView) view.findViewById(R.id.play_icon);
            viewHolder.nameText = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.authorLayout = (LinearLayout) view.findViewById(R.id.author_layout);
            viewHolder.authorText = (TextView) view.findViewById(R.id.author_text);
            viewHolder.durationText = (TextView) view.findViewById(R.id.duration_text);
            viewHolder.hotText = (TextView) view.findViewById(R.id.tv_ring_count);
            viewHolder.changeButton = (TextView) view.findViewById(R.id.tv_use);
            viewHolder.selectedIcon = (ImageView) view.findViewById(R.id.selected_icon);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RingViewHolder) view.getTag();
        }
        final RingItem item = getItem(position);
        if (item != null) {
            final RingViewHolder viewHolder2 = viewHolder;
            // A first row with id "-1" is a placeholder; this only changes the default cover used
            // when there is no singer cover.
            if (position == 0 && TextUtils.equals(item.getId(), "-1")) {
                isPlaceholderRow = true;
            } else {
                isPlaceholderRow = false;
            }
            if (viewHolder.cover != null) {
                if (!TextUtils.isEmpty(item.getSinger_cover())) {
                    GlideLoader.loadCenterCropImage(viewHolder.cover, item.getSinger_cover());
                } else if (isPlaceholderRow) {
                    viewHolder.cover.setImageResource(R.drawable.icon_ring_default2);
                } else {
                    viewHolder.cover.setImageResource(R.drawable.icon_ring_default);
                }
            }
            if (viewHolder.nameText != null) {
                viewHolder.nameText.setText(item.getName());
            }
            if (isRingtoneType(item.getType())) {
                viewHolder.authorLayout.setVisibility(View.GONE);
            } else if (viewHolder.authorText != null) {
                viewHolder.authorLayout.setVisibility(View.VISIBLE);
                viewHolder.authorText.setText(item.getAuthor());
            }
            viewHolder.selectedIcon.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
            // Keeps the second colon-separated part, or the whole string when there is no colon,
            // and appends a fixed suffix: "1:30" shows "30" and "45" shows "45", each with the
            // suffix. An empty or null duration shows a fixed default text.
            if (viewHolder.durationText != null) {
                if (!TextUtils.isEmpty(item.getDuration())) {
                    String[] split = item.getDuration().split(":");
                    String seconds = "";
                    if (split.length > 1) {
                        viewHolder.durationText.setText(item.getDuration());
                        seconds = split[1];
                    } else if (split.length > 0) {
                        seconds = split[0];
                    }
                    viewHolder.durationText.setText(seconds + "秒");
                } else {
                    viewHolder.durationText.setText("48秒");
                }
            }
            if (viewHolder.hotText != null) {
                viewHolder.hotText.setText(item.getHot_count());
            }
            // Fetched on each bind so updateStatusIcons reads the current player state.
            this.playerService = AppManager.getInstance().getPlayerService();
            updateStatusIcons(viewHolder2, item);
            // Listeners are reset on every bind so a recycled row acts on the item it now shows.
            viewHolder.root.setOnClickListener(clickedView -> onPlayClick(item, viewHolder2, clickedView));
            if (viewHolder.changeButton != null) {
                viewHolder.changeButton.setOnClickListener(clickedView -> onChangeClick(item, clickedView));
            }
        }
        return view;
    }

    /**
     * Decides whether the author block is hidden and whether a category goes into the log.
     */
    public boolean isRingtoneType(int type) {
        return type == EnumRingType.来电秀.getValue();
    }

    public void setOnMusicChangeListener(OnMusicChangeListener onMusicChangeListener) {
        this.listener = onMusicChangeListener;
    }

    /**
     * Only the row at playingPosition is updated, using the same on-screen check and child index
     * as clearPreviousHighlight; off-screen rows are corrected by updateStatusIcons when next
     * bound. Idle and ended show the play image, ready shows the pause image, and other states
     * change nothing. Children without a holder are skipped.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (this.playingPosition >= this.listView.getFirstVisiblePosition() + 1 && this.playingPosition <= this.listView.getLastVisiblePosition() + 1 + this.headerCount) {
            View childAt = this.listView.getChildAt((this.playingPosition - this.listView.getFirstVisiblePosition()) - 1 + this.headerCount);
            if (childAt != null) {
                RingViewHolder viewHolder = (RingViewHolder) childAt.getTag();
                if (viewHolder != null) {
                    if (playbackState != Player.STATE_IDLE) {
                        if (playbackState != Player.STATE_READY) {
                            if (playbackState == Player.STATE_ENDED) {
                                viewHolder.playIcon = (ImageView) childAt.findViewById(R.id.play_icon);
                                viewHolder.playIcon.setImageResource(R.drawable.icon_ring_play);
                                return;
                            }
                            return;
                        }
                        viewHolder.playIcon = (ImageView) childAt.findViewById(R.id.play_icon);
                        viewHolder.playIcon.setImageResource(R.drawable.icon_ring_pause);
                        return;
                    }
                    viewHolder.playIcon = (ImageView) childAt.findViewById(R.id.play_icon);
                    viewHolder.playIcon.setImageResource(R.drawable.icon_ring_play);
                }
            }
        }
    }
}
