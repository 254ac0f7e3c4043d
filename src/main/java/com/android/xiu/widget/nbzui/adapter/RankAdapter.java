/*
 * Shows ranked videos, optionally below one header view in row 0. With a header, the item count is
 * one more than the video list, and getDataPosition subtracts one from the layout position to
 * index videos. onBindViewHolder skips the header and fills each item with rank, title, hot count
 * and cover, colouring the first rows. Both row kinds use RankViewHolder, whose constructor skips
 * child lookups for the header.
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

import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.GlideLoader;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Video> videos = new ArrayList<>();
    private View headerView;

    /**
     * Uses the layout position, so with a header the row at layout position 3 shows videos.get(2).
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        return headerView == null ? holder.getLayoutPosition()
                : holder.getLayoutPosition() - 1;
    }

    @Override
    public int getItemCount() {
        return headerView == null ? videos.size() : videos.size() + 1;
    }

    /**
     * Type 0 marks only the header at position 0; every other row, and every row when there is no
     * header, is type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        } else {
            int dataPosition = getDataPosition(holder);
            final Video video = videos.get(dataPosition);
            if (holder instanceof RankViewHolder) {
                RankViewHolder viewHolder = (RankViewHolder) holder;
                // The test uses the row position, so with a header rows 1 and 2 are highlighted,
                // and without one rows 0, 1 and 2.
                if (position < 3) {
                    viewHolder.rankView.setTextColor(context.getResources().getColor(R.color.text_highlight));
                } else {
                    viewHolder.rankView.setTextColor(context.getResources().getColor(R.color.text_normal));
                }
                // The rank is the row position followed by a dot, so with a header the first video
                // reads "1.".
                viewHolder.rankView.setText(position + ".");
                viewHolder.titleView.setText(video.getName());
                // The hot count is filled into the hot_count format string.
                viewHolder.hotView.setText(String.format(context.getString(R.string.hot_count), video.getRankHot()));
                GlideLoader.loadImage(viewHolder.coverView, video.getCover());
                viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onItemClick(video, position, view);
                    }
                });
            }
        }
    }

    private void onItemClick(Video video, int position, View view) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The header row wraps the stored headerView itself instead of inflating a layout.
        if (headerView != null && viewType == 0) {
            holder = new RankViewHolder(headerView);
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rank_adapter, parent, false);
        holder = new RankViewHolder(view);
        return holder;

    }

    class RankViewHolder extends RecyclerView.ViewHolder {
        TextView rankView, titleView, hotView;
        ImageView iconView, coverView;
        LinearLayout itemLayout;

        public RankViewHolder(View itemView) {
            super(itemView);
            // the header view has no item children to look up
            if (itemView == headerView) {
                return;
            }
            // These ids come from item_rank_adapter, inflated in onCreateViewHolder for every
            // non-header row.
            rankView = itemView.findViewById(R.id.rank_view);
            titleView = itemView.findViewById(R.id.tv_title);
            hotView = itemView.findViewById(R.id.tv_content);
            hotView = itemView.findViewById(R.id.tv_content);
            iconView = itemView.findViewById(R.id.icon_view);
            coverView = itemView.findViewById(R.id.iv_icon);
            itemLayout = itemView.findViewById(R.id.ll_hot);

        }
    }

}
