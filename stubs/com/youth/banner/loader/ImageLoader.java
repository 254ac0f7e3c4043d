// Stands in for banner 1.x's ImageLoader (com.youth.banner.loader.ImageLoader): shows one banner item
// in the ImageView of its page.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
