/*
 * Banner image loader that passes the given object straight to Glide and shows it center-cropped
 * in the ImageView.
 */
package com.android.ring.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * 加载图片,可自定义
 */
public class GlideUrlImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object object, ImageView imageView) {
        try {
            Glide.with(context).load(object).apply(RequestOptions.centerCropTransform()).into(imageView);
        } catch (Exception e) {
            // Any exception from the Glide call is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
