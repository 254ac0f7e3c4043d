/*
 * Shows a list of CompilationInfo entries in a RecyclerView, optionally preceded by one header
 * view at adapter position 0. The header moves every data row down by one. So item count, view
 * type and data index all depend on whether headerView is set, and getDataPosition turns a
 * holder's layout position back into a list index. Each data row shows a rank badge, a title, a
 * formatted play count and a cover image. A click on its container goes to the registered
 * OnItemClickListener.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.model.entity.CompilationInfo;
import com.beizi.ad.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.GlideLoader;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount works before setData is called. setData stores the caller's
     * list itself, so later changes to that list show up on the next bind.
     */
    private List<CompilationInfo> items = new ArrayList<>();
    private Context context;
    private View headerView;
    private OnItemClickListener listener;

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clicks are dropped silently when no listener has been set.
     */
    private void dispatchItemClick(CompilationInfo item, int position, View v) {
        if (listener != null) {
            listener.onItemClick(CollectionAdapter.this, item, position);
        }
    }

    /**
     * Example: with a header, layout position 3 maps to items index 2; without one it maps to 3.
     * It uses the layout position, so it matches what is on screen rather than adapter changes
     * that are still pending.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    /**
     * Only announces an insertion at 0. The header holder is then created through
     * onCreateViewHolder when view type 0 is requested.
     */
    public void setHeaderView(View view) {
        headerView = view;
        notifyItemInserted(0);
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header when it is present, e.g. 5 items plus a header gives a
        // count of 6.
        return headerView == null ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and type 1 is every data row. Without a header, all positions are
        // type 1.
        if (headerView == null) {
            return 1;
        }
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header view is built by the caller and needs no binding.
        if (getItemViewType(position) == 0) {
            return;
        }
        RecyclerView.ViewHolder itemHolder = holder;
        int dataPosition = getDataPosition(holder);
        CompilationInfo item = items.get(dataPosition);
        if (itemHolder instanceof ItemViewHolder) {
            // The rank badge uses the adapter position, not the data index. With a header,
            // position 1 is the first data row, so positions 1 to 3 get the three special
            // backgrounds and later rows get the generic one.
            if (position == 1) {
                ((ItemViewHolder) itemHolder).rankView.setBackgroundResource(R.drawable.collection_rank_1);
            } else if (position == 2) {
                ((ItemViewHolder) itemHolder).rankView.setBackgroundResource(R.drawable.collection_rank_2);
            } else if (position == 3) {
                ((ItemViewHolder) itemHolder).rankView.setBackgroundResource(R.drawable.collection_rank_3);
            } else {
                ((ItemViewHolder) itemHolder).rankView.setBackgroundResource(R.drawable.collection_rank_other);
            }
            ((ItemViewHolder) itemHolder).rankView.setText(position + "");
            ((ItemViewHolder) itemHolder).titleView.setText(item.getCompilationName());
            ((ItemViewHolder) itemHolder).playCountView.setText(String.format(context.getString(R.string.play_count), item.getCompilationPlayCount()));
            // The click lambda below captures item and position at bind time, so the listener
            // receives those values even if the list shifts before the click.
            GlideLoader.loadImage(((ItemViewHolder) itemHolder).coverView, item.getCompilationImgUrl());
            ((ItemViewHolder) itemHolder).itemContainer.setOnClickListener(v -> dispatchItemClick(item, position, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the single header view for type 0. The ItemViewHolder constructor recognises it
        // and skips the child lookups.
        if (headerView != null && viewType == 0) {
            return new ItemViewHolder(headerView);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Null is ignored, so the adapter keeps its previous data; a non-null list triggers a full
     * refresh.
     */
    public void setData(List<CompilationInfo> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, CompilationInfo item, int position);
    }

    /**
     * Used for both header and data rows. For the header, all five view fields stay null, which is
     * why onBindViewHolder returns before touching them for type 0.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView rankView;
        TextView titleView;
        TextView playCountView;
        ImageView coverView;
        LinearLayout itemContainer;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Compared by identity with the adapter's current header view, so only that exact view
            // skips the lookups.
            if (itemView == headerView) {
                return;
            }
            rankView = itemView.findViewById(R.id.rank_view);
            titleView = itemView.findViewById(R.id.tv_title);
            playCountView = itemView.findViewById(R.id.tv_content);
            coverView = itemView.findViewById(R.id.iv_cover);
            itemContainer = itemView.findViewById(R.id.item_container);
        }
    }
}
