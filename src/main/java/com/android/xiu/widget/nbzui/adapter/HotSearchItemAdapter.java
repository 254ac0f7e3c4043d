/*
 * Shows HsKeywordInfo hot-search keywords as a ranked list through a plain RecyclerView.Adapter.
 * onCreateViewHolder inflates the row and forces full width with content height. onBindViewHolder
 * looks up the keyword by the holder's layout position. It decorates the first three ranks with an
 * icon and a highlighted background, and shows 1-based numbers after that. getItemCount treats a
 * null keyword list as empty. Any error while binding is printed and swallowed, so the rest of the
 * list keeps binding.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.HsKeywordInfo;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotSearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used to resolve the rank drawables during binding.
     */
    public Context context;
    private List<HsKeywordInfo> keywords;

    public HotSearchItemAdapter(Context context, List<HsKeywordInfo> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    public class HotSearchItemHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;
        @BindView(R.id.tv_position)
        TextView mTvPosition;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public HotSearchItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the inflated row's layout params with plain ViewGroup params: MATCH_PARENT width
     * and WRAP_CONTENT height. Without this, the row keeps the params it was inflated with.
     */
    private void setFullWidthLayout(HotSearchItemHolder holder) {
            if (holder.itemView != null) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                holder.itemView.setLayoutParams(params);
            }
    }

    /**
     * Returns the holder's layout position. onBindViewHolder uses it to pick the keyword, while
     * the rank styling uses the position argument.
     */
    public int getItemPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        return keywords != null ? keywords.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has type 1, the only case onBindViewHolder handles; any other value would bind
        // nothing.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_search,parent,false);
        HotSearchItemHolder holder = new HotSearchItemHolder(itemView);
        setFullWidthLayout(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception is printed and the row keeps whatever it showed before, for example an
        // out-of-range index from the keywords list or a failed cast of the holder.
        try {
            int type = getItemViewType(position);
            switch (type) {
                case 1:
                    HotSearchItemHolder searchHolder = ((HotSearchItemHolder)holder);
                    int adapterPosition = getItemPosition(holder);
                    HsKeywordInfo item = keywords.get(adapterPosition);
                    // Positions 0, 1 and 2 get empty text, the matching icon_no1, icon_no2 or
                    // icon_no3 on the left, and the hot_item_bg_first background. Position 3 shows
                    // the text 4 with no icon. Background resource 0 removes the background, so
                    // rows recycled from the top three lose the highlight.
                    if (position == 0) {
                        searchHolder.mTvPosition.setText("");
                        searchHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_no1), null, null, null);
                        searchHolder.mLlContent.setBackgroundResource(R.drawable.hot_item_bg_first);
                    } else if (position == 1) {
                        searchHolder.mTvPosition.setText("");
                        searchHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_no2), null, null, null);
                        searchHolder.mLlContent.setBackgroundResource(R.drawable.hot_item_bg_first);
                    } else if (position == 2) {
                        searchHolder.mTvPosition.setText("");
                        searchHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.icon_no3), null, null, null);
                        searchHolder.mLlContent.setBackgroundResource(R.drawable.hot_item_bg_first);
                    } else {
                        searchHolder.mTvPosition.setText("" + (position + 1));
                        searchHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        searchHolder.mLlContent.setBackgroundResource(0);
                    }
                    searchHolder.mTvContent.setText(item.getKeyword());
                    break;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
