/*
 * Recycler adapter for a single-choice list of image styles. Each row shows the style name and a
 * marker image; the selected row has bold text in the normal color and a visible marker. Selection
 * is held in each item's select flag: updateSelection clears every flag, sets one and refreshes
 * the whole list. A row tap reports the style and its position to the listener and then moves the
 * selection there, so with no listener set, taps change nothing. setStyles swaps in a new list
 * together with its initial selection.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.AiImgStyleInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class AllStyleAdapter extends BaseRecAdapter<AiImgStyleInfo, AllStyleAdapter.StyleHolder> {

    private List<AiImgStyleInfo> styles;
    private Context context;
    private OnStyleClickListener listener;

    public AllStyleAdapter(Context context, List<AiImgStyleInfo> styles) {
        super(styles, false);
        this.context = context;
        this.styles = styles;
        // The first style starts selected; a null or empty list is left unchanged.
        updateSelection(0);
    }

    private void updateSelection(int position) {
        // A position at or beyond the size leaves every flag unchanged, but the list is still
        // refreshed. For example, with size 3 and position 3 the only effect is
        // notifyDataSetChanged.
        if (styles != null && styles.size() > position) {
            for (AiImgStyleInfo item : styles) {
                item.setSelect(false);
            }
            styles.get(position).setSelect(true);
        }
        this.notifyDataSetChanged();
    }

    private void onStyleClicked(AiImgStyleInfo info, int position, View view) {
        if (listener != null) {
            // The listener runs before the flags move, so during its call the previously selected
            // item still reports isSelect true.
            listener.onStyleClick(this, info, position);
            updateSelection(position);
        }
    }

    @Override
    public List<AiImgStyleInfo> getData() {
        return styles;
    }

    @Override
    public StyleHolder onCreateHolder() {
        return new StyleHolder(inflateItemView(R.layout.item_all_style));
    }

    @Override
    public void onBindItem(StyleHolder holder, AiImgStyleInfo info, int position) {
        holder.mTvTitle.setText(info.getName());
        if (info.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(R.color.text_normal));
            holder.mTvTitle.setTypeface(null, Typeface.BOLD);
            holder.mIvImage.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(R.color.text_unselected));
            holder.mTvTitle.setTypeface(null, Typeface.NORMAL);
            holder.mIvImage.setVisibility(View.INVISIBLE);
        }
        // The lambda captures the position from this bind. Each selection change triggers a full
        // refresh, which rebinds the rows and renews these captured positions.
        holder.root.setOnClickListener(v -> onStyleClicked(info, position, v));
    }

    public void setStyles(List<AiImgStyleInfo> styles, int initSelectedIndex) {
        // A null list is ignored, and the current list and selection stay as they were.
        if (styles != null) {
            this.styles = styles;
            updateSelection(initSelectedIndex);
        }
    }

    public void setOnStyleClickListener(OnStyleClickListener listener) {
        this.listener = listener;
    }

    public interface OnStyleClickListener {
        void onStyleClick(RecyclerView.Adapter adapter, AiImgStyleInfo info, int position);
    }


    public class StyleHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.iv_image)
        ImageView mIvImage;

        public View root;

        public StyleHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
