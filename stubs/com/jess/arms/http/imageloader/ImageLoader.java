// Stands in for MVPArms' ImageLoader (com.jess.arms.http.imageloader.ImageLoader). The app's
// presenters are only handed one by their components; none of them loads through it (they use
// Glide and Fresco directly).
package com.jess.arms.http.imageloader;

public final class ImageLoader {
}
