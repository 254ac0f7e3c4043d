package com.android.ring.mvp.ui.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.ring.R;
import com.galmevio.client.domain.entity.ClientChargeProduct;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * The charge products (meals) on the web-pay pages: name, price, former price struck through and
 * the corner mark; the selected one is shown selected.
 */
public class WebPayMultiListAdapter extends BaseRecAdapter<ClientChargeProduct, WebPayMultiListAdapter.ProductHolder> {

    public WebPayMultiListAdapter(List<ClientChargeProduct> data) {
        super(data);
    }

    @Override
    public ProductHolder onCreateHolder() {
        return new ProductHolder(inflateItemView(R.layout.item_web_pay_multi));
    }

    @Override
    public void onBindItem(ProductHolder holder, ClientChargeProduct item, int position) {
        holder.itemView.setSelected(item.isSelected());
        holder.name.setText(item.getMeal_name());
        holder.curFee.setText(item.getCur_fee());
        holder.oriFee.setText(item.getOri_fee());
        holder.oriFee.setPaintFlags(holder.oriFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.oriFee.setVisibility(TextUtils.isEmpty(item.getOri_fee()) ? View.GONE : View.VISIBLE);
        holder.cornerMark.setText(item.getCorner_mark());
        holder.cornerMark.setVisibility(TextUtils.isEmpty(item.getCorner_mark()) ? View.GONE : View.VISIBLE);
        holder.desc.setText(item.getMeal_desc());
    }

    public static class ProductHolder extends BaseRecViewHolder {
        final TextView name;
        final TextView curFee;
        final TextView oriFee;
        final TextView cornerMark;
        final TextView desc;

        public ProductHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_meal_name);
            curFee = itemView.findViewById(R.id.tv_cur_fee);
            oriFee = itemView.findViewById(R.id.tv_ori_fee);
            cornerMark = itemView.findViewById(R.id.tv_corner_mark);
            desc = itemView.findViewById(R.id.tv_meal_desc);
        }
    }
}
