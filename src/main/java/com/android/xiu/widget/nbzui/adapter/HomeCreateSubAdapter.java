/*
 * Binds one creator's videos into grid cells that contain two alternative layouts. When showType
 * is 2 the square container is shown; for any other value the regular one is shown, and the unused
 * container is hidden. The thumbnail comes from the first source available: the stand cover, then
 * the cover, then a frame taken from the video itself. A tap on a cell passes its video and
 * position to an optional OnVideoClickListener.
 */
package com.android.xiu.widget.nbzui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.android.xiu.widget.model.entity.Video;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.FrescoLoader;
import app.util2.StringUtils;

public class HomeCreateSubAdapter extends BaseRecAdapter<Video, HomeCreateSubAdapter.HomeCreateSubHolder> {

    /**
     * The same list is passed to the base class; getData returns this field.
     */
    private List<Video> videos;
    private Context context;
    /**
     * Fixed for the adapter's lifetime; HomeCreateAdapter supplies it from the creator info.
     */
    private int showType;
    private OnVideoClickListener clickListener;

    public HomeCreateSubAdapter(Context context, int showType, List<Video> videos) {
        super(videos);
        this.context = context;
        this.showType = showType;
        this.videos = videos;
    }

    @Override
    public List<Video> getData() {
        return videos;
    }

    @Override
    public HomeCreateSubHolder onCreateHolder() {
        return new HomeCreateSubHolder(inflateItemView(R.layout.item_cell_home_create_production));
    }

    @Override
    public void onBindItem(HomeCreateSubHolder holder, Video bean, int position) {
        String videoUrl = bean.getVideoUrl();
        if (showType == 2) {
            holder.clContainerSquare.setVisibility(View.VISIBLE);
            holder.clContainer.setVisibility(View.GONE);
            // Any pending Glide request on the view is cleared first. Otherwise a reused cell
            // whose previous row fell back to a video frame could receive that old image on top of
            // the new cover.
            Glide.with(GlobalApp.getAppContext()).clear(holder.ivProductionSquare);

            // Both cover URLs are loaded through Fresco as static images. If none of the three
            // sources is set, nothing is loaded.
            if (StringUtils.isNotBlank(bean.getCoverStand())) {
                FrescoLoader.loadStaticUrl(holder.ivProductionSquare, bean.getCoverStand());
            } else if (!TextUtils.isEmpty(bean.getCover())) {
                FrescoLoader.loadStaticUrl(holder.ivProductionSquare, bean.getCover());
            } else if (!TextUtils.isEmpty(videoUrl)) {
                // Glide decodes the frame at 500000 microseconds, which is half a second into the
                // video, center-crops it, and shows it as the thumbnail when neither cover URL is
                // set.
                Glide.with(GlobalApp.getAppContext())
                        .setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                        .load(videoUrl)
                        .into(holder.ivProductionSquare);
            }
        } else {
            // Every showType other than 2 uses the regular container with the same fallback order.
            holder.clContainerSquare.setVisibility(View.GONE);
            holder.clContainer.setVisibility(View.VISIBLE);
            Glide.with(GlobalApp.getAppContext()).clear(holder.ivProduction);

            if (StringUtils.isNotBlank(bean.getCoverStand())) {
                FrescoLoader.loadStaticUrl(holder.ivProduction, bean.getCoverStand());
            } else if (!TextUtils.isEmpty(bean.getCover())) {
                FrescoLoader.loadStaticUrl(holder.ivProduction, bean.getCover());
            } else if (!TextUtils.isEmpty(videoUrl)) {
                Glide.with(GlobalApp.getAppContext())
                        .setDefaultRequestOptions(new RequestOptions()
                                .frame(500000)
                                .centerCrop())
                        .load(videoUrl)
                        .into(holder.ivProduction);
            }
        }

        // A new listener on each bind captures this bean and position. clickListener is read when
        // the tap happens, so setting it after binding still works.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onVideoClick(bean, position);
                }
            }
        });
    }

    public void setClickListener(OnVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives the tapped video and its position within this sub-list.
     */
    public interface OnVideoClickListener {
        void onVideoClick(Video video, int videoPosition);
    }

    public class HomeCreateSubHolder extends BaseRecViewHolder {

        public View rootView;

        // 商品缩略图
        @BindView(R.id.iv_production)
        SimpleDraweeView ivProduction;

        @BindView(R.id.iv_production_square)
        SimpleDraweeView ivProductionSquare;

        @BindView(R.id.cl_container)
        RelativeLayout clContainer;

        @BindView(R.id.cl_container_square)
        RelativeLayout clContainerSquare;

        public HomeCreateSubHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }
    }
}
