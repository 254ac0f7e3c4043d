/*
 * Shows Category items as a title with an avatar icon and reports taps to an optional listener. It
 * differs from DynamicsCategoryAdapter in its layout, in the icon view it fills and in reading
 * getIconUrl instead of getImageUrl. onCreateHolder inflates a row, and onBindItem fills it and
 * wires a click through dispatchItemClick to the listener from setListener. getData returns the
 * list given to the constructor.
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

public class FoundAvatarAdapter extends BaseRecAdapter<Category, FoundAvatarAdapter.AvatarHolder>  {

    private Context context;
    private OnFoundAvatarClickListener listener;
    private List<Category> categories = new ArrayList<>();

    public FoundAvatarAdapter(Context context, List<Category> list) {
        super(list, false);
        this.context = context;
        this.categories = list;
    }

    @Override
    public AvatarHolder onCreateHolder() {
        return new AvatarHolder(inflateItemView(R.layout.item_found_avatar));
    }

    @Override
    public void onBindItem(AvatarHolder holder, final Category category, final int position) {
        holder.mTvTitle.setText(category.getName());
        // The icon is requested for every item with no blank check on the URL.
        FrescoLoader.loadStaticUrl(holder.mIvAvatarIcon, category.getIconUrl());
        // Setting a new handler on each bind replaces the one left by the row's previous item. The
        // position passed on is the one captured now.
        holder.rootView.setOnClickListener((view) -> dispatchItemClick(category, position, view));
    }

    /**
     * 分派点击事件
     */
    private void dispatchItemClick(Category categoryItem, int position, View view) {
        // If no listener is set, the tap has no effect.
        if (listener != null) {
            listener.onItemClick(categoryItem, position);
        }
    }

    public void setListener(OnFoundAvatarClickListener listener) {
        this.listener = listener;
    }

    public class AvatarHolder extends BaseRecViewHolder {
        public View rootView;

        @BindView(R.id.iv_avatar_icon)
        SimpleDraweeView mIvAvatarIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public AvatarHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFoundAvatarClickListener {
        void onItemClick(Category category, int position);
    }

    @Override
    public List<Category> getData() {
        return categories;
    }
}
