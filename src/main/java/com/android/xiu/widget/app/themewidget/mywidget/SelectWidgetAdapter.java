package com.android.xiu.widget.app.themewidget.mywidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.themewidget.entity.AppWidgetInfo;

import java.util.List;

import app.util2.GlideLoader;

/**
 * The widgets the user can put on a home-screen slot: preview and name; a tap picks one.
 */
public class SelectWidgetAdapter extends RecyclerView.Adapter<SelectWidgetAdapter.WidgetHolder> {

    public interface OnItemClickListener {
        void onItemClick(AppWidgetInfo bean, int position);
    }

    private final List<AppWidgetInfo> widgets;
    private OnItemClickListener listener;

    public SelectWidgetAdapter(List<AppWidgetInfo> widgets) {
        this.widgets = widgets;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public WidgetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WidgetHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_widget, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetHolder holder, int position) {
        AppWidgetInfo info = widgets.get(position);
        holder.name.setText(info.getName());
        GlideLoader.loadImage(holder.preview, info.getPreviewUrl());
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onItemClick(widgets.get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return widgets == null ? 0 : widgets.size();
    }

    static class WidgetHolder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView name;

        WidgetHolder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.iv_widget_preview);
            name = itemView.findViewById(R.id.tv_widget_name);
        }
    }
}
