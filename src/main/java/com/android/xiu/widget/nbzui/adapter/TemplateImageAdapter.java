/*
 * Shows a list of template images as a single-choice picker. Each item carries its own selected
 * flag: selectItem clears every flag, sets the one at the chosen index and refreshes the list.
 * onBindItem turns that flag into shown or hidden selection markers. A tap goes through
 * onItemSelected, which updates the flags and then tells the listener which item was picked.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.TemplateObjectInfo;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

public class TemplateImageAdapter extends BaseRecAdapter<TemplateObjectInfo, TemplateImageAdapter.TemplateImageHolder> {

    private Context context;
    private List<TemplateObjectInfo> data;

    private OnItemSelectListener selectListener;

    public TemplateImageAdapter(Context context, List<TemplateObjectInfo> data) {
        super(data, false);
        this.context = context;
        this.data = data;

        // A new adapter starts with the first item selected whenever the list is not empty.
        selectItem(0);
    }

    private void selectItem(int pos) {
        // An index at or past the list size, for example 5 on a three-item list, leaves every flag
        // as it was, but the list is still refreshed.
        if (data != null && data.size() > pos) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelect(false);
            }
            data.get(pos).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onItemSelected(int position, TemplateObjectInfo info, View v) {
        selectItem(position);

        if (selectListener != null) {
            selectListener.onSelect(info, position);
        }
    }

    public interface OnItemSelectListener {
        void onSelect(TemplateObjectInfo info, int position);
    }

    @Override
    public List<TemplateObjectInfo> getData() {
        return data;
    }

    @Override
    public TemplateImageHolder onCreateHolder() {
        return new TemplateImageHolder(inflateItemView(R.layout.item_template_image));
    }

    @Override
    public void onBindItem(TemplateImageHolder holder, TemplateObjectInfo item, int position) {
        if (item.isSelect()) {
            holder.mIvImageSelect.setVisibility(View.VISIBLE);
            holder.mIvSelectTip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImageSelect.setVisibility(View.GONE);
            holder.mIvSelectTip.setVisibility(View.GONE);
        }
        GlideLoader.loadRoundedImage(holder.mIvImage, item.getImgUrl(), 8);
        // The handler keeps the position and item from this bind, so a tap reports the row as it
        // was when last bound.
        holder.rootView.setOnClickListener(v -> onItemSelected(position, item, v));
    }

    public class TemplateImageHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_image)
        ImageView mIvImage;

        @BindView(R.id.iv_image_select)
        ImageView mIvImageSelect;

        @BindView(R.id.iv_select_tip)
        ImageView mIvSelectTip;

        public View rootView;

        public TemplateImageHolder(View itemView) {
            super(itemView);

            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null list is ignored, and the current list and selection stay; otherwise the new list gets
     * selectPos selected in the same step.
     */
    public void setData(List<TemplateObjectInfo> data, int selectPos) {
        if (data != null) {
            this.data = data;
            selectItem(selectPos);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.selectListener = listener;
    }
}
