/*
 * Shows a list of Category entries as text tiles whose look marks the selected one. The base
 * adapter asks onCreateHolder for a holder built from the item layout, and that holder binds its
 * title view through ButterKnife. The base adapter then calls onBindItem for each row, which sets
 * the name, picks selected or unselected colours from isSelect and hooks up a click handler.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.Category;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class SubColumnsAdapter extends BaseRecAdapter<Category, SubColumnsAdapter.SubColumnHolder> {

    private List<Category> mData;

    @Override
    public List<Category> getData() {
        return super.getData();
    }

    public class SubColumnHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public SubColumnHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills mTvTitle from itemView; without this, onBindItem would read a null field.
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public SubColumnHolder onCreateHolder() {
        return new SubColumnHolder(inflateItemView(R.layout.item_sub_columns));
    }

    @Override
    public void onBindItem(SubColumnHolder holder, final Category category, final int position) {
        holder.mTvTitle.setText(category.getName());
        if (category.isSelect()) {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvTitle.setBackgroundResource(R.drawable.eb00ff_11_radius);
        } else {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.text_unselected));
            // Background id 0 removes any highlight a recycled holder kept from a selected row.
            holder.mTvTitle.setBackgroundResource(0);
        }
        holder.mTvTitle.setOnClickListener(v -> {
            onCategoryClicked(category, position, v);
        });
    }

    private void onCategoryClicked(Category item, int position, View v) {

    }
}
