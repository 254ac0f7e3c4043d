/*
 * Shows permission entries as numbered step markers. The base adapter inflates each row through
 * onCreateHolder, and ButterKnife fills the holder's fields in its constructor. onBindItem then
 * writes the one-based step number and styles it by whether the entry is being opened.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.permission.PermissionEntity;

import java.util.List;

public class PermissionFloatAdapter extends BaseRecAdapter<PermissionEntity, PermissionFloatAdapter.VideoViewHolder> {

    public PermissionFloatAdapter(List<PermissionEntity> datas) {
        super(datas);
    }

    @Override
    public VideoViewHolder onCreateHolder() {
        return new VideoViewHolder(inflateItemView(R.layout.item_permission_float));
    }

    @Override
    public void onBindItem(VideoViewHolder holder, PermissionEntity permissionEntity, final int position) {
        // Position is zero-based and the sum is made before the empty string turns it into text,
        // so position 2 shows "3".
        holder.tvCurrentStep.setText(position + 1 + "");
        if (permissionEntity.isOpening()) {
            holder.tvCurrentStep.setTextColor(Color.parseColor("#ffffff"));
            holder.tvCurrentStep.setBackgroundResource(R.drawable.bg_black_circle);
        } else {
            // Both branches set colour and background, because a recycled holder may still carry
            // the styling of the row it showed before.
            holder.tvCurrentStep.setTextColor(Color.parseColor("#000000"));
            // Resource 0 removes the circle background, so a row that was the opening step loses
            // it once rebound.
            holder.tvCurrentStep.setBackgroundResource(0);
        }
    }

    public class VideoViewHolder extends BaseRecViewHolder {
        @BindView(R.id.tv_current_step)
        TextView tvCurrentStep;

        @BindView(R.id.root_view)
        LinearLayout rootView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
