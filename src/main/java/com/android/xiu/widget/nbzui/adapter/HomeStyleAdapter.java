/*
 * Shows a list of AiHomeStyleInfo entries, each with a background image, an original image, a name
 * and a description. Taps on the mTvMakeSame view are reported to an optional StyleClickListener.
 * onCreateHolder inflates the item layout, and StyleHolder binds its views through ButterKnife.
 * onBindItem fills those views and attaches the click handler, which forwards this adapter, the
 * item and its position to the listener. The list passed to the base class is also kept in styles
 * and returned by getData.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.AiHomeStyleInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.FrescoLoader;

public class HomeStyleAdapter extends BaseRecAdapter<AiHomeStyleInfo, HomeStyleAdapter.StyleHolder> {
    private List<AiHomeStyleInfo> styles;

    /**
     * This listener is optional; while it is null, taps on the view are ignored.
     */
    private StyleClickListener styleClickListener;
    private Context context;

    public HomeStyleAdapter(Context context, List<AiHomeStyleInfo> styles) {
        super(styles);
        this.context = context;
        this.styles = styles;
    }

    @Override
    public List<AiHomeStyleInfo> getData() {
        return styles;
    }

    public interface StyleClickListener {
        void onStyleClick(RecyclerView.Adapter adapter, AiHomeStyleInfo styleInfo, int position);
    }

    /**
     * Hands the listener this adapter together with the tapped item and its position; v is not
     * used.
     */
    private void onMakeSameClick(AiHomeStyleInfo styleInfo, int position, View v) {
        if (styleClickListener != null) {
            styleClickListener.onStyleClick(HomeStyleAdapter.this, styleInfo, position);
        }
    }

    public void setStyleClickListener(StyleClickListener styleClickListener) {
        this.styleClickListener = styleClickListener;
    }

    @Override
    public StyleHolder onCreateHolder() {
        return new StyleHolder(inflateItemView(R.layout.item_home_style));
    }

    @Override
    public void onBindItem(StyleHolder holder, AiHomeStyleInfo item, int position) {
        FrescoLoader.loadStaticUrl(holder.mSdvBg, item.getImgUrl());
        FrescoLoader.loadStaticUrl(holder.mSdvOrigin, item.getOriginImgUrl());
        holder.mTvDesc.setText(item.getDesc());
        holder.mTvName.setText(item.getName());
        // The listener receives the position captured at this bind, not a position looked up at
        // tap time.
        holder.mTvMakeSame.setOnClickListener(v -> onMakeSameClick(item, position, v));

    }

    public class StyleHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.sdv_bg)
        SimpleDraweeView mSdvBg;
        @BindView(R.id.sdv_origin)
        SimpleDraweeView mSdvOrigin;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_make_same)
        TextView mTvMakeSame;

        public StyleHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the @BindView fields through the generated StyleHolder binding; the returned
            // Unbinder is not stored.
            ButterKnife.bind(this, itemView);
        }
    }

}
