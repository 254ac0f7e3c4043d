package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

/**
 * Multi-select category grid: a tap flips only the tapped item, and the others keep their state.
 */
public class CategorySelectAdapter extends BaseRecAdapter<Category, CategorySelectAdapter.SubVideoHolder> {

    private Context context;
    private List<Category> categories;
    private OnCategoryClickListener listener;

    public CategorySelectAdapter(Context context, List<Category> categories) {
        super(categories);
        this.context = context;
        this.categories = categories;
    }

    /**
     * An out-of-range position changes nothing, yet the list is still fully refreshed.
     */
    private void setSelected(int position, boolean select) {
        if (categories != null && categories.size() > position) {
            categories.get(position).setSelect(select);
        }
        notifyDataSetChanged();
    }

    private void onCategoryClicked(int holderIndex, Category category, View view) {
        // The flag is flipped before the listener runs, so the listener sees the new state through
        // category.isSelect().
        setSelected(holderIndex, !categories.get(holderIndex).isSelect());
        if (listener != null) {
            listener.onCategorySelected(category, holderIndex);
        }
    }

    @Override
    public List<Category> getData() {
        return categories;
    }

    @Override
    public SubVideoHolder h() {
        return new SubVideoHolder(e(2131427721));
    }

    @Override
    public void j(SubVideoHolder holder, Category category, int position) {
        holder.mTvCategoryName.setText(category.getName());
        // Both branches set a background, so a recycled holder never shows the previous row's
        // mark.
        if (category.isSelect()) {
            holder.mIvCategorySelect.setBackgroundResource(2131165929);
        } else {
            holder.mIvCategorySelect.setBackgroundResource(2131165930);
        }
        GlideLoader.loadImage(holder.mIvCategory, category.getIconUrl());
        // Only the icon is clickable. The captured position stays current because every selection
        // change refreshes all rows.
        holder.mIvCategory.setOnClickListener((view -> onCategoryClicked(position, category, view)));
    }

    public void setOnCategoryClickListener(OnCategoryClickListener l) {
        this.listener = l;
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(Category category, int position);
    }

    public class SubVideoHolder extends BaseRecViewHolder {

        @BindView(2131231397)
        CircleImageView mIvCategory;

        @BindView(2131231398)
        ImageView mIvCategorySelect;

        @BindView(2131233128)
        TextView mTvCategoryName;

        public View root;

        public SubVideoHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
