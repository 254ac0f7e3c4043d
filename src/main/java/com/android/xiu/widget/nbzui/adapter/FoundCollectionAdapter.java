/*
 * Turns each CompilationInfo into a row by reading its compilation name and image URL. Taps on the
 * row's root view are routed through dispatchItemClick to the listener stored by setListener. The
 * list given to the constructor goes to BaseRecAdapter and is also kept in collections, which
 * getData returns unchanged.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;

/**
 * Shows CompilationInfo items with a title and an image, and forwards taps to an optional
 * listener. onCreateHolder passes inflateItemView the same number as DynamicsCategoryAdapter does.
 */
public class FoundCollectionAdapter extends BaseRecAdapter<CompilationInfo, FoundCollectionAdapter.CollectionHolder>  {

    private Context context;
    private OnFoundCollectionClickListener listener;
    /**
     * The initializer is always replaced by the constructor's argument, so this starts as whatever
     * list the caller passed.
     */
    private List<CompilationInfo> collections = new ArrayList<>();

    public FoundCollectionAdapter(Context context, List<CompilationInfo> list) {
        super(list, false);
        this.context = context;
        this.collections = list;
    }

    @Override
    public CollectionHolder onCreateHolder() {
        return new CollectionHolder(inflateItemView(R.layout.item_dynamics_category));
    }

    @Override
    public void onBindItem(CollectionHolder holder, final CompilationInfo info, final int position) {
        // The title gets getCompilationName and the icon gets getCompilationImgUrl. Neither is
        // checked for blank, unlike the preview check in DiyMouldAdapter.
        holder.mTvTitle.setText(info.getCompilationName());
        FrescoLoader.loadStaticUrl(holder.mIvCollectionIcon, info.getCompilationImgUrl());
        // Rebinding replaces the previous click handler, so a tap reports the item and position of
        // the latest bind.
        holder.rootView.setOnClickListener((view) -> dispatchItemClick(info, position, view));
    }

    /**
     * 分派点击事件
     */
    private void dispatchItemClick(CompilationInfo categoryItem, int position, View view) {
        // When no listener is set the tap is ignored.
        if (listener != null) {
            listener.onItemClick(categoryItem, position);
        }
    }

    public void setListener(OnFoundCollectionClickListener listener) {
        this.listener = listener;
    }

    public class CollectionHolder extends BaseRecViewHolder {
        public View rootView;

        @BindView(R.id.iv_collection_icon)
        SimpleDraweeView mIvCollectionIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public CollectionHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tapped collection. The first parameter, though named category, carries the
     * CompilationInfo of the row.
     */
    public interface OnFoundCollectionClickListener {
        void onItemClick(CompilationInfo category, int position);
    }

    @Override
    public List<CompilationInfo> getData() {
        return collections;
    }
}
