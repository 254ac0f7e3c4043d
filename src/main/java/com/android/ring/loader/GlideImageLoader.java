/*
 * Banner image loader that takes BannerItem entries and loads each item's image URL with Glide,
 * center-cropped into the given ImageView.
 */
package com.android.ring.loader;

import android.content.Context;
import android.widget.ImageView;

import com.android.ring.entity.BannerItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 加载图片,可自定义
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object object, ImageView imageView) {
        try {
            // Other object types are ignored, leaving the ImageView untouched.
            if (object instanceof BannerItem) {
                BannerItem item = (BannerItem) object;
                Glide.with(context).load(item.getImage_url()).apply(RequestOptions.centerCropTransform()).into(imageView);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed, never reaching the caller.
            e.printStackTrace();
        }
    }
}
