/*
 * Lists Video items as a ranking with a cover image and a styled, zero-padded position, highlights
 * the first three rows, and forwards row taps to a RankNewClickListener. The constructor passes
 * the list to BaseRecAdapter, keeps the same reference, and loads a typeface from the app assets
 * once. onCreateHolder inflates item_rank_new into a RankHolder bound by ButterKnife. onBindItem
 * sets the cover, colours, badge background, font and position text for each row. Taps reach a
 * listener only after setOnVideoClickListener has been called.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;
import app.util2.StringUtils;

public class RankNewAdapter extends BaseRecAdapter<com.android.xiu.widget.model.entity.Video, RankNewAdapter.RankHolder> {

    private Context context;
    private List<Video> videos = new ArrayList<>(); // 视频列表
    private Typeface typeface;
    private RankNewClickListener listener;


    public RankNewAdapter(Context context, List<Video> videos) {
        super(videos, false);
        this.context=context;
        this.videos = videos;
        // The typeface is created once here and shared by every bind; createFromAsset throws if
        // the font file is missing from the assets, so construction fails in that case.
        typeface = Typeface.createFromAsset(context.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
    }

    @Override
    public RankNewAdapter.RankHolder onCreateHolder() {
        return  new RankHolder(inflateItemView(R.layout.item_rank_new));
    }

    @Override
    public void onBindItem(RankHolder holder, Video video, int position) {
        // The cover uses getCoverStand when it is not blank and getCover otherwise.
        if (StringUtils.isNotBlank(video.getCoverStand())) {
            FrescoLoader.loadStaticUrl(holder.mIvVideoCover, video.getCoverStand());
        } else {
            FrescoLoader.loadStaticUrl(holder.mIvVideoCover, video.getCover());
        }

        // 设置样式，前三名高亮
        int color = R.color.white;
        int rank = R.mipmap.icon_rank_other;
        if (position < 3) {
            color = R.color.rank_top_three;
            rank = R.mipmap.icon_rank_top_3;
        }

        holder.mLlRank.setBackgroundResource(rank);
        // Both text views get a colour on every bind, so a reused holder drops the highlight when
        // it moves past the top three.
        holder.mTvTop.setTextColor(context.getResources().getColor(color));
        holder.mTvPosition.setTextColor(context.getResources().getColor(color));
        // 设置字体
        holder.mTvTop.setTypeface(typeface);
        holder.mTvPosition.setTypeface(typeface);
        // Positions 0 to 8 are padded to two digits, so position 0 shows "01", 8 shows "09", and 9
        // shows "10" without padding.
        if (position < 9) {
            holder.mTvPosition.setText("0" + (position + 1));
        } else {
            holder.mTvPosition.setText((position + 1) + "");
        }

        // The listener is replaced on each bind so the reused holder reports its current video and
        // position.
        holder.rootView.setOnClickListener((v) -> {
            onVideoClick(video, position, v);

        });

    }
    public class RankHolder extends BaseRecViewHolder {

        @BindView(R.id.thumbnail)
        SimpleDraweeView mIvVideoCover;
        @BindView(R.id.ll_rank)
        LinearLayout mLlRank;
        @BindView(R.id.tv_top)
        TextView mTvTop;
        @BindView(R.id.tv_position)
        TextView mTvPosition;


        public View rootView;

        public RankHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(RankNewAdapter.RankHolder.this, rootView);
        }
    }
    public void setOnVideoClickListener(RankNewClickListener listener) {
        this.listener = listener;
    }

    public interface RankNewClickListener {
        void onClick(Video video, int position);
    }
    /**
     * Without a listener the tap is ignored, and the View argument is not forwarded.
     */
    private void onVideoClick(Video video, int position, View v) {
        if (listener != null) {
            listener.onClick(video, position);
        }

    }
}
