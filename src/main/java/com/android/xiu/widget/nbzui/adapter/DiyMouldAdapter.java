/*
 * Renders DiyMouldInfo items as a preview image with a name text and a description text.
 * BaseRecAdapter calls onCreateHolder to wrap an inflated row and calls onBindItem to fill it for
 * each item. ButterKnife sets the holder's view fields in its constructor, so they are ready
 * before any bind.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.DiyMouldInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.util2.StringUtils;

import app.util2.FrescoLoader;

public class DiyMouldAdapter extends BaseRecAdapter<DiyMouldInfo, DiyMouldAdapter.DiyMouldHolder> {

    @Override
    public DiyMouldHolder onCreateHolder() {
        return new DiyMouldHolder(inflateItemView(R.layout.item_diy_mould));
    }

    @Override
    public void onBindItem(DiyMouldHolder holder, final DiyMouldInfo info, int position) {

        // With a blank preview URL the image view is not touched, so a recycled holder keeps the
        // image it showed for an earlier item.
        if (StringUtils.isNotBlank(info.getPreviewImgUrl())) {
            FrescoLoader.loadStaticUrl(holder.mIvImage, info.getPreviewImgUrl());
        }
        holder.mTvName.setText(info.getName());
        holder.mTvDesc.setText(info.getInfoText());
    }

    public class DiyMouldHolder extends BaseRecViewHolder {
        public View rootView;

        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public DiyMouldHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Runs the generated DiyMouldAdapter$DiyMouldHolder_ViewBinding, which throws if the
            // row lacks any of the three ids.
            ButterKnife.bind(this, itemView);
        }
    }

}
