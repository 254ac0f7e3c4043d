/*
 * Shows Category items as a title with an image and passes taps, together with the adapter itself,
 * to an optional listener. onBindItem fills each row inside a try block, and dispatchItemClick
 * forwards a tap to the listener registered through setListener. getData returns the list handed
 * to the constructor.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class FoundCategoryAdapter extends BaseRecAdapter<Category, FoundCategoryAdapter.SubVideoHolder>  {

    private Activity activity;
    private OnFoundCategoryClickListener listener;
    private List<Category> categories = new ArrayList<>();

    public FoundCategoryAdapter(Activity activity, List<Category> list) {
        super(list, false);
        this.activity = activity;
        this.categories = list;
    }

    @Override
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateItemView(R.layout.item_found_category));
    }

    @Override
    public void onBindItem(SubVideoHolder holder, final Category category, final int position) {
        // Any exception during binding is printed and swallowed; a null category, for example,
        // throws at getName. The steps after the failing one are skipped, so the row can be left
        // without a title, an image or a click handler.
        try {
            holder.mTvTitle.setText(category.getName());
            FrescoLoader.loadStaticUrl(holder.mIvImage, category.getImageUrl());

            // The handler is registered last, so it is missing whenever an earlier step in this
            // block throws.
            holder.rootView.setOnClickListener((view) -> dispatchItemClick(category, position, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分派点击事件
     */
    private void dispatchItemClick(Category categoryItem, int position, View view) {
        if (listener != null) {
            // Passing this lets one listener serve several adapters and tell which one was tapped.
            listener.onItemClick(this, categoryItem, position);
        }
    }

    public void setListener(OnFoundCategoryClickListener listener) {
        this.listener = listener;
    }

    public class SubVideoHolder extends BaseRecViewHolder {
        public View rootView;

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;

        public SubVideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter that owns the row, the tapped Category and its position as captured at
     * bind time.
     */
    public interface OnFoundCategoryClickListener {
        void onItemClick(RecyclerView.Adapter adapter, Category category, int position);
    }

    @Override
    public List<Category> getData() {
        return categories;
    }
}
