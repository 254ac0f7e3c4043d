/*
 * Pages through video items with one Tencent VOD player per bound page. Binding a page sets its
 * cover and title, creates a TXVodPlayer, attaches a new video view, and records a PlayerInfo
 * keyed by the page's position. Recycling a page destroys every PlayerInfo recorded for that
 * position, and destroyAllPlayers tears down the rest. Clicks are forwarded to a VrbtPlayListener,
 * which must be set with setListener first. setNewData swaps the list and picks a range insert or
 * a full refresh.
 */
package com.android.ring.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.PlayerInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.entity.VideoItem;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;
import app.util2.Logger;
import app.util2.StorageDirs;

public class VrbtPlayAdapter extends RecyclerView.Adapter<VrbtPlayAdapter.VideoViewHolder> {
  public final String tag = VrbtPlayAdapter.class.getSimpleName();
  private Context context;
  private List<VideoItem> videos;
  private ITXVodPlayListener vodListener;
  /**
   * Every bind appends one entry here. Entries leave only through destroyPlayer or
   * destroyAllPlayers.
   */
  private ArrayList<PlayerInfo> players = new ArrayList();

  public VrbtPlayAdapter(Context context, List<VideoItem> videos, ITXVodPlayListener vodListener) {
    this.context = context;
    this.videos = videos;
    this.vodListener = vodListener;
  }

  /**
   * Loops until no entry matches, because each rebind of the same position appends another
   * PlayerInfo. Errors are printed and the remaining entries kept.
   */
  protected void destroyPlayer(int position) {
    try {
      PlayerInfo p;
      while ((p = this.findPlayerInfo(position)) != null) {
        Logger.info("telecom_vrbt", "destroyPlayer -> position: " + position);
        p.destory();
        this.players.remove(p);
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  /**
   * Linear scan that returns the first entry whose position matches, or null when none does.
   */
  public PlayerInfo findPlayerInfo(int position) {
    PlayerInfo p = null;

    for (int i = 0; i < this.players.size(); ++i) {
      p = this.players.get(i);
      if (p.position == position) {
        return p;
      }
    }

    return null;
  }

  /**
   * Returns null until setListener is called; the holder's click handlers call through this
   * result.
   */
  public VrbtPlayListener getListener() {
    return this.listener;
  }

  @Override
  public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
    Logger.info("telecom_vrbt", this.tag + " -> onBindViewHolder");

    try {
      // A null list or an out-of-range position throws here, and the error is only printed.
      holder.bind(this.videos.get(position), position);
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  @Override
  public int getItemCount() {
    return this.videos != null ? this.videos.size() : 0;
  }

  @Override
  public long getItemId(int position) {
    // Uses the item's getIndex value, or 0 past the end of the list. RecyclerView reads item ids
    // only when stable ids are enabled.
    return this.videos != null && position < this.videos.size() ? this.videos.get(position).getIndex() : 0L;
  }

  @Override
  public int getItemViewType(int position) {
    // Returns 1 for a non-null item and the base type otherwise. onCreateViewHolder ignores
    // viewType, so both get the same layout.
    return this.videos != null && !this.videos.isEmpty() && this.videos.get(position) != null ? 1 : super.getItemViewType(position);
  }


  @Override
  public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Logger.info("telecom_vrbt", this.tag + " -> onCreateViewHolder");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vrbt_palyview, parent, false);
    return new VideoViewHolder(view);
  }


  /**
   * Destroys every tracked player, skipping null entries, then empties the list. An exception
   * during the loop leaves the list uncleared.
   */
  public void destroyAllPlayers() {
    try {
      for (PlayerInfo p : this.players) {
        if (p != null) {
          p.destory();
        }
      }

      this.players.clear();
    } catch (Throwable e) {
      e.printStackTrace();
    }

  }

  /**
   * Shows the cover again each time a page attaches. Nothing in this adapter hides it afterwards.
   */
  @Override
  public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
    super.onViewAttachedToWindow(holder);
    Logger.info("telecom_vrbt", this.tag + " -> onViewAttachedToWindow");
    if (holder.mIvCover != null) {
      holder.mIvCover.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    Logger.info("telecom_vrbt", this.tag + " -> onViewDetachedFromWindow");
  }

  @Override
  public void onViewRecycled(@NonNull VideoViewHolder holder) {
    super.onViewRecycled(holder);
    Logger.info("telecom_vrbt", this.tag + " -> onViewRecycled");
    // holder.position is the position from its last bind, or -1 if it was never bound, in which
    // case nothing matches.
    this.destroyPlayer(holder.position);
  }

  /**
   * These static accessors let the inner holder read the adapter's private context, players and
   * listener.
   */
  static Context getContext(VrbtPlayAdapter adapter) {
    return adapter.context;
  }

  static ArrayList getPlayers(VrbtPlayAdapter adapter) {
    return adapter.players;
  }

  static ITXVodPlayListener getVodListener(VrbtPlayAdapter adapter) {
    return adapter.vodListener;
  }

  public class VideoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.player_container)
    RelativeLayout mPlayerContainer;

    @BindView(R.id.iv_cover)
    SimpleDraweeView mIvCover;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.btn_set_vrbt)
    Button mBtnSetVrbt;

    private TXVodPlayer player;
    public View rootView;
    /**
     * Key linking this page to its PlayerInfo entries. It is set at the start of bind and starts
     * at -1.
     */
    public int position;

    public VideoViewHolder(View itemView) {
      super(itemView);
      this.position = -1;
      this.rootView = itemView;
      ButterKnife.bind(this, itemView);
    }

    /**
     * Sets the global cache folder and size, then builds a fresh looping, auto-playing player with
     * the shared VOD listener. Each call replaces the player field, so an earlier player stays
     * reachable only through the players list.
     */
    private void setupPlayer() {
      try {
        TXPlayerGlobalSetting.setCacheFolderPath(StorageDirs.getVideoCacheDir(getContext(VrbtPlayAdapter.this)));
        TXPlayerGlobalSetting.setMaxCacheSize(400);
        TXVodPlayConfig config = new TXVodPlayConfig();
        config.setMaxBufferSize(100);
        config.setMaxPreloadSize(100);
        this.player = new TXVodPlayer(getContext(VrbtPlayAdapter.this));
        this.player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
        this.player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
        this.player.setLoop(true);
        this.player.setVodListener(getVodListener(VrbtPlayAdapter.this));
        this.player.setConfig(config);
        this.player.setAutoPlay(true);
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }

    /**
     * Depends on setupPlayer having set this.player. If it is null, the exception is caught and no
     * PlayerInfo is recorded. Removing the old children keeps one video view per container.
     */
    private void addPlayerView(VideoItem item) {
      try {
        TXCloudVideoView player = new TXCloudVideoView(getContext(VrbtPlayAdapter.this));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        player.setLayoutParams(params);
        this.player.setPlayerView(player);
        this.mPlayerContainer.removeAllViews();
        this.mPlayerContainer.addView(player);
        getPlayers(VrbtPlayAdapter.this).add(new PlayerInfo(this.player, item.getHttpUrl(), this.position));
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }

    private void onItemClick(VideoItem item, View view) {
      getListener().onItemClicked(VrbtPlayAdapter.this, view, item);
    }

    private void onBackClick(View view) {
      getListener().onBackClicked();
    }

    private void onSetVrbtClick(VideoItem item, View view) {
      getListener().onSetVrbtClicked(item);
    }

    /**
     * Replaces the cover's layout params with full-size, centred ones, so it lies over the player
     * view in the container.
     */
    private void centerCover(SimpleDraweeView view) {
      RelativeLayout.LayoutParams coverParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
      coverParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      view.setLayoutParams(coverParams);
    }

    /**
     * Order matters: position is set before addPlayerView records it, and setupPlayer runs before
     * addPlayerView uses the player. The click lambdas capture item, so each click reports this
     * page's item.
     */
    public void bind(VideoItem item, int position) {
      try {
        this.position = position;
        this.centerCover(this.mIvCover);
        FrescoLoader.loadStaticUrl(this.mIvCover, item.getImage_url());
        this.mTvTitle.setText(item.getName());
        this.setupPlayer();
        this.addPlayerView(item);
        this.itemView.setOnClickListener((v) -> {
          this.onItemClick(item, v);
        });
        this.mBtnBack.setOnClickListener((v) -> {
          this.onBackClick(v);
        });
        this.mBtnSetVrbt.setOnClickListener((v) -> {
          this.onSetVrbtClick(item, v);
        });
      } catch (Throwable e) {
        e.printStackTrace();
      }

    }
  }

  /**
   * Set through setListener; the click handlers call it without a null check.
   */
  private VrbtPlayListener listener;

  public void setListener(VrbtPlayListener listener) {
    this.listener = listener;
  }

  /**
   * Callbacks for the three clickable parts of a page: the whole item, the back button, and the
   * set button.
   */
  public interface VrbtPlayListener {
    void onItemClicked(VrbtPlayAdapter adapter, View view, VideoItem item);

    void onBackClicked();

    void onSetVrbtClicked(VideoItem item);
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    Logger.info("telecom_vrbt", this.tag + " -> onDetachedFromRecyclerView");
  }

  /**
   * A null or empty list is ignored and the old list kept. A positive start and count notify a
   * range insert; for example, growing from 10 to 15 items with (list, 10, 5) inserts 5 rows at
   * 10. Any other values, such as a start of 0, trigger a full refresh.
   */
  public void setNewData(List<VideoItem> list, int posiionStart, int itemCount) {
    if (list != null && !list.isEmpty()) {
      this.videos = list;
      if (posiionStart > 0 && itemCount > 0) {
        this.notifyItemRangeInserted(posiionStart, itemCount);
      } else {
        this.notifyDataSetChanged();
      }

    }
  }
}
