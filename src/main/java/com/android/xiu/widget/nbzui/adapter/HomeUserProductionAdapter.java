/*
 * Shows Video entries as a cover image with the creator's avatar and name, building each row from
 * the item_home_user_production layout. The list lives in the base class, and getData returns it
 * unchanged. Each row's tap is routed to onVideoClick with the video, the position captured at
 * bind time and the tapped view.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util.StringUtils;

import app.util2.FrescoLoader;
import app.util2.GlideLoader;

public class HomeUserProductionAdapter extends BaseRecAdapter<Video, HomeUserProductionAdapter.HomeUserProductionHolder> {
    private List<Video> videos;

    @Override
    public List<Video> getData() {
        return super.getData();
    }

    private void onVideoClick(Video video, int position, View v) {

    }

    @Override
    public HomeUserProductionHolder onCreateHolder() {
        return new HomeUserProductionHolder(inflateItemView(R.layout.item_home_user_production));
    }

    @Override
    public void onBindItem(HomeUserProductionHolder holder, Video item, int position) {
        // When getCoverStand passes StringUtils.isNotBlank, that cover is shown. Otherwise
        // getCover is loaded into the same view, so the image view is reloaded on every bind
        // either way.
        if (StringUtils.isNotBlank(item.getCoverStand())) {
            FrescoLoader.loadStaticUrl(holder.mIvImage, item.getCoverStand());
        } else {
            FrescoLoader.loadStaticUrl(holder.mIvImage, item.getCover());

        }
        // The avatar is loaded through GlideLoader, while the cover above goes through
        // FrescoLoader.
        GlideLoader.loadImage(holder.mIvAvatar, item.getCreatorAvatar());
        holder.mTvName.setText(item.getCreator());
        // The listener is set on itemView, the same view stored as rootView.
        holder.itemView.setOnClickListener(v -> onVideoClick(item, position, v));
    }

    public class HomeUserProductionHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public HomeUserProductionHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

}
