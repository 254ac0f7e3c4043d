/*
 * Shows one tab of a user's video collections as a two-column list, chosen by the data_columns_id
 * argument, and sends taps to PhotoVideoActivity, PlayerActivity or another HistoryVideoActivity.
 * initParam reads the tab, source and search arguments and passes them to the presenter. initData
 * builds the list and, when the network is up, asks the presenter for the first load. The
 * presenter answers through onSuccess and hasMore, which either fill the adapter or show a per-tab
 * empty view. Reloads go through dropDown with the current videoSetType, whether they come from
 * pull-to-refresh, the retry view, the radio group, activity results or RefreshEvent posts.
 */
package com.android.xiu.widget.app.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.injection.DaggerHistoryVideoComponent;
import app.di.HistoryVideoModule;
import app.event.RefreshEvent;
import app.event.StateEvent;
import app.logging.LogReporter;
import app.order.RingSetManager;
import app.order.RingtoneSetter;
import app.session.AppState;
import app.session.GuideConfigStore;

import com.android.xiu.widget.app.main.MainActivity;
import com.android.xiu.widget.app.photovideo.PhotoVideoActivity;
import com.android.xiu.widget.app.play.PlayerActivity;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumMouldLogType;
import com.android.xiu.widget.model.enums.EnumProductionType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.android.xiu.widget.model.enums.EnumVideoSetType;
import com.android.xiu.widget.nbzui.adapter.VideoListAdapter;
import com.android.xiu.widget.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import callback.ActionCallback;

import bus.EventBus2;
import com.jess.arms.utils.ArmsUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util2.Logger;
import app.util2.NetworkMonitor;
import app.util2.WeakObjectCache;

import com.jess.arms.di.component.AppComponent;

import historyvideo.HistoryVideoDelegate;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the presenter's view through HistoryVideoDelegate and is also its own refresh, load-more
 * and radio-group listener, so every list callback lands in this class.
 */
public class HistoryVideoFragment extends BaseFragment<HistoryVideoPresenter> implements HistoryVideoDelegate,
        OnRefreshListener, OnLoadMoreListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Handed to the adapter in initRecyclerView. onListCleared is also called from removeVideos
     * when every shown item has been removed.
     */
    public interface VideoActionListener {
        boolean canSelect(Video v);

        boolean canDelete(Video v4);

        void onListCleared();
    }

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_sub)
    TextView tvEmptySub;
    @BindView(R.id.go_main_btn)
    Button mGoMainBtn;
    @BindView(R.id.rg_history)
    RadioGroup mRgHistory;
    @BindView(R.id.rb_panorama)
    RadioButton mRbPanorama;
    @BindView(R.id.rb_other_like)
    RadioButton mRbOtherLike;
    /**
     * Created in initRecyclerView from the presenter's current video list. removeVideos,
     * setEditMode and the non-empty branch of showVideos use it without a null check, so they must
     * run after initData.
     */
    private VideoListAdapter adapter;
    /**
     * EnumTabType value read in initParam. It chooses the empty-state text, how a tap is routed,
     * and which activity results and events trigger a reload; negative values are passed to the
     * player as data_module.
     */
    private int columnsId;
    private VideoActionListener listener;
    /**
     * Forwarded unchanged as data_from to both the editor and the player intents.
     */
    private int fromSource;
    /**
     * Last value passed to hasMore; it goes to PlayerActivity as data_has_more together with the
     * presenter's page index.
     */
    private boolean hasMoreData;

    /**
     * Does nothing unless the host is a HistoryVideoActivity. true hides the host's edit button
     * and false shows it; showVideos passes false for a non-empty list and true only for the empty
     * 锁屏, 壁纸 and 我的设置历史 tabs.
     */
    private void updateActivityMode(boolean v) {
        if (this.getActivity() != null) {
            if (this.getActivity() instanceof HistoryVideoActivity) {
                if (v) {
                    ((HistoryVideoActivity) this.getActivity()).hideEditButton();
                } else {
                    ((HistoryVideoActivity) this.getActivity()).showEditButton();
                }
            }
        }
    }

    /**
     * Routes a tap by tab. The -9999 item opens the 草稿箱 tab, 草稿箱 and 本地视频 items open
     * PhotoVideoActivity, and every other tab opens PlayerActivity. A null video only logs an
     * empty name.
     */
    private void onVideoItemClick(final VideoListAdapter adapter, final View view, final Video v, final int position) {
        Logger.info("dev", TAG + " OnItemClickListener ->  " + (v == null ? "" : v.getName()));
        if (v != null) {
            // placeholder item that opens the draft list
            if (v.getId() == -9999) {
                Intent intent = new Intent(this.getActivity(), HistoryVideoActivity.class);
                intent.putExtra("data_ev_path", "ev.create.detail");
                intent.putExtra("data_columns_id", EnumTabType.草稿箱.getValue());
                intent.putExtra("data_title", "草稿箱");
                // Started from the host activity, so request code 2 is delivered to the activity's
                // onActivityResult and not to this fragment's.
                this.getActivity().startActivityForResult(intent, 2);
            } else {
                if (this.columnsId == EnumTabType.草稿箱.getValue()) {
                    String url = v.getVideoUrl();
                    try {
                        // strip spaces from the file name and point the video at the renamed file
                        if (!TextUtils.isEmpty(url) && url.contains(" ")) {
                            String newUrl = url.replace(" ", "");
                            File original = new File(url);
                            File replace = new File(newUrl);
                            // If the rename fails but a file already sits at the space-free path,
                            // the video is still switched to it; otherwise the original path is
                            // kept. Every space in the whole path is removed, so "/a b/c d.mp4"
                            // becomes "/ab/cd.mp4", and that rename fails unless the directory
                            // "/ab" exists.
                            if (original.renameTo(replace) || replace.exists()) {
                                v.setVideoOverlayUrl(newUrl);
                                v.setVideoUrl(newUrl);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure is only printed, and the tap goes on with the url the video
                        // already had.
                        e.printStackTrace();
                    }

                    v.setSource(this.columnsId);
                    Intent intent = new Intent(this.getActivity(), PhotoVideoActivity.class);
                    intent.putExtra("data_module", this.columnsId);
                    intent.putExtra("data_columns_id", (this.mPresenter).getTabType());
                    intent.putExtra("data_from", this.fromSource);
                    intent.putExtra("data_product_type", EnumProductionType.草稿箱.getValue());
                    // The video itself is not put in the intent; it is stored in AppState before
                    // the activity starts.
                    AppState.getInstance().setCurrentVideo(v);
                    LogReporter.getInstance().setEvPath("ev.create.detail");
                    intent.putExtra("data_ev_path", "ev.create.detail");
                    // Started from the host activity with request code 3, unlike the 本地视频 branch,
                    // which starts from this fragment with 1; only the latter comes back through
                    // this fragment's onActivityResult.
                    this.getActivity().startActivityForResult(intent, 3);
                } else if (this.columnsId == EnumTabType.本地视频.getValue()) {
                    String url = v.getVideoUrl();
                    try {
                        // strip spaces from the file name and point the video at the renamed file
                        if (!TextUtils.isEmpty(url) && url.contains(" ")) {
                            String newUrl = url.replace(" ", "");
                            File original = new File(url);
                            File replace = new File(newUrl);
                            if (original.renameTo(replace) || replace.exists()) {
                                v.setVideoOverlayUrl(newUrl);
                                v.setVideoUrl(newUrl);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(this.getActivity(), PhotoVideoActivity.class);
                    intent.putExtra("data_module", this.columnsId);
                    // Name and timeName are cleared on v before it is stored in AppState.
                    v.setTimeName(null);
                    v.setName(null);
                    intent.putExtra("data_columns_id", (this.mPresenter).getTabType());
                    intent.putExtra("data_from", this.fromSource);
                    AppState.getInstance().setCurrentVideo(v);
                    LogReporter.getInstance().setEvPath("ev.create.detail");
                    intent.putExtra("data_ev_path", "ev.create.detail");
                    this.startActivityForResult(intent, 1);
                } else {
                    Intent playerIntent = new Intent(this.getActivity(), PlayerActivity.class);
                    playerIntent.putExtra("data_video_id", v.getId());
                    playerIntent.putExtra("data_page_index", (this.mPresenter).getPage());
                    playerIntent.putExtra("data_has_more", this.hasMoreData);
                    playerIntent.putExtra("data_from", this.fromSource);
                    // With no sub type (0 or less) and an empty keyword, the player gets the tab.
                    // Otherwise it gets the search sub type and keyword instead; for example,
                    // subType 0 with keyword "" sends data_columns_id.
                    if (this.mPresenter.getSubType() <= 0 && TextUtils.isEmpty(this.mPresenter.getKeyword())) {
                        playerIntent.putExtra("data_columns_id", this.mPresenter.getTabType());
                    } else {
                        playerIntent.putExtra("data_search_keyword_id", this.mPresenter.getSubType());
                        playerIntent.putExtra("data_search_keyword", this.mPresenter.getKeyword());
                    }

                    // A negative columnsId is itself sent as data_module, and the 我设置的来电秀 tab also
                    // asks the player to hide its set button. For other tabs, data_module comes
                    // from this fragment's arguments.
                    if (this.columnsId < 0) {
                        playerIntent.putExtra("data_module", this.columnsId);
                        if (this.columnsId == EnumTabType.我设置的来电秀.getValue()) {
                            playerIntent.putExtra("data_hide_set_button", true);
                        }
                    } else {
                        Bundle params = this.getArguments();
                        // getInt returns 0 for a missing key, so without a positive data_module
                        // argument no module extra is added.
                        if (params != null && params.getInt("data_module") > 0) {
                            playerIntent.putExtra("data_module", params.getInt("data_module"));
                        }
                    }

                    if (this.columnsId == EnumTabType.创作.getValue()) {
                        LogReporter.getInstance().setEvPath("ev.create.detail");
                        playerIntent.putExtra("data_ev_path", "ev.create.detail");
                        // The 创作 list goes into GuideConfigStore's cache, while the other tabs put
                        // it into WeakObjectCache below, both under the key data_video_list.
                        GuideConfigStore.getInstance().putCacheValue("data_video_list", this.mPresenter.getVideoList());
                    } else {
                        if (this.columnsId == EnumTabType.收藏.getValue()) {
                            LogReporter.getInstance().setEvPath("collection.detail");
                            playerIntent.putExtra("data_ev_path", "ev.collection.detail");
                        } else if (this.columnsId == EnumTabType.我的设置历史.getValue()) {
                            playerIntent.putExtra("data_ev_path", "ev.history.detail");
                            playerIntent.putExtra("data_module_log", EnumMouldLogType.设置历史.getValue());
                        } else {
                            playerIntent.putExtra("data_ev_path", "ev.columns.detail");
                        }
                        // The gravity flag is sent only on this non-创作 path.
                        playerIntent.putExtra("data_is_gravity", v.isGravity());
                        WeakObjectCache.getInstance().put("data_video_list", this.mPresenter.getVideoList());
                    }
                    // Started from this fragment, so request code 1 returns to this fragment's
                    // onActivityResult, which reloads the list for the tabs it checks.
                    this.startActivityForResult(playerIntent, 1);
                }
            }
        }
    }

    /**
     * Called by removeVideos when the list is emptied. Unlike the empty branch of showVideos, it
     * never touches the host's edit button and sets no text for 我的设置历史. tvEmptySub and mGoMainBtn
     * change only for 搜索.
     */
    private void showEmptyView() {

        this.refreshLayout.setVisibility(View.GONE);
        this.llEmpty.setVisibility(View.VISIBLE);
        if (this.columnsId == EnumTabType.本地视频.getValue()) {
            this.tvEmpty.setText(R.string.no_local_videos);
        } else if (this.columnsId == EnumTabType.搜索.getValue()) {
            this.tvEmpty.setText(R.string.no_related_content);
            this.tvEmptySub.setText(R.string.try_other_keyword);
            this.mGoMainBtn.setVisibility(View.GONE);
        } else if (this.columnsId == EnumTabType.创作.getValue()) {
            this.tvEmpty.setText(R.string.no_works_go_create);
        } else if (this.columnsId == EnumTabType.我设置的来电秀.getValue()) {
            this.tvEmpty.setText(R.string.no_call_show_set_yet);
        } else if (this.columnsId == EnumTabType.壁纸.getValue()) {
            this.tvEmpty.setText(R.string.no_wallpaper_set_yet);
        } else if (this.columnsId == EnumTabType.锁屏.getValue()) {
            this.tvEmpty.setText(R.string.no_lock_screen_set_yet);
        } else if (this.columnsId == EnumTabType.草稿箱.getValue()) {
            this.tvEmpty.setText("暂无草稿");
        }
    }


    /**
     * Must run after initParam, because it reads columnsId and builds the adapter from
     * mPresenter.getVideoList().
     */
    private void initRecyclerView() {
        // Two columns. Assigning it to a LinearLayoutManager variable compiles only because
        // HackGridLayoutManager is a subclass of it.
        LinearLayoutManager manager = new HackGridLayoutManager(this.getActivity(), 2);
        manager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(manager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        this.refreshLayout.I(this);
        this.refreshLayout.J(this);
        this.adapter = new VideoListAdapter(getActivity(), this.columnsId, this.mPresenter.getVideoList());
        this.adapter.setVideoActionListener(this.listener);
        rvVideos.setAdapter(this.adapter);
        // Only the 我的设置历史 tab shows the radio group and takes its filter from the checked button:
        // rb_panorama gives 重力壁纸 and anything else gives 全部. Every other tab leaves videoSetType
        // at its default 0.
        if (this.columnsId == EnumTabType.我的设置历史.getValue()) {
            this.refreshLayout.j(false);
            this.mRgHistory.setVisibility(View.VISIBLE);
            if (R.id.rb_panorama == this.mRgHistory.getCheckedRadioButtonId()) {
                this.videoSetType = EnumVideoSetType.重力壁纸.getValue();
            } else {
                this.videoSetType = EnumVideoSetType.全部.getValue();
            }
            this.mRgHistory.getCheckedRadioButtonId();
            // The listener is attached after the checked id has been read, so the initial
            // selection does not start a separate dropDown before initData's load.
            this.mRgHistory.setOnCheckedChangeListener(this);
        }
        this.adapter.setItemClickListener((adapter, view, v, position) -> HistoryVideoFragment.this.onVideoItemClick(adapter, view, v, position));
    }

    /**
     * Reloads with the current filter; before the presenter is injected it does nothing.
     */
    public void loadVideos() {
        if (this.mPresenter != null) {
            (this.mPresenter).dropDown(videoSetType);
        }
    }

    public int getColumnsId() {
        return this.columnsId;
    }

    /**
     * Returns 0 before initRecyclerView has created the adapter.
     */
    public int getAdapterItemCount() {
        return this.adapter == null ? 0 : this.adapter.getItemCount();
    }

    /**
     * A non-empty list replaces the adapter's content and makes the list visible. Null or empty
     * data shows the empty view instead, and that branch uses llEmpty and refreshLayout without
     * null checks, so it needs the views bound.
     */
    public void showVideos(List<Video> videoList) {
        if (videoList != null && !videoList.isEmpty()) {
            if (this.llEmpty != null) {
                this.llEmpty.setVisibility(View.GONE);
            }

            if (this.refreshLayout != null) {
                this.refreshLayout.setVisibility(View.VISIBLE);
            }
            this.updateActivityMode(false);
            this.adapter.setNewData(videoList);
        } else {
            // 锁屏, 壁纸 and 我的设置历史 also hide the host's edit button. 本地视频, 搜索, 创作 and 我设置的来电秀 leave
            // the button as it is, and any other tab keeps tvEmpty's previous text.
            this.llEmpty.setVisibility(View.VISIBLE);
            this.refreshLayout.setVisibility(View.GONE);
            if (this.columnsId == EnumTabType.本地视频.getValue()) {
                this.tvEmpty.setText(R.string.no_local_videos);
            } else if (this.columnsId == EnumTabType.搜索.getValue()) {
                this.tvEmpty.setText(R.string.no_related_content);
                this.tvEmptySub.setText(R.string.try_other_keyword);
                this.mGoMainBtn.setVisibility(View.GONE);
            } else if (this.columnsId == EnumTabType.创作.getValue()) {
                this.tvEmpty.setText(R.string.no_works_go_create);
            } else if (this.columnsId == EnumTabType.我设置的来电秀.getValue()) {
                this.tvEmpty.setText(R.string.no_call_show_set_yet);
            } else if (this.columnsId == EnumTabType.锁屏.getValue()) {
                this.tvEmpty.setText(R.string.no_lock_screen_set_yet);
                this.updateActivityMode(true);
            } else if (this.columnsId == EnumTabType.壁纸.getValue()) {
                this.tvEmpty.setText(R.string.no_wallpaper_set_yet);
                this.updateActivityMode(true);
            } else if (this.columnsId == EnumTabType.我的设置历史.getValue()) {
                this.tvEmpty.setText(R.string.no_set_records_yet);
                this.updateActivityMode(true);
            }
        }

        if (this.refreshLayout != null) {
            this.refreshLayout.b();
            this.refreshLayout.e();
        }
    }

    /**
     * Only counts are compared. With 3 of 3 items removed it shows the empty view, notifies the
     * listener, then clears the adapter; with 2 of 3 removed it removes just those two and hides
     * llEmpty.
     */
    public void removeVideos(List<Video> videoList) {
        if (videoList.size() == this.adapter.getItemCount()) {
            this.showEmptyView();
            if (this.listener != null) {
                this.listener.onListCleared();
            }
            this.adapter.clear();
        } else {
            this.llEmpty.setVisibility(View.GONE);
            this.adapter.remove(videoList);
        }
    }

    /**
     * Needs the adapter, so it must not be called before initData.
     */
    public void setEditMode(Boolean editMode) {
        this.adapter.setEditMode(editMode);
    }

    public void setListener(VideoActionListener videoActionListener) {
        this.listener = videoActionListener;
    }

    @Override
    public void hasMore(boolean has) {
        // Saved so that a later tap can pass the value to PlayerActivity as data_has_more.
        this.hasMoreData = has;
        if (this.refreshLayout != null) {
            this.refreshLayout.b();
            this.refreshLayout.e();
            if (!has) {
                this.refreshLayout.h();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedStateBundle) {
        // The list is always built, even offline. Offline, only llDefault is shown and nothing is
        // requested; online, llDefault is hidden and the first load starts.
        this.initRecyclerView();
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            this.llDefault.setVisibility(View.VISIBLE);
        } else {
            this.llDefault.setVisibility(View.GONE);
            if (this.mPresenter != null) {
                (this.mPresenter).dropDown(videoSetType);
            }
        }

    }

    @Override
    public void initParam(Bundle bundle) {
        // getInt returns 0 and getString returns null for missing keys, so a bundle without search
        // extras gives subType 0 and a null keyword. The tab parameters reach the presenter only
        // if it is already injected when this runs.
        this.columnsId = bundle.getInt("data_columns_id");
        this.fromSource = bundle.getInt("data_from");
        String keyword = bundle.getString("data_search_keyword");
        int subType = bundle.getInt("data_search_keyword_id");
        if (this.mPresenter != null) {
            (this.mPresenter).setTabParams(this.columnsId, subType, keyword);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedStateBundle) {
        return inflater.inflate(R.layout.fragment_history_video, viewGroup, false);
    }

    public void killMyself() {
        com.jess.arms.mvp.c_2.b(this);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When this condition holds and a presenter exists, the list reloads with the current
        // filter and the request-code branches below are skipped.
        if (this.columnsId == EnumTabType.收藏.getValue() || this.columnsId == EnumTabType.我设置的来电秀.getValue() || this.columnsId == EnumTabType.本地视频.getValue() || this.columnsId == EnumTabType.草稿箱.getValue() || this.columnsId == EnumTabType.创作.getValue() || this.columnsId == EnumTabType.锁屏.getValue() || this.columnsId == EnumTabType.壁纸.getValue() && resultCode == Activity.RESULT_OK) {
            if (this.mPresenter != null) {
                (this.mPresenter).dropDown(videoSetType);
                return;
            }
        }
        // 996 clears the guide-dismissed flag and sets the ring through RingtoneSetter. 997 sets
        // the flag and calls RingSetManager with -2, and the callback's result is posted as a
        // StateEvent.
        if (requestCode == 996) {
            GuideConfigStore.getInstance().setGuideDismissed(false);
            RingtoneSetter.getInstance().setRing();
        } else if (requestCode == 997) {
            GuideConfigStore.getInstance().setGuideDismissed(true);
            RingSetManager.getInstance().setRing(-2, new ActionCallback() {
                @Override
                public void onResult(Boolean setType) {
                    EventBus2.getInstance().post(new StateEvent(setType));
                }

                @Override
                public void onAction(int code) {

                }

                @Override
                public void dismiss() {

                }
            });

        }

    }

    /**
     * The filter passed to every dropDown call in this class. It is changed only in
     * initRecyclerView, for 我的设置历史, and in onCheckedChanged.
     */
    private int videoSetType;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id matching neither button leaves videoSetType unchanged, but the list still reloads
        // with it.
        switch (checkedId) {
            case R.id.rb_panorama:
                videoSetType = EnumVideoSetType.重力壁纸.getValue();
                break;
            case R.id.rb_other_like:
                videoSetType = EnumVideoSetType.全部.getValue();
                break;
        }
        if (mPresenter != null) {
            Logger.info(TAG, "dropDown-------10");
            mPresenter.dropDown(videoSetType);
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshEvent event) {
        // The event's content is ignored. Only the 收藏, 我设置的来电秀, 锁屏 and 壁纸 tabs reload; all others
        // drop the event.
        if (this.columnsId == EnumTabType.收藏.getValue() || this.columnsId == EnumTabType.我设置的来电秀.getValue() || this.columnsId == EnumTabType.锁屏.getValue() || this.columnsId == EnumTabType.壁纸.getValue()) {
            if (this.mPresenter != null) {
                (this.mPresenter).dropDown(videoSetType);
            }
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, the loading state ends at once and llDefault is shown. Online it ends with
        // no more data, as the presenter reads the whole list in one piece.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            this.llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            this.llDefault.setVisibility(View.GONE);
            refreshLayout.h();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Offline it shows llDefault and requests nothing. Online it reloads, and the presenter's
        // answer comes back through onSuccess and hasMore.
        if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
            this.llDefault.setVisibility(View.VISIBLE);
            refreshLayout.b();
            refreshLayout.e();
        } else {
            this.llDefault.setVisibility(View.GONE);
            if (this.mPresenter != null) {
                (this.mPresenter).dropDown(videoSetType);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onSuccess(List<Video> data) {
        // Null or empty data falls through to the empty view in showVideos.
        this.showVideos(data);
    }

    @OnClick({R.id.tv_network_error, R.id.ll_default, R.id.go_main_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens MainActivity with key_to_home_page set, then calls killMyself.
            case R.id.go_main_btn:
                Intent intent = new Intent(this.getActivity(), MainActivity.class);
                intent.putExtra("key_to_home_page", true);
                this.launchActivity(intent);
                this.killMyself();
                break;
            case R.id.tv_network_error:
                // Offline, the tap changes nothing. Online, llDefault is hidden and the list
                // reloads, but only when a presenter exists.
                if (!NetworkMonitor.getInstance().isNetworkAvailable()) {
                    return;
                }

                if (this.mPresenter != null) {
                    this.llDefault.setVisibility(View.GONE);
                    (this.mPresenter).dropDown(videoSetType);
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with a module holding this fragment and injects into it. The
        // mPresenter null checks elsewhere cover calls made before this has run.
        DaggerHistoryVideoComponent.builder().appComponent(appComponent).historyVideoModule(new HistoryVideoModule(this)).build().inject(this);
    }
}
