/*
 * Lists HotThemeInfo themes with a rounded cover, a title and a summary line, marks the first row
 * with a hot badge, and reports taps to a SimilarThemeClickListener along with the adapter itself.
 * getData returns the themes field, which starts as an empty list. onCreateHolder inflates
 * item_similar_theme into a SimilarHolder bound by ButterKnife, and onBindItem fills it.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.HotThemeInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.GlideLoader;

public class SimilarThemeAdapter extends BaseRecAdapter<HotThemeInfo, SimilarThemeAdapter.SimilarHolder> {
    private Context context;
    private List<HotThemeInfo> themes = new ArrayList<>(); // 相似主题集合
    private SimilarThemeClickListener listener;

    public SimilarThemeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public List<HotThemeInfo> getData() {
        return themes;
    }

    @Override
    public SimilarHolder onCreateHolder() {
        return new SimilarHolder(inflateItemView(R.layout.item_similar_theme));
    }

    @Override
    public void onBindItem(SimilarHolder holder, HotThemeInfo hotThemeInfo, int position) {
        GlideLoader.loadRoundedImage(holder.mIvCover, hotThemeInfo.getCoverImgUrl(), 8);
        // Visibility is set in both branches because holders are reused, so a holder that showed
        // row 0 hides the badge again when it is rebound to another position.
        if(position == 0){
            holder.mTvHot.setVisibility(View.VISIBLE);
        }else{
            holder.mTvHot.setVisibility(View.GONE);
        }
        holder.mTvTitle.setText(hotThemeInfo.getName());
        // The summary joins getRemainVideoCount and getHot, so values 12 and 300 produce "12张壁纸 |
        // 300热度".
        holder.mTvContent.setText(hotThemeInfo.getRemainVideoCount()+"张壁纸 | "+hotThemeInfo.getHot()+"热度");
        // The lambda is set on every bind so the reported theme and position belong to the item
        // this holder now shows.
        holder.rootView.setOnClickListener((v) ->{
            onThemeClick(hotThemeInfo, position, v);

        });
    }
    public void setOnThemeClickListener(SimilarThemeClickListener listener) {
        this.listener = listener;
    }

    public interface SimilarThemeClickListener {
        /**
         * The receiver gets the adapter instance that the tap came from, together with the theme
         * and its position.
         */
        void onClick(RecyclerView.Adapter adapter, HotThemeInfo themeInfo, int position);
    }

    /**
     * The callback is skipped when no listener is set, and the tapped View is not forwarded.
     */
    private void onThemeClick(HotThemeInfo themeInfo, int position, View v) {
        if (listener != null) {
            listener.onClick(this, themeInfo, position);
        }

    }

    public class SimilarHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_hot)
        TextView mTvHot;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;


        public View rootView;

        public SimilarHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(SimilarHolder.this, rootView);
        }
    }
}
