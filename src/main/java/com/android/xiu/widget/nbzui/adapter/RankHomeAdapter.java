/*
 * Lists HotThemeInfo themes as ranked rows that show a position, name, heat and up to three video
 * covers, and forwards row taps to a RankHomeClickListener. The constructor hands the list to
 * BaseRecAdapter and keeps the same reference in items, which getData returns. onCreateHolder
 * inflates item_rank_home into a RankHomeHolder bound by ButterKnife, and onBindItem fills it for
 * each theme. The listener is read only when a row is tapped, so it can be set before or after
 * binding.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;

public class RankHomeAdapter extends BaseRecAdapter<HotThemeInfo, RankHomeAdapter.RankHomeHolder> {

    private Context context;
    private List<HotThemeInfo> items=new ArrayList<>();
    private RankHomeClickListener listener;


    public RankHomeAdapter(Context context, List<HotThemeInfo> hotTheList) {
        super(hotTheList);
        this.context = context;
        // Items holds the caller's list itself, the same reference given to the base class, so
        // getData reflects changes made to it.
        this.items= hotTheList;
    }

    @Override
    public List<HotThemeInfo> getData() {
        return items;
    }

    @Override
    public RankHomeAdapter.RankHomeHolder onCreateHolder() {
        return new RankHomeAdapter.RankHomeHolder(inflateItemView(R.layout.item_rank_home));
    }

    @Override
    public void onBindItem(RankHomeAdapter.RankHomeHolder holder, HotThemeInfo hotTheme, int position) {
        // Position is zero-based, so the first row shows 1, and concatenating with an empty string
        // turns the int into text.
        holder.mTvPosition.setText((position+1)+"");
        holder.mTvTitle.setText(hotTheme.getName());
        holder.mTvHotNum.setText(hotTheme.getHot());
        // Covers, cards and the count label are touched only when the theme has at least one
        // video, and with a null or empty list the holder keeps the state from its previous bind.
        if (hotTheme.getVideoList() != null && hotTheme.getVideoList().size() > 0) {
            // 第一张图
            if (!TextUtils.isEmpty(hotTheme.getVideoList().get(0).getCoverStand())) {
                FrescoLoader.loadStaticUrl(holder.ivVideoCover, hotTheme.getVideoList().get(0).getCoverStand());
            } else {
                FrescoLoader.loadStaticUrl(holder.ivVideoCover, hotTheme.getVideoList().get(0).getCover());
            }
            // 第二张图
            if (hotTheme.getVideoList().size() > 1) {
                holder.cvVideo1.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(hotTheme.getVideoList().get(1).getCoverStand())) {
                    FrescoLoader.loadStaticUrl(holder.ivVideoCover1, hotTheme.getVideoList().get(1).getCoverStand());
                } else {
                    FrescoLoader.loadStaticUrl(holder.ivVideoCover1, hotTheme.getVideoList().get(1).getCover());
                }
            } else {
                // INVISIBLE rather than GONE keeps the card's space in the row, so with one video
                // the first cover stays in place and the empty slots are blank.
                holder.cvVideo1.setVisibility(View.INVISIBLE);
            }
            // 第三张图
            if (hotTheme.getVideoList().size() > 2) {
                holder.cvVideo2.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(hotTheme.getVideoList().get(2).getCoverStand())) {
                    FrescoLoader.loadStaticUrl(holder.ivVideoCover2, hotTheme.getVideoList().get(2).getCoverStand());
                } else {
                    FrescoLoader.loadStaticUrl(holder.ivVideoCover2, hotTheme.getVideoList().get(2).getCover());
                }
                // 超过第三张图还有更多图即展示个数
                if (hotTheme.getRemainVideoCount() > 0) {
                    holder.mTvVideoSize.setVisibility(View.VISIBLE);
                    holder.mTvVideoSize.setText("+" + hotTheme.getRemainVideoCount());
                } else {
                    holder.mTvVideoSize.setVisibility(View.GONE);
                }
            } else {
                holder.cvVideo2.setVisibility(View.INVISIBLE);
            }

        }

        // The click listener is replaced on each bind so the captured theme and position match
        // what this reused holder shows now.
        holder.rootView.setOnClickListener((v)->{
            onThemeClick(hotTheme, position, v);
        });

    }

    public void setOnThemeClickListener(RankHomeClickListener listener) {
        this.listener = listener;
    }

    public interface RankHomeClickListener {
        void onClick( HotThemeInfo theme,int position);
    }

    /**
     * When no listener is set the tap is ignored, and the tapped View is not passed on to the
     * listener.
     */
    private void onThemeClick(HotThemeInfo theme,int position, View v) {
        if (listener != null) {
            listener.onClick(theme,position);
        }
    }

    public class RankHomeHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_position)
        TextView mTvPosition;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_hot_num)
        TextView mTvHotNum;
        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;
        @BindView(R.id.cv_video1)
        CardView cvVideo1;
        @BindView(R.id.iv_video_cover1)
        SimpleDraweeView ivVideoCover1;
        @BindView(R.id.cv_video2)
        CardView cvVideo2;
        @BindView(R.id.iv_video_cover2)
        SimpleDraweeView ivVideoCover2;
        @BindView(R.id.tv_video_size)
        TextView mTvVideoSize;


        public View rootView;

        public RankHomeHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(RankHomeAdapter.RankHomeHolder.this, rootView);
        }
    }

}
