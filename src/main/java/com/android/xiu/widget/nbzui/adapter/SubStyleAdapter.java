/*
 * Shows AiImgStyleInfo styles as image tiles with one selectable entry. Selection lives in the
 * items' isSelect flags. onBindItem only reads them to show the check mark and colour, while
 * selectPosition clears every flag, sets one and redraws. A tap runs selectPosition before telling
 * the listener, and updateData swaps the list and reselects in one step.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.AiImgStyleInfo;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

public class SubStyleAdapter extends BaseRecAdapter<AiImgStyleInfo, SubStyleAdapter.SubStyleHolder> {

    private Context context;
    private List<AiImgStyleInfo> mData;

    private OnStyleSelectListener listener;

    public SubStyleAdapter(Context context, List<AiImgStyleInfo> data) {
        super(data);
        this.context = context;
        this.mData = data;
    }

    @Override
    public List<AiImgStyleInfo> getData() {
        return mData;
    }

    public class SubStyleHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.iv_sub_style)
        SimpleDraweeView mIvSubStyle;
        @BindView(R.id.iv_sub_style_select)
        ImageView mIvSubStyleSelect;
        @BindView(R.id.tv_sub_style_name)
        TextView mTvSubStyleName;

        public SubStyleHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SubStyleHolder onCreateHolder() {
        return new SubStyleHolder(inflateItemView(R.layout.item_sub_style));
    }

    @Override
    public void onBindItem(SubStyleHolder holder, AiImgStyleInfo item, int position) {
        holder.mTvSubStyleName.setText(item.getName());
        // Both branches set visibility and colour because a recycled holder still shows the state
        // of the row it held before.
        if (item.isSelect()) {
            holder.mIvSubStyleSelect.setVisibility(View.VISIBLE);
            holder.mTvSubStyleName.setTextColor(context.getResources().getColor(R.color.text_selected));
        } else {
            holder.mIvSubStyleSelect.setVisibility(View.GONE);
            holder.mTvSubStyleName.setTextColor(context.getResources().getColor(R.color.text_normal));
        }
        GlideLoader.loadImage(holder.mIvSubStyle,item.getImgUrl());
        holder.rootView.setOnClickListener(v -> {
            onStyleClicked(position, item, v);
        });
    }
    
    /**
     * Example: with three items and position 1, items 0 and 2 become unselected and item 1 becomes
     * selected. A position at or past the size leaves all flags unchanged but still redraws. A
     * negative position passes the size check, and get then throws.
     */
    private void selectPosition(int position){
        if (mData != null && mData.size() > position) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            mData.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onStyleClicked(int position, AiImgStyleInfo item, View v) {
        selectPosition(position);
        // The listener runs after the flags are updated, so item.isSelect() is already true when
        // it is called.
        if (listener != null) {
            listener.onStyleSelect(item, position);
        }
    }

    public void updateData(List<AiImgStyleInfo>data, int position){
        // A null list leaves the current data and selection untouched.
        if (data != null) {
            this.mData = data;
            selectPosition(position);
        }
    }

    public void setOnStyleSelectListener(OnStyleSelectListener listener) {
        this.listener = listener;
    }

    public interface OnStyleSelectListener {
        void onStyleSelect(AiImgStyleInfo item, int position);
    }
}
