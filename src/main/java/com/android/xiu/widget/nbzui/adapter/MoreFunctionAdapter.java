/*
 * Lists HomeFunctionInfo items as icon rows on top of BaseRecAdapter, loading each icon through
 * Fresco and passing row taps to an optional OnFunctionItemClickListener.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.FrescoLoader;

public class MoreFunctionAdapter extends BaseRecAdapter<HomeFunctionInfo, MoreFunctionAdapter.HomeFunctionHolder> {
    /**
     * The same list reference passed to the base constructor. getData returns this reference, so
     * the caller's list and the adapter share their contents.
     */
    private List<HomeFunctionInfo> functions;
    private Context context;
    private OnFunctionItemClickListener listener;

    public MoreFunctionAdapter(Context context, List<HomeFunctionInfo> functions) {
        super(functions, false);
        this.context = context;
        this.functions = functions;
    }

    @Override
    public List<HomeFunctionInfo> getData() {
        return functions;
    }

    @Override
    public HomeFunctionHolder onCreateHolder() {
        return new HomeFunctionHolder(inflateItemView(R.layout.item_more_function));
    }

    @Override
    public void onBindItem(HomeFunctionHolder holder, HomeFunctionInfo bean, int position) {
        FrescoLoader.loadStaticUrl(holder.mIvFunctionIcon, bean.getIconUrl());
        // Each bind replaces the click handler with one that carries this bind's bean and
        // position.
        holder.root.setOnClickListener(view -> {
            notifyItemClick(bean, position, view);
        });
    }

    public void setOnItemClickListener(OnFunctionItemClickListener l) {
        this.listener = l;
    }

    /**
     * A tap is ignored when no listener is set. The view argument is accepted but not passed on.
     */
    private void notifyItemClick(HomeFunctionInfo bean, int position, View view) {
        if (listener != null) {
            listener.onItemClick(bean, position);
        }
    }

    public interface OnFunctionItemClickListener {
        void onItemClick(HomeFunctionInfo bean, int position);
    }

    public class HomeFunctionHolder extends BaseRecViewHolder {
        @BindView(R.id.iv_function_icon)
        com.facebook.drawee.view.SimpleDraweeView mIvFunctionIcon;
        public View root;

        /**
         * root is the whole item view, so a tap anywhere in the row counts. ButterKnife.bind fills
         * mIvFunctionIcon through the generated binder.
         */
        public HomeFunctionHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
