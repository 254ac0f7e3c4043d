/*
 * Lists permission entries with an icon, a description and a status image. onBindItem shows or
 * hides the whole row by the entry's visibility and picks the icon by its granted state. While the
 * entry is opening, a rotating processing image is shown; otherwise a complete or warning image is
 * shown. Drawables come from the global app context, and the animation uses the adapter's context.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.app.GlobalApp;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.permission.PermissionEntity;

import java.util.List;

public class PermissionGuideAdapter extends BaseRecAdapter<PermissionEntity, PermissionGuideAdapter.VideoViewHolder> {

    public PermissionGuideAdapter(List<PermissionEntity> datas) {
        super(datas);
    }

    @Override
    public VideoViewHolder onCreateHolder() {
        return new VideoViewHolder(inflateItemView(R.layout.item_permission_guide));
    }

    @Override
    public void onBindItem(VideoViewHolder holder, PermissionEntity permissionEntity, final int position) {
        // Visibility is set in both branches because a recycled holder may keep the GONE state of
        // its previous row.
        if(!permissionEntity.isVisible()){
            holder.rootView.setVisibility(View.GONE);
        }else{
            holder.rootView.setVisibility(View.VISIBLE);
        }
        holder.tvPermissitonDesc.setText(permissionEntity.getDesc());
        // Granted entries show their check drawable and all others their normal drawable.
        holder.ivIcon.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(permissionEntity.isGranted() ? permissionEntity.getCheckDrawable() : permissionEntity.getNormalDrawable()));
        if (permissionEntity.isOpening()) {
            holder.ivState.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(R.mipmap.icon_processing));
            // The rotation is loaded again on each bind and given a linear interpolator, so it
            // turns at constant speed instead of easing in and out on every cycle.
            Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_loading);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            holder.ivState.startAnimation(operatingAnim);
        } else {
            // The animation is stopped before the final image is set, so a recycled row that was
            // spinning does not keep turning.
            holder.ivState.clearAnimation();
            holder.ivState.setImageDrawable(GlobalApp.getContext().getResources().getDrawable(permissionEntity.isGranted() ? R.mipmap.icon_complete : R.mipmap.icon_warning));
        }
    }

    public class VideoViewHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_permissiton_desc)
        TextView tvPermissitonDesc;

        @BindView(R.id.iv_state)
        ImageView ivState;

        @BindView(R.id.root_view)
        LinearLayout rootView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
