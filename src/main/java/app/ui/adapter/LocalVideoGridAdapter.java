/*
 * Shows local videos as a three-column grid of square cells, each with a Glide thumbnail loaded
 * from the video file path and the video name. Cells are built in code, cached with their holder
 * under a resource-id tag, and reused; tapping a cell's container passes the adapter, view and
 * video to the registered VideoClickListener, if any.
 */
package app.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import app.util2.ScreenUtils;

public class LocalVideoGridAdapter extends BaseAdapter {

    private Context context;
    private List<Video> videos;
    private VideoClickListener clickListener;

    public interface VideoClickListener {
        void onItemClick(LocalVideoGridAdapter adapter, View view, Video video);
    }

    public LocalVideoGridAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public Video getItem(int position) {
        // videos must be non-null here and in getCount; setVideos replaces it.
        return videos.get(position);
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With no listener registered, clicks are dropped.
     */
    private void notifyClick(final Video video, View view) {
        if (null != clickListener) {
            clickListener.onItemClick(LocalVideoGridAdapter.this, view, video);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoViewHolder holder;
        if (convertView == null) {
            convertView = new RelativeLayout(context);
            // three square cells per row
            int width = (ScreenUtils.getMetricsWidth() -
                    context.getResources().getDimensionPixelSize(R.dimen.item_space) * 2) / 3;
            // Cell side is the screen width minus two item_space gaps, divided by three; e.g. 1080
            // px with a 12 px gap gives (1080 - 24) / 3 = 352 px.
            convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
            // Inflating into the new RelativeLayout attaches the layout to it, so v is that cell.
            View v = LayoutInflater.from(context).inflate(R.layout.layout_video_adapter2, (RelativeLayout) convertView);
            holder = new VideoViewHolder();
            holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
            holder.name = (TextView) v.findViewById(R.id.tv_video_title);
            holder.container = (RelativeLayout) v.findViewById(R.id.rl_container);
            // Keying the tag by a resource id leaves the plain tag free for other uses.
            convertView.setTag(R.string.tag_video_holder, holder);
        } else
            holder = (VideoViewHolder) convertView.getTag(R.string.tag_video_holder);
        holder.position = position;

        final Video video = videos.get(position);
        String url = video.getVideoUrl();
        // An empty path skips loading, so the thumbnail keeps whatever image the view already
        // holds.
        if (!TextUtils.isEmpty(url))
            Glide.with(GlobalApp.getInstance())
                    .load(Uri.fromFile(new File(url)))
                    .into(holder.thumbnail);
        holder.name.setText(video.getName());
        // The listener is rebound on every call so a recycled cell reports the video it now shows.
        holder.container.setOnClickListener(view -> notifyClick(video, view));
        return convertView;
    }

    public void setOnItemClickListener(VideoClickListener listener) {
        this.clickListener = listener;
    }

    public void setVideos(List<Video> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    class VideoViewHolder {
        ImageView thumbnail;
        TextView name;
        RelativeLayout container;
        int position;
    }
}
