/*
 * Shows a list of function entries, each as an icon loaded through Fresco plus a name, and passes
 * a tap on a cell with its entry and position to an optional OnFunctionClickListener.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.HomeFunctionInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.FrescoLoader;

public class HomeFunctionAdapter extends BaseRecAdapter<HomeFunctionInfo, HomeFunctionAdapter.HomeFunctionHolder> {
    private List<HomeFunctionInfo> functions;
    private Context context;

    private OnFunctionClickListener clickListener;

    public HomeFunctionAdapter(Context context, List<HomeFunctionInfo> functions) {
        // Passes false as the base class's second constructor option; the list is also kept here
        // for getData.
        super(functions, false);
        this.context = context;
        this.functions = functions;
    }


    @Override
    public List<HomeFunctionInfo> getData() {
        // Returns the list given to the constructor.
        return functions;
    }

    @Override
    public HomeFunctionHolder onCreateHolder() {
        return new HomeFunctionHolder(inflateItemView(R.layout.item_cell_home_funciton));
    }

    @Override
    public void onBindItem(HomeFunctionHolder holder, HomeFunctionInfo bean, int position) {
        holder.mTvFunctionName.setText(bean.getName());
        FrescoLoader.loadStaticUrl(holder.mIvFunctionIcon, bean.getIconUrl());
        // The listener is set on each bind and captures this bean and the position at bind time.
        holder.rootView.setOnClickListener(v -> onItemClick(bean, position, v));
    }

    /**
     * Taps made before a listener is set are ignored.
     */
    private void onItemClick(HomeFunctionInfo bean, int position, View v) {
        if (clickListener != null) {
            clickListener.onFunctionClick(bean, position);
        }
    }

    public void setClickListener(OnFunctionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnFunctionClickListener {
        void onFunctionClick(HomeFunctionInfo functionInfo, int position);
    }

    public class HomeFunctionHolder extends BaseRecViewHolder {

        @BindView(R.id.iv_function_icon)
        SimpleDraweeView mIvFunctionIcon;
        @BindView(R.id.tv_function_name)
        TextView mTvFunctionName;

        public View rootView;

        /**
         * Keeps the root view so that the adapter can attach the click listener, then binds the
         * annotated fields.
         */
        public HomeFunctionHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }
    }
}
