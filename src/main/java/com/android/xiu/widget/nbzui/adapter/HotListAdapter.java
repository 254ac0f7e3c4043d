/*
 * Renders a ranked list of Video names. The first three rows show a rank icon instead of a number
 * and use bold text. Later rows show their 1-based number in normal weight. The rank comes from
 * the bind position, not from any field of the Video.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.Video;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotListAdapter extends BaseRecAdapter<Video, HotListAdapter.HotListHolder> {

    public HotListAdapter(List<Video> data) {
        super(data);
    }

    @Override
    public HotListHolder onCreateHolder() {
        return new HotListHolder(inflateItemView(R.layout.item_hot_list));
    }

    @Override
    public void onBindItem(HotListHolder holder, Video item, int position) {
        // Every branch sets the typeface, the rank text and the drawable. A recycled holder that
        // showed an icon or bold text is therefore reset when it becomes a plain row.
        if (position == 0) {
            holder.mContentTv.setTypeface(null, Typeface.BOLD);
            holder.mPositionTv.setText("");
            // The icon sits at the left of an empty rank text, so only the icon is visible for the
            // top three.
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_no1), null, null, null);
        } else if (position == 1) {
            holder.mContentTv.setTypeface(null, Typeface.BOLD);
            holder.mPositionTv.setText("");
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_no2), null, null, null);
        } else if (position == 2) {
            holder.mContentTv.setTypeface(null, Typeface.BOLD);
            holder.mPositionTv.setText("");
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_no3), null, null, null);
        } else {
            holder.mContentTv.setTypeface(null, Typeface.NORMAL);
            // For example, position 4 shows the text 5 with no icon and normal weight.
            holder.mPositionTv.setText("" + (position + 1));
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.mContentTv.setText(item.getName());
    }

    public class HotListHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.tv_position)
        TextView mPositionTv;
        @BindView(R.id.tv_content)
        TextView mContentTv;

        public HotListHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
