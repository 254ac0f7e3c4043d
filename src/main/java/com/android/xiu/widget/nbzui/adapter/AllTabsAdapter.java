/*
 * Recycler adapter that shows categories as text tabs. A selected category gets the selected text
 * color and the selection background; any other category gets the unselected color and no
 * background. Which tab is highlighted depends only on each Category's select flag. The code here
 * never changes those flags, so a different highlight needs the flags updated and the adapter
 * refreshed.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Category;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class AllTabsAdapter extends BaseRecAdapter<Category, AllTabsAdapter.SubVideoHolder> {

    private Context context;
    private List<Category> categories;

    public AllTabsAdapter(Context context, List<Category> categories) {
        super(categories);
        this.context = context;
        this.categories = categories;
    }

    private void onTabClick(Category category, int holderIndex, View view) {
    }

    @Override
    public List<Category> getData() {
        return categories;
    }

    @Override
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateItemView(R.layout.item_all_tabs));
    }

    @Override
    public void onBindItem(SubVideoHolder holder, Category category, int position) {
        holder.mTvTitle.setText(category.getName());
        if (category.isSelect()) {
            holder.mTvTitle.setTextColor(holder.mTvTitle.getContext().getResources().getColor(R.color.text_selected));
            holder.mTvTitle.setBackgroundResource(R.drawable.icon_category_select_bg);
        } else {
            holder.mTvTitle.setTextColor(holder.mTvTitle.getContext().getResources().getColor(R.color.text_unselected));
            // Resource id 0 clears the background. This matters because holders are reused and may
            // still carry the selected drawable from an earlier row.
            holder.mTvTitle.setBackgroundResource(0);
        }
        holder.mTvTitle.setOnClickListener((view -> onTabClick(category, position, view)));
    }

    public class SubVideoHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public View root;

        public SubVideoHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
