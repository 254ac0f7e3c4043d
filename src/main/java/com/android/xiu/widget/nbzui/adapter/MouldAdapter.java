/*
 * Shows MouldInfo templates as rows with a cover image, a name and a formatted image count. Row
 * taps go to an OnMouldItemClickListener together with the adapter, the tapped view and the item
 * looked up at click time.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.MouldInfo;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util.StringUtils;

import app.util2.FrescoLoader;

public class MouldAdapter extends BaseRecAdapter<MouldInfo, MouldAdapter.MouldHolder> {
    private Context context;
    private OnMouldItemClickListener listener;

    public MouldAdapter(Context context, List<MouldInfo> results) {
        super(results);
        this.context = context;
    }


    @Override
    public MouldHolder onCreateHolder() {
        return new MouldHolder(inflateItemView(R.layout.item_mould));
    }

    @Override
    public void onBindItem(MouldHolder holder, MouldInfo bean, int position) {
        // The cover URL is used when it is not blank. Otherwise the image URL is loaded, whatever
        // its value.
        if(StringUtils.isNotBlank(bean.getCoverUrl())){
            FrescoLoader.loadStaticUrl(holder.mIvImage, bean.getCoverUrl());
        }else{
            FrescoLoader.loadStaticUrl(holder.mIvImage, bean.getImageUrl());
        }
        holder.mTvName.setText(bean.getName());
        // The image_count string is a format pattern that receives the count as its only argument.
        holder.mTvImgCount.setText(String.format(context.getString(R.string.image_count),bean.getImgCount()));
        // The listener is checked at bind time, so rows bound before setOnItemClickListener get no
        // tap handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(
                view -> {notifyItemClick(position, view);}
            );
        }
    }

    public void setOnItemClickListener(OnMouldItemClickListener l) {
        this.listener = l;
    }

    /**
     * Looks up the item through getItem with the position from bind time instead of holding on to
     * the bean.
     */
    private void notifyItemClick(int position, View v) {
        listener.onItemClick(this, v, getItem(position));
    }

    public interface OnMouldItemClickListener {
        void onItemClick(MouldAdapter adapter, View view, MouldInfo bean);
    }


    public class MouldHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_template_image)
        com.facebook.drawee.view.SimpleDraweeView mIvImage;
        @BindView(R.id.tv_mould_name)
        TextView mTvName;
        @BindView(R.id.tv_mould_img_count)
        TextView mTvImgCount;
        public View root;

        public MouldHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
