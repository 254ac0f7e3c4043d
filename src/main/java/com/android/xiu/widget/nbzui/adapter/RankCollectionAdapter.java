/*
 * Shows CompilationInfo entries through the BaseRecAdapter base, one row per entry. onCreateHolder
 * inflates item_rank_collection into a SubVideoHolder, whose constructor binds its views with
 * ButterKnife. onBindItem then fills that holder with the entry's name and a rounded cover image.
 * It gives the title and the cover separate click handlers, and each receives the entry, its
 * position and the tapped view.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

public class RankCollectionAdapter extends BaseRecAdapter<CompilationInfo, RankCollectionAdapter.SubVideoHolder> {

    private List<CompilationInfo> items;

    @Override
    public List<CompilationInfo> getData() {
        return items;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RankCollectionAdapter.SubVideoHolder onCreateHolder() {
        return new RankCollectionAdapter.SubVideoHolder(inflateItemView(R.layout.item_rank_collection));
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindItem(RankCollectionAdapter.SubVideoHolder holder, CompilationInfo compilationInfo, int position) {
        holder.mTvTitle.setText(compilationInfo.getCompilationName());
        // GlideLoader loads the cover into the ImageView with a rounded-corner radius argument of
        // 8.
        GlideLoader.loadRoundedImage(holder.mIvCollection, compilationInfo.getCompilationImgUrl(), 8);
        // Both listeners are set again on every bind because holders are reused, and each lambda
        // captures this entry and position so a recycled holder reports the item it now shows.
        holder.mTvTitle.setOnClickListener((v) -> onTitleClick(compilationInfo, position, v));
        holder.mIvCollection.setOnClickListener((v) -> onCoverClick(compilationInfo, position, v));
    }

    private void onTitleClick(CompilationInfo compilationInfo, int position, View v) {

    }

    private void onCoverClick(CompilationInfo compilationInfo, int position, View v) {
    }

    public class SubVideoHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_rank_collection)
        ImageView mIvCollection;
        @BindView(R.id.tv_title)
        TextView mTvTitle;


        public View rootView;

        public SubVideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Binding after rootView is assigned fills mIvCollection and mTvTitle before
            // onBindItem can touch them, and a view missing from the layout makes this constructor
            // throw.
            ButterKnife.bind(SubVideoHolder.this, rootView);
        }
    }

}
