/*
 * Recycler adapter that shows one row per PermissionEntity. Each row shows the entity's
 * description, and its text colour and its complete or warning icon depend on whether the entity
 * is granted. The whole row is hidden when the entity is not visible. Holders are inflated from
 * item_permission_guide_dialog and bound by ButterKnife.
 */
package com.android.xiu.widget.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.permission.PermissionEntity;

import com.android.xiu.widget.app.GlobalApp;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

public class PermissionGuideDialogAdapter extends BaseRecAdapter<PermissionEntity, PermissionGuideDialogAdapter.VideoViewHolder> {

    @Override
    public VideoViewHolder onCreateHolder() {
        return new VideoViewHolder(inflateItemView(R.layout.item_permission_guide_dialog));
    }

    @Override
    public void onBindItem(VideoViewHolder holder, PermissionEntity item, int position) {
        // GONE makes a hidden row take no space. The else branch must set VISIBLE again, because a
        // recycled holder may still be GONE from an earlier item.
        if (!item.isVisible()) {
            holder.container.setVisibility(View.GONE);
        } else {
            holder.container.setVisibility(View.VISIBLE);
        }
        holder.tvPermissitonDesc.setText(item.getDesc());
        holder.tvPermissitonDesc.setTextColor(Color.parseColor(item.isGranted() ? "#FF3C6E" : "#B9BABD"));
        Drawable mDrawable = GlobalApp.getContext().getResources().getDrawable(item.isGranted() ? R.mipmap.icon_complete : R.mipmap.icon_warning);
        holder.ivState.setImageDrawable(mDrawable);
    }

    public class VideoViewHolder extends BaseRecViewHolder {
        public View container;
        @BindView(R.id.tv_permissiton_desc)
        TextView tvPermissitonDesc;
        @BindView(R.id.iv_state)
        ImageView ivState;

        public VideoViewHolder(View view) {
            super(view);
            container = view;
            ButterKnife.bind(this, itemView);
        }
    }
}
