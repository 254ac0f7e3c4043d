/*
 * Shows Video items as a single cover image, with no title, and reports taps to an optional
 * listener. onBindItem chooses between two cover URLs and sets a click handler that passes through
 * dispatchItemClick to the listener from setListener. getData returns the list given to the
 * constructor.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Video;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;
import app.util2.StringUtils;

public class FoundTodayAdapter extends BaseRecAdapter<Video, FoundTodayAdapter.TodayHolder>  {

    private Context context;
    private OnFoundTodayClickListener listener;
    /**
     * Always replaced by the constructor's list; getData hands out that same reference.
     */
    private List<Video> videos = new ArrayList<>();

    public FoundTodayAdapter(Context context, List<Video> list) {
        super(list, false);
        this.context = context;
        this.videos = list;
    }

    @Override
    public TodayHolder onCreateHolder() {
        return new TodayHolder(inflateItemView(R.layout.item_found_today));
    }

    @Override
    public void onBindItem(TodayHolder holder, final Video video, final int position) {
        // getCoverStand is used whenever StringUtils.isNotBlank accepts it; otherwise getCover is
        // loaded, even if it is blank too. Either way loadStaticUrl runs on every bind.
        if (StringUtils.isNotBlank(video.getCoverStand())) {
            FrescoLoader.loadStaticUrl(holder.mIvTodayIcon, video.getCoverStand());
        } else {
            FrescoLoader.loadStaticUrl(holder.mIvTodayIcon, video.getCover());
        }
        // The handler captures this bind's video and position and replaces any handler left from
        // an earlier item in this recycled row.
        holder.rootView.setOnClickListener((view) -> dispatchItemClick(video, position, view));
    }

    /**
     * 分派点击事件
     */
    private void dispatchItemClick(Video categoryItem, int position, View view) {
        // With no listener the tap does nothing.
        if (listener != null) {
            listener.onItemClick(categoryItem, position);
        }
    }

    public void setListener(OnFoundTodayClickListener listener) {
        this.listener = listener;
    }

    public class TodayHolder extends BaseRecViewHolder {
        public View rootView;

        @BindView(R.id.iv_today_icon)
        SimpleDraweeView mIvTodayIcon;

        public TodayHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped Video and the position it had when its row was last bound.
     */
    public interface OnFoundTodayClickListener {
        void onItemClick(Video video, int position);
    }

    @Override
    public List<Video> getData() {
        return videos;
    }
}
