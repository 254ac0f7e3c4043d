/*
 * Lists AiImgStyleInfo labels as plain text rows and forwards row taps to one registered listener.
 * The adapter keeps its own list in mData, which getData returns and setData replaces before
 * asking the list to redraw. The constructor also hands the same list to the base class.
 * onBindItem writes the name and attaches a click handler to the whole row, which calls
 * onLabelClicked with the item and the position captured at bind time.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.AiImgStyleInfo;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class SubLabelAdapter extends BaseRecAdapter<AiImgStyleInfo, SubLabelAdapter.SubLabelHolder> {

    private Context context;
    private List<AiImgStyleInfo> mData;

    private OnLabelClickListener listener;

    public SubLabelAdapter(Context context, List<AiImgStyleInfo> data) {
        super(data, false);
        this.context = context;
        this.mData = data;
    }

    @Override
    public List<AiImgStyleInfo> getData() {
        return mData;
    }

    public class SubLabelHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.tv_sub_label_name)
        TextView mTvSubLabelName;

        public SubLabelHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public SubLabelHolder onCreateHolder() {
        return new SubLabelHolder(inflateItemView(R.layout.item_sub_label));
    }

    @Override
    public void onBindItem(SubLabelHolder holder, AiImgStyleInfo item, int position) {
        holder.mTvSubLabelName.setText(item.getName());
        holder.rootView.setOnClickListener(v -> {
            onLabelClicked(item, position, v);
        });
    }

    private void onLabelClicked(AiImgStyleInfo item, int position, View v) {
        // With no listener set, taps are ignored. Setting a new listener replaces the old one, and
        // null removes it.
        if (listener != null) {
            listener.onLabelClick(item, position);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<AiImgStyleInfo> data){
        // A null list is ignored, so the previous data stays on screen and no redraw happens.
        if (data != null) {
            this.mData = data;
            notifyDataSetChanged();
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(AiImgStyleInfo item, int position);
    }
}
