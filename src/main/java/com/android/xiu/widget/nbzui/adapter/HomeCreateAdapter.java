/*
 * Shows a list of creators. Each row has an avatar, a name, an optional description, a
 * three-column grid of the creator's productions and a download button. Every bind builds a new
 * HomeCreateSubAdapter for the row's production list, stores it on the holder and attaches it to
 * the nested RecyclerView. Clicks on grid items and on the download button are routed to private
 * handlers in this adapter, with the row's HomeCreateInfo. ButterKnife resolves the views when a
 * holder is created.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.HomeCreateInfo;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

public class HomeCreateAdapter extends BaseRecAdapter<HomeCreateInfo, HomeCreateAdapter.HomeCreateHolder> {

    private Context context;
    private List<HomeCreateInfo> data;

    @Override
    public List<HomeCreateInfo> getData() {
        return super.getData();
    }

    @Override
    public HomeCreateHolder onCreateHolder() {
        // Inflates the creator row and hands it to the holder, whose constructor binds the view
        // fields.
        return new HomeCreateHolder(inflateItemView(R.layout.item_cell_home_creator));
    }

    @Override
    public void onBindItem(HomeCreateHolder holder, HomeCreateInfo bean, int position) {
        GlideLoader.loadImage(holder.mIvAvatar, bean.getAvatar());

        holder.mTvName.setText(bean.getName());

        // An empty or null description hides the view. Visibility is set in both branches because
        // a reused holder may come from a row in the opposite state.
        if (TextUtils.isEmpty(bean.getDescText())) {
            holder.mTvDes.setVisibility(View.GONE);
        } else {
            holder.mTvDes.setVisibility(View.VISIBLE);
            holder.mTvDes.setText(bean.getDescText());
        }

        // A new sub-adapter on each bind replaces the one a reused holder kept from its previous
        // row.
        holder.setSubAdapter(new HomeCreateSubAdapter(context, bean.getShowType(), bean.getProductionList()));

        GridLayoutManager subManager = new GridLayoutManager(context, 3);
        // Nested scrolling is turned off so the inner grid does not scroll independently of the
        // outer list.
        holder.mRvProduction.setNestedScrollingEnabled(false);
        holder.mRvProduction.setLayoutManager(subManager);
        holder.mRvProduction.setAdapter(holder.getSubAdapter());
        // The lambda captures bean, so a production click reports this row's creator along with
        // the clicked video and its index in the grid.
        holder.getSubAdapter().setClickListener((video, videoPosition) -> {
            onProductionClick(bean, video, videoPosition);
        });

        // position is captured when the row is bound, so the handler receives the adapter position
        // from that bind.
        holder.mTvDownload.setOnClickListener(v -> {
            onDownloadClick(bean, position, v);
        });
    }

    private void onProductionClick(HomeCreateInfo createInfo, Video video, int videoPositiion) {

    }

    private void onDownloadClick(HomeCreateInfo createInfo, int position, View v) {

    }

    public class HomeCreateHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_avatar)
        CircleImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_des)
        TextView mTvDes;
        @BindView(R.id.rv_production)
        RecyclerView mRvProduction;
        @BindView(R.id.tv_download)
        TextView mTvDownload;

        public View rootView;
        private HomeCreateSubAdapter subAdapter;

        public HomeCreateHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * These accessors are private, but the outer adapter can call them because the holder is
         * an inner class.
         */
        private HomeCreateSubAdapter getSubAdapter() {
            return subAdapter;
        }

        private void setSubAdapter(HomeCreateSubAdapter subAdapter) {
            this.subAdapter = subAdapter;
        }
    }
}
