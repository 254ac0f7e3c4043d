/*
 * Shows a list of WidgetListInfo entries as RecyclerView rows inflated from
 * item_widget_recycle_view, each with a preview image, a name and an add button. The adapter holds
 * the caller's list itself, and setData swaps in a new list and redraws every row. Binding loads
 * the preview with Glide and wires the add button to the registered OnItemClickListener, which
 * receives the entry and the position it was bound at.
 */
package com.android.xiu.widget.app.themewidget.theme.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.model.entity.WidgetListInfo;
import com.bumptech.glide.Glide;

import java.util.List;

public class ThemeWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(WidgetListInfo info, int position);
    }

    private List<WidgetListInfo> items;

    public ThemeWidgetAdapter(List<WidgetListInfo> data) {
        this.items = data;
    }

    public List<WidgetListInfo> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type for every position, so onCreateViewHolder always builds an
        // ImageViewHolder and the cast in onBindViewHolder holds.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        WidgetListInfo info = items.get(position);
        // A non-empty static preview URL wins; otherwise the GIF preview URL is loaded instead.
        if (info.getPreviewUrl() != null && !info.getPreviewUrl().isEmpty()) {
            Glide.with(viewHolder.image)
                    .load(items.get(position).getPreviewUrl())
                    .into(viewHolder.image);
        } else {
            Glide.with(viewHolder.image)
                    .load(items.get(position).getPreviewUrlGif())
                    .into(viewHolder.image);
        }
        viewHolder.tvSubtitile.setText(info.getName());
        // The click listener is set again on every bind, replacing the one left from the row's
        // previous entry; with no listener registered a tap does nothing.
        viewHolder.tvAdd.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(info, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ImageViewHolder(inflater.inflate(R.layout.item_widget_recycle_view, parent, false));
    }

    public void setData(List<WidgetListInfo> data) {
        // A null list is ignored and the current rows stay shown.
        if (data != null) {
            this.items = data;
            notifyDataSetChanged();
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;

        private final TextView tvAdd;

        private final TextView tvSubtitile;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.image);
            this.tvAdd = itemView.findViewById(R.id.tvAdd);
            this.tvSubtitile = itemView.findViewById(R.id.tvSubtitle);
        }
    }
}
