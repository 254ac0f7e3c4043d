/*
 * Shows a list of image paths as rounded thumbnails in a RecyclerView, each with a delete button,
 * optionally preceded by one header view at adapter position 0. The header shifts every path down
 * by one: getItemCount adds one, getItemViewType returns 0 only for position 0 when a header
 * exists, and getRealPosition subtracts one to map back into paths. Deleting a row removes the
 * path, refreshes all rows and reports the path and its index to an OnItemRemoveListener. Both row
 * kinds use the MyWidgetDaoHelper holder.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolin.widget.R;
import java.util.ArrayList;
import java.util.List;

import app.util2.GlideLoader;

public class WidgetPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so counting and binding work before setData. setData stores the caller's list
     * itself, so removals here also change that list.
     */
    private List<String> paths = new ArrayList<>();
    private Context context;
    private OnItemRemoveListener listener;
    private View headerView;

    public WidgetPhotoAdapter(Context context) {
        this.context = context;
    }


    /**
     * Removes from the backing list and rebinds the rows, then reports the removed path and its
     * index in paths to the listener, if one is set.
     */
    private void removeItem(int realPosition, String imgPath, View v) {
        paths.remove(realPosition);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemRemove(imgPath, realPosition);
        }

    }

    /**
     * Maps an adapter position to an index in paths; with a header, layout position 3 gives index
     * 2, and without one the position is returned unchanged.
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        return headerView == null ? position : position - 1;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Reports one inserted row at the top, matching the extra row getItemCount counts for the
        // header.
        notifyItemInserted(0);
    }

    public void setOnItemRemoveListener(OnItemRemoveListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return headerView == null ? paths.size() : paths.size() + 1;
    }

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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            return;
        }
        // The click lambda captures this index. removeItem's notifyDataSetChanged rebinds the
        // remaining rows so each one picks up its new index; for example, after deleting index 1
        // of three paths, the old index 2 is rebound as index 1.
        final int realPosition = getRealPosition(holder);
        String path = paths.get(realPosition);
        if (holder instanceof MyWidgetDaoHelper) {
            MyWidgetDaoHelper daoHelper = (MyWidgetDaoHelper) holder;
            GlideLoader.loadRoundedImage(daoHelper.ivCover, path, 10);
            daoHelper.ivDelete.setOnClickListener(v -> removeItem(realPosition, path, v));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // View type 0 arises only when a header is set, so the header view itself becomes the
        // holder's item view.
        if (headerView != null && viewType == 0) {
            return new MyWidgetDaoHelper(headerView);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_widget_photo, viewGroup, false);
        return new MyWidgetDaoHelper(view);
    }

    public void setData(List<String> list) {
        // A null list is ignored, and the current paths are kept.
        if (list != null) {
            paths = list;
            notifyDataSetChanged();
        }
    }

    //监听 删除Item。
    public interface OnItemRemoveListener {
        void onItemRemove(String path, int position);
    }


    class MyWidgetDaoHelper extends RecyclerView.ViewHolder {
        ImageView ivCover;
        ImageView ivDelete;

        public MyWidgetDaoHelper(@NonNull View itemView) {
            super(itemView);
            // The header view has no cover or delete button to bind
            if (itemView == headerView) {
                return;
            }
            ivCover = (ImageView) itemView.findViewById(R.id.iv_widget_photo_cover);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }


}
