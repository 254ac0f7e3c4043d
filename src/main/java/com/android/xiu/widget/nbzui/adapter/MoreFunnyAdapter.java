/*
 * Lists AmuseInfo entries as rows with a title and a rounded icon loaded through Glide. Row taps
 * are forwarded, with the bean and position, to an optional OnFunnyItemClickListener.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.AmuseInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.GlideLoader;

public class MoreFunnyAdapter extends BaseRecAdapter<AmuseInfo, MoreFunnyAdapter.MoreAmuseHolder> {
    private List<AmuseInfo> items;
    private Context context;
    private List<View> views = new ArrayList<>();
    private OnFunnyItemClickListener listener;

    public MoreFunnyAdapter(Context context, List<AmuseInfo> items) {
        super(items);
        this.context = context;
        // getData returns this same list reference that was handed to the base constructor.
        this.items = items;
    }

    @Override
    public List<AmuseInfo> getData() {
        return items;
    }

    @Override
    public MoreAmuseHolder onCreateHolder() {
        return new MoreAmuseHolder(inflateItemView(R.layout.item_more_funny));
    }

    @Override
    public void onBindItem(MoreAmuseHolder holder, AmuseInfo bean, int position) {
        holder.mTvTitle.setText(bean.getName());
        GlideLoader.loadRoundedImage(holder.mIvFunnyIcon, bean.getIconUrl(), 12);
        // Each bind swaps in a new handler holding this bind's bean and position, so a recycled
        // holder reports the item it now shows.
        holder.root.setOnClickListener(view -> {
            notifyItemClick(bean, position, view);
        });
    }

    public void setOnItemClickListener(OnFunnyItemClickListener l) {
        this.listener = l;
    }

    /**
     * A tap is dropped when no listener is set. The view argument is accepted but not forwarded.
     */
    private void notifyItemClick(AmuseInfo bean, int position, View view) {
        if (listener != null) {
            listener.onItemClick(bean, position);
        }
    }

    public interface OnFunnyItemClickListener {
        void onItemClick(AmuseInfo bean, int position);
    }

    public class MoreAmuseHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_funny_icon)
        ImageView mIvFunnyIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        public View root;

        /**
         * root is the full row view and serves as the tap target. ButterKnife.bind assigns the
         * icon and title through the generated MoreAmuseHolder binder.
         */
        public MoreAmuseHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
