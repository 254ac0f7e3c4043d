/*
 * Shows a single-select list of sub-style AiHomeStyleInfo entries, each with an icon and a name.
 * Tapping a row sets the select flag on that entry alone and refreshes the whole list. onBindItem
 * then draws the selected entry with a visible marker and one text color, and every other entry
 * with the marker gone and another color. The selection lives in the entries' own flags, so it is
 * shared with whoever owns the list.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.GlideLoader;

public class HomeSubStyleAdapter extends BaseRecAdapter<AiHomeStyleInfo, HomeSubStyleAdapter.SubStyleHolder> {
    private List<AiHomeStyleInfo> subStyles;

    /**
     * Replaced on each bind with the holder view's context, which is then used to resolve the text
     * colors.
     */
    private Context context;

    public HomeSubStyleAdapter(Context context, List<AiHomeStyleInfo> subStyles) {
        super(subStyles);
        this.context = context;
        this.subStyles = subStyles;
    }

    @Override
    public List<AiHomeStyleInfo> getData() {
        return subStyles;
    }

    /**
     * Suppose entries A, B and C with B selected. Tapping C clears all three flags and sets C's,
     * so after the refresh only C shows the marker. An out-of-range position changes no flag but
     * still refreshes the list.
     */
    private void selectSubStyle(int position) {
        if (subStyles != null && subStyles.size() > position) {
            for (int i = 0; i < subStyles.size(); i++) {
                subStyles.get(i).setSelect(false);
            }
            subStyles.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onSubStyleClick(int position, AiHomeStyleInfo item, View v) {
        selectSubStyle(position);
    }

    @Override
    public SubStyleHolder onCreateHolder() {
        return new SubStyleHolder(inflateItemView(R.layout.item_home_sub_style));
    }

    @Override
    public void onBindItem(SubStyleHolder holder, AiHomeStyleInfo item, int position) {
        context = holder.rootView.getContext();
        holder.mTvSubStyleName.setText(item.getName());
        // Both branches set the marker visibility and the text color, so a recycled holder never
        // keeps the previous entry's look.
        if (item.isSelect()) {
            holder.mIvSubStyleSelect.setVisibility(View.VISIBLE);
            holder.mTvSubStyleName.setTextColor(context.getResources().getColor(R.color.color_2CFF89));
        } else {
            holder.mIvSubStyleSelect.setVisibility(View.GONE);
            holder.mTvSubStyleName.setTextColor(context.getResources().getColor(R.color.color_BEC3D6));
        }
        GlideLoader.loadImage(holder.mIvSubStyle, item.getIconUrl());
        // Registered again on every bind; a tap selects the position captured here.
        holder.rootView.setOnClickListener(v -> onSubStyleClick(position, item, v));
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

}
