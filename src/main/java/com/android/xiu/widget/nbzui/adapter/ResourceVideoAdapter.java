/*
 * Shows Video items as cover images only. onCreateHolder inflates item_resource_video into a
 * RankHomeHolder that ButterKnife binds in its constructor. onBindItem loads each item's cover
 * into that holder and attaches a click handler that captures the video and its position.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Video;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.FrescoLoader;

public class ResourceVideoAdapter extends BaseRecAdapter<Video, ResourceVideoAdapter.RankHomeHolder> {

    private List<Video> videos;

    @Override
    public List<Video> getData() {
        // Returns the list held by BaseRecAdapter itself rather than any field of this class.
        return super.getData();
    }

    @Override
    public RankHomeHolder onCreateHolder() {
        return new RankHomeHolder(inflateItemView(R.layout.item_resource_video));
    }

    @Override
    public void onBindItem(RankHomeHolder holder, Video video, int position) {
        // Uses getCoverStand unless it is null or empty, and getCover in that case.
        if (!TextUtils.isEmpty(video.getCoverStand())) {
            FrescoLoader.loadStaticUrl(holder.ivVideoCover, video.getCoverStand());
        } else {
            FrescoLoader.loadStaticUrl(holder.ivVideoCover, video.getCover());
        }
        // The listener is reassigned on each bind so the captured video and position follow holder
        // reuse.
        holder.rootView.setOnClickListener((v) -> onVideoClick(video, position, v));
    }

    private void onVideoClick(Video video, int position, View v) {

    }

    public class RankHomeHolder extends BaseRecViewHolder {

        @BindView(R.id.thumbnail)
        SimpleDraweeView ivVideoCover;


        public View rootView;

        public RankHomeHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(RankHomeHolder.this, rootView);
        }
    }
}
