/*
 * Shows a ranked list of hot videos on the BaseRecAdapter base, which supplies item inflation and
 * passes each Video and its position to onBindItem. Each row gets a rank number with a "0" prefix,
 * colored by place, plus the video name. The image is the animated cover if one exists and the
 * still cover otherwise. Clicks on the row container and on the tv_set text go to onHotClick and
 * onSetClick.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.util2.GlideLoader;

public class HotVideoAdapter extends BaseRecAdapter<Video, HotVideoAdapter.HotVideoHolder> {
    /**
     * Taken from the first bound row's view, since no constructor sets it.
     */
    private Context context;

    @Override
    public void onBindItem(HotVideoHolder holder, Video data, int position) {
        // The "0" prefix is added whatever the length, so position 0 shows "01" and position 11
        // shows "012".
        holder.mPositionTv.setText("0" + (position + 1));
        int numColor;
        // The first three ranks get their own colors; every later rank shares one color.
        if (position == 0) {
            numColor = R.color.hot_video_num_first;
        } else if (position == 1) {
            numColor = R.color.hot_video_num_second;
        } else if (position == 2) {
            numColor = R.color.hot_video_num_third;
        } else {
            numColor = R.color.hot_video_num_other;
        }
        if (context == null) {
            context = holder.mPositionTv.getContext();
        }
        holder.mPositionTv.setTextColor(context.getResources().getColor(numColor));
        holder.mTvTitle.setText(data.getName());
        // The same default image shows while loading, when the source is null, and when loading
        // fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_video_default)
                .fallback(R.mipmap.icon_video_default)
                .error(R.mipmap.icon_video_default);
        // A GIF cover takes precedence over the plain cover.
        if (data.getCoverGif() != null) {
            GlideLoader.loadGifWithOptions(holder.mIvIcon, data.getCoverGif(), options);
        } else {
            GlideLoader.loadImageWithOptions(holder.mIvIcon, data.getCover(), options);
        }
        holder.mLlHot.setOnClickListener(v -> {
            onHotClick(data, position, v);
        });
        holder.mTvSet.setOnClickListener(v -> {
            onSetClick(data, position, v);
        });
    }

    @Override
    public HotVideoHolder onCreateHolder() {
        return new HotVideoHolder(inflateItemView(R.layout.item_hot_video));
    }

    /**
     * ButterKnife fills the annotated fields through HotVideoAdapter$HotVideoHolder_ViewBinding.
     */
    public class HotVideoHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_position)
        TextView mPositionTv;

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.tv_set)
        TextView mTvSet;

        @BindView(R.id.ll_hot)
        LinearLayout mLlHot;

        public View rootView;

        public HotVideoHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // The annotated fields are non-null only after this call.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * item点击
     */
    private void onHotClick(Video data, int position, View view) {

    }

    /**
     * 设置点击
     */
    private void onSetClick(Video data, int position, View view) {

    }
}
