/*
 * Recycler adapter for a multi-choice category list. Each cell shows a round icon loaded from a
 * URL, the category name, and a selected or unselected badge taken from the item's select flag.
 * Tapping the icon flips that category's flag, refreshes the whole list and then tells the
 * listener which category and position changed. Other items keep their flags, so any number of
 * categories can be selected at once.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Category;
import com.android.xiu.widget.widget.image.CircleImageView;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

public class CategorySelectAdapter extends BaseRecAdapter<Category, CategorySelectAdapter.SubVideoHolder> {

    private Context context;
    private List<Category> categories;
    private OnCategoryClickListener listener;

    public CategorySelectAdapter(Context context, List<Category> categories) {
        super(categories);
        this.context = context;
        this.categories = categories;
    }

    private void setSelected(int position, boolean select) {
        // A position at or beyond the size changes nothing but still triggers a full refresh.
        if (categories != null && categories.size() > position) {
            categories.get(position).setSelect(select);
        }
        notifyDataSetChanged();
    }

    private void onCategoryClicked(int holderIndex, Category category, View view) {
        // The flag is flipped before the listener runs, so the listener sees the new state. For
        // example, tapping an unselected item reports a category whose isSelect is already true.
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
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateItemView(R.layout.item_category_select));
    }

    @Override
    public void onBindItem(SubVideoHolder holder, Category category, int position) {
        holder.mTvCategoryName.setText(category.getName());
        if (category.isSelect()) {
            holder.mIvCategorySelect.setBackgroundResource(R.drawable.icon_category_selected);
        } else {
            holder.mIvCategorySelect.setBackgroundResource(R.drawable.icon_category_unselect);
        }
        // The icon is loaded again on every bind, so a reused holder gets this category's image.
        GlideLoader.loadImage(holder.mIvCategory, category.getIconUrl());
        // Only the icon toggles selection; taps on the name or the badge do nothing here.
        holder.mIvCategory.setOnClickListener((view -> onCategoryClicked(position, category, view)));
    }

    public void setOnCategoryClickListener(OnCategoryClickListener l) {
        this.listener = l;
    }

    public interface OnCategoryClickListener {
        void onCategorySelected(Category category, int position);
    }

    public class SubVideoHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_category)
        CircleImageView mIvCategory;

        @BindView(R.id.iv_category_select)
        ImageView mIvCategorySelect;

        @BindView(R.id.tv_category_name)
        TextView mTvCategoryName;

        public View root;

        public SubVideoHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
