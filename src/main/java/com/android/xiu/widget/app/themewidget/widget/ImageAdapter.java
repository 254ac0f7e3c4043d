/*
 * Feeds a RecyclerView from three parallel lists. For each position it inflates an item_image row
 * and keeps the row's image and two text views in a holder. It then loads the integer at that
 * position into the image with Glide and sets the title and subtitle from the matching string
 * lists. The row count comes from the integer list alone.
 */
package com.android.xiu.widget.app.themewidget.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integer> items;
    private List<String> titles;
    private List<String> subTitles;

    /**
     * The lists are kept by reference, not copied. titles and subTitles need at least as many
     * entries as items, or binding throws IndexOutOfBoundsException.
     */
    public ImageAdapter(List<Integer> items, List<String> titles, List<String> subTitles){
        this.items = items;
        this.titles = titles;
        this.subTitles = subTitles;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns nothing but ImageViewHolder.
        ImageViewHolder h = (ImageViewHolder) holder;
        Glide.with(h.image).load(items.get(position)).into(h.image);
        h.title.setText(titles.get(position));
        h.subTitle.setText(subTitles.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v =  LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(v);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder{

        private final ImageView image;
        private final TextView title;
        private final TextView subTitle;

        /**
         * Looks up the three child views once per row, so rebinding a recycled row skips
         * findViewById.
         */
        ImageViewHolder(@NonNull View iv){
            super(iv);
            image = iv.findViewById(R.id.image);
            title = iv.findViewById(R.id.title);
            subTitle = iv.findViewById(R.id.tv_sub_title);
        }

    }
}
