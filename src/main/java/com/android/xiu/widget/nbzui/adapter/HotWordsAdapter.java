/*
 * Shows hot search keywords, each with a title and a badge image, on the BaseRecAdapter base.
 * onBindItem picks the badge by priority from the keyword's bomb, hot and newest flags. It also
 * sets a row click that passes the keyword text and position to the OnKeywordClickListener set
 * through setKeywordClickListener.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.HotSearchKeyword;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotWordsAdapter extends BaseRecAdapter<HotSearchKeyword, HotWordsAdapter.KeywordHolder> {
    /**
     * Holds the same list reference that is given to the base constructor.
     */
    private List<HotSearchKeyword> keywords;

    private OnKeywordClickListener keywordClickListener;

    public HotWordsAdapter(List<HotSearchKeyword> data) {
        super(data, false);
        keywords = data;

    }

    @Override
    public void onBindItem(KeywordHolder holder, HotSearchKeyword data, int position) {
        // A null item leaves the row with whatever title, badge and listener it had before.
        if (data != null) {
            holder.mTvTitle.setText(data.getKeyword());
            // Only one badge shows: bomb wins over hot, and hot wins over newest, each checked
            // against 1. Example: hot=1 and newest=1 gives the hot badge.
            if (data.getBomb() == 1) {
                holder.mIvMark.setImageResource(R.mipmap.icon_search_word_popu);
            } else if (data.getHot() == 1) {
                holder.mIvMark.setImageResource(R.mipmap.icon_search_word_hot);
            } else if (data.getNewest() == 1) {
                holder.mIvMark.setImageResource(R.mipmap.icon_search_word_new);
            } else {
                // Resource id 0 clears the image, so a recycled row drops its old badge.
                holder.mIvMark.setImageResource(0);
            }
            holder.rootView.setOnClickListener(v ->
                    onKeywordClick(data, position, v)
            );
        }

    }


    @Override
    public KeywordHolder onCreateHolder() {
        return new KeywordHolder(inflateItemView(R.layout.item_hot_words));
    }

    public class KeywordHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @BindView(R.id.iv_mark)
        ImageView mIvMark;

        public View rootView;

        public KeywordHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private void onKeywordClick(HotSearchKeyword data, int position, View view) {
        // Without a listener the click is ignored.
        if (keywordClickListener != null) {
            keywordClickListener.onKeywordClick(data.getKeyword(), position);
        }
    }

    /**
     * 点击关键字处理
     */
    public interface OnKeywordClickListener {
        /**
         * Receives the keyword string rather than the item.
         */
        void onKeywordClick(String keyword, int position);
    }

    public void setKeywordClickListener(OnKeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }
}
