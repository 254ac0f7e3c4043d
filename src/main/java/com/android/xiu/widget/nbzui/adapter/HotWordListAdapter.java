/*
 * Lists hot keywords with their rank, on the BaseRecAdapter base, which passes each HsKeywordInfo
 * and its position to onBindItem. The top three rows show their rank in a bold font from the app's
 * assets, each in its own color. Other rows use the default typeface in normal style and a shared
 * color. The displayed number is the position plus one, and the text is the keyword.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.HsKeywordInfo;
import com.dranolin.widget.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * 热词话题适配器
 */
public class HotWordListAdapter extends BaseRecAdapter<HsKeywordInfo, HotWordListAdapter.HotListHolder> {

    public HotWordListAdapter(List<HsKeywordInfo> data) {
        super(data);
    }

    @Override
    public void onBindItem(HotListHolder holder, HsKeywordInfo data, int position) {
        if (position == 0) {
            // Loaded from the assets on every bind of this row.
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            holder.mPositionTv.setTypeface(typeface);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(R.color.hot_word_first));
        } else if (position == 1) {
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            holder.mPositionTv.setTypeface(typeface);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(R.color.hot_word_second));
        } else if (position == 2) {
            Typeface typeface = Typeface.createFromAsset(mContext.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            holder.mPositionTv.setTypeface(typeface);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(R.color.text_selected));
        } else {
            // Resetting the typeface matters because holders are recycled; a row reused from the
            // top three would otherwise keep the bold font.
            holder.mPositionTv.setTypeface(null, Typeface.NORMAL);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(R.color.text_unselected));
        }
        // Example: position 0 shows 1 and position 9 shows 10.
        holder.mPositionTv.setText((position + 1) +"");
        holder.mContentTv.setText(data.getKeyword());
    }

    @Override
    public HotListHolder onCreateHolder() {
        return new HotListHolder(inflateItemView(R.layout.item_hot_word_list));
    }

    public class HotListHolder extends BaseRecViewHolder {

        public View rootView;
        @BindView(R.id.tv_position)
        TextView mPositionTv;

        @BindView(R.id.tv_content)
        TextView mContentTv;
        /**
         * ButterKnife fills the annotated fields through
         * HotWordListAdapter$HotListHolder_ViewBinding.
         */
        public HotListHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
