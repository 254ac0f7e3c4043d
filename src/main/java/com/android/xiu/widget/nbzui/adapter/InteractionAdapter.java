/*
 * Shows each video as a RecyclerView row of two images and lets the user hide the second image,
 * either by tapping the first image or by dragging the second one. For interactive videos the bind
 * loads both images. The tap handler and a single shared touch listener both change the video's
 * showWallpaper flag and report the change through DragListener. The touch listener keeps its drag
 * state in adapter fields. It acts on the row index stored by setPosition, not on the row it is
 * attached to, so setPosition must be called with the current row before drags are handled.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.dranolin.widget.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import app.util2.FrescoLoader;
import app.util2.Logger;

public class InteractionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private DragListener dragListener;
    private List<Video> videos;
    /**
     * Row index used by the shared touch listener. It is set only through setPosition and stays 0
     * until then.
     */
    private int position;

    public InteractionAdapter(List<Video> videos) {
        this.videos = videos;
    }
    /**
     * Holds the result of the last toggle. toggleWallpaper recomputes it from the video each time,
     * so it carries no state between rows.
     */
    private boolean isShow = false;
    @Override
    public int getItemCount() {
        return videos.size();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            Logger.info("neil"," -> onBindViewHolder : "+position);
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // Only interactive videos load images and reveal the second image. imgList needs at
            // least two entries: index 0 goes to the second image and index 1 to the first. With
            // fewer entries the lookup throws, and the catch below skips the listener setup for
            // this row.
            if (videos != null && videos.size() > 0 && videos.get(position).isInteractive()) {
                FrescoLoader.loadStaticUrl(imageViewHolder.secondImage, videos.get(position).getImgList().get(0));
                FrescoLoader.loadStaticUrl(imageViewHolder.firstImage, videos.get(position).getImgList().get(1));
                imageViewHolder.secondImage.setVisibility(View.VISIBLE);
            }
            // The lambda captures the position at bind time, so a tap acts on whatever video sits
            // at that index when the tap happens.
            imageViewHolder.firstImage.setOnClickListener(view -> {
                toggleWallpaper(position, imageViewHolder, view);
            });
            imageViewHolder.secondImage.setOnTouchListener(touchListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_interaction, viewGroup, false);
        return new ImageViewHolder(itemView);
    }

    /**
     * Does nothing unless a listener is set. Otherwise it inverts the video's stored flag, hides
     * the second image when the new value is true, and notifies the listener. Only after that does
     * it write the flag back, so the listener still sees the old value on the video.
     */
    private void toggleWallpaper(int position, ImageViewHolder imageViewHolder, View view) {
        if(dragListener!=null){
            isShow = !videos.get(position).isShowWallpaper();
            imageViewHolder.secondImage.setVisibility(isShow ? View.GONE : View.VISIBLE);
            dragListener.onWallpaperToggled(isShow, position);
            videos.get(position).setShowWallpaper(isShow);
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView firstImage;
        private final SimpleDraweeView secondImage;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            firstImage = itemView.findViewById(R.id.cover_view);
            secondImage = itemView.findViewById(R.id.second_image);

        }
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void onDragMoved(int l, int t, int r, int b);
        void onWallpaperToggled(boolean isShow, int position);
    }


    /**
     * Drag state shared by every row, because one listener instance is attached to all second
     * images. left, top, right and bottom keep the bounds captured on ACTION_DOWN, and downRawY
     * keeps the press height.
     */
    private int downX,downY,right,bottom,top,left,downRawY;
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            try {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_CANCEL:
                        Logger.info("wdf"," -> ACTION_CANCEL");
                        // A drag upward of less than 400 pixels puts the view back at its
                        // press-time bounds. For example, pressed at raw Y 1200 and cancelled at
                        // 1000 gives 200, so the view snaps back; cancelled at 700 gives 500, so
                        // the view is hidden instead.
                        if(downRawY - event.getRawY() < 400){
                            if (dragListener != null) {
                                dragListener.onDragMoved(left, top, right, bottom);
                            }
                            view.layout(left, top, right, bottom);
                            view.postInvalidate();
                        }else{
                            if(dragListener!=null){
                                videos.get(position).setShowWallpaper(true);
                                view.setVisibility(View.GONE);
                                dragListener.onWallpaperToggled(true, position);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        Logger.info("wdf"," -> ACTION_DOWN");
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        downRawY = (int) event.getRawY();
                        left = view.getLeft();
                        bottom = view.getBottom();
                        right = view.getRight();
                        top = view.getTop();
                        // falls through to lay the view out within the screen bounds
                    case MotionEvent.ACTION_MOVE:
                        // Offset since the previous event, because downY is reset after each move.
                        // On ACTION_DOWN itself this is 0.
                        int offsetY = (int) event.getRawY() - downY;
                        // These locals shadow the fields, so the press-time bounds survive for the
                        // restore in ACTION_CANCEL.
                        int left = view.getLeft();
                        int right = view.getRight();
                        int bottom = view.getBottom() + offsetY ;
                        int top = view.getTop() + offsetY ;
                        int screenHeight = GlobalApp.getInstance().getResources().getDisplayMetrics().heightPixels;
                        // The view may not sit below y 0. With a height of 800 and a 50 pixel drag
                        // down, top 50 is reset to 0 and bottom to 800.
                        if (top > 0) {
                            top = 0;
                            bottom = view.getHeight();
                        }
                        // Bottom is capped at the screen height taken from the display metrics.
                        // With a screen of 1920 and a height of 800, bottom 1950 becomes 1920 and
                        // top becomes 1120.
                        if(bottom > screenHeight){
                            bottom = screenHeight;
                            top = bottom - view.getHeight();
                        }
                        view.layout(left, top, right, bottom);
                        if (dragListener != null) {
                            dragListener.onDragMoved(left, top, right, bottom);
                        }
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        view.postInvalidate();
                        break;
                    case MotionEvent.ACTION_UP:
                        Logger.info("wdf"," -> ACTION_UP");
                        // A tap or a drag of any length, once released, hides the view and
                        // reports the toggle.
                        if(dragListener!=null){
                            videos.get(position).setShowWallpaper(true);
                            view.setVisibility(View.GONE);
                            dragListener.onWallpaperToggled(true, InteractionAdapter.this.position);
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every event is consumed, even after an exception, so the following MOVE, UP and
            // CANCEL events keep arriving at this view.
            return true;
        }
    };

    /**
     * Keeps the given list itself, not a copy. A start above 0 is treated as count rows inserted
     * at start, which assumes the earlier rows are unchanged; a start of 0 or below refreshes
     * everything. Null or empty data is ignored and the old list stays.
     */
    public void setNewData(List<Video> data, int start, int count) {
        if (data != null && !data.isEmpty()) {
            this.videos = data;
            if (start > 0) {
                notifyItemRangeInserted(start, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }
}
