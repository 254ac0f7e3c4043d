/*
 * Shows Category items as a title with an icon image and reports taps to one optional listener.
 * The constructor hands the list to BaseRecAdapter and keeps the same reference, which getData
 * returns. onBindItem fills each row and attaches a click handler that goes through
 * dispatchItemClick to the listener set with setListener. The listener is read at tap time, not at
 * bind time, so it can be set or replaced at any moment.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Category;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.FrescoLoader;

public class DynamicsCategoryAdapter extends BaseRecAdapter<Category, DynamicsCategoryAdapter.CollectionHolder>  {

    private Context context;
    private OnDynamicsCategoryClickListener listener;
    /**
     * The empty list is only a field initializer; the constructor always replaces it with the
     * caller's list.
     */
    private List<Category> categories = new ArrayList<>();

    public DynamicsCategoryAdapter(Context context, List<Category> list) {
        super(list, false);
        this.context = context;
        this.categories = list;
    }

    @Override
    public CollectionHolder onCreateHolder() {
        return new CollectionHolder(inflateItemView(R.layout.item_dynamics_category));
    }

    @Override
    public void onBindItem(CollectionHolder holder, final Category category, final int position) {
        holder.mTvTitle.setText(category.getName());
        FrescoLoader.loadStaticUrl(holder.mIvCollectionIcon, category.getImageUrl());
        // The lambda captures position as it was at bind time; the value changes only when this
        // row is bound again.
        holder.rootView.setOnClickListener((view) -> dispatchItemClick(category, position, view));
    }

    /**
     * 分派点击事件
     */
    private void dispatchItemClick(Category categoryItem, int position, View view) {
        // Without a listener the tap is dropped silently.
        if (listener != null) {
            listener.onItemClick(categoryItem, position);
        }
    }

    public void setListener(OnDynamicsCategoryClickListener listener) {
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

    public interface OnDynamicsCategoryClickListener {
        void onItemClick(Category category, int position);
    }

    @Override
    public List<Category> getData() {
        return categories;
    }
}
