/*
 * Lists video items as cover images, one cell per item. The base adapter inflates item_vrbt_list_2
 * for each holder and calls onBindItem, which hands the item's image URL to the Fresco loader. The
 * holder binds its cover view through ButterKnife.
 */
package com.android.ring.mvp.ui.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.ring.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;
import com.galmevio.client.domain.entity.VideoItem;

import java.util.List;

import app.util2.FrescoLoader;

public class VrbtListAdapter extends BaseRecAdapter<VideoItem,VrbtListAdapter.VrbtListHolder>  {

    public VrbtListAdapter( List<VideoItem> list) {
        super(list, false);
    }

    public class VrbtListHolder extends BaseRecViewHolder{
        @BindView(R.id.iv_video_cover)
        SimpleDraweeView mIvVideoCover;

        public View rootView;
        public VrbtListHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Must run after the item view is set, because ButterKnife looks the cover view up
            // inside itemView.
            ButterKnife.bind(this,itemView);

        }
    }

    @Override
    public VrbtListHolder onCreateHolder() {
        View view = inflateItemView(R.layout.item_vrbt_list_2);
        return new VrbtListHolder(view);
    }

    @Override
    public void onBindItem(VrbtListHolder holder, VideoItem item, int position) {
        // A null item leaves the cover as it was. Any Throwable from loading is printed and not
        // rethrown, so one bad item does not break binding.
        if(item != null) {
            try {
                FrescoLoader.loadStaticUrl(holder.mIvVideoCover, item.getImage_url());
            }catch (Throwable t){t.printStackTrace();}
        }
    }


}
