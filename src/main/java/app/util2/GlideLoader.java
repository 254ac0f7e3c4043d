/*
 * Thin wrappers over Glide that load a URL, resource id or Uri into an ImageView, tying each
 * request to the lifecycle of the view's context through Glide.with. The URL-based methods skip
 * blank URLs. All of them except loadCenterCropImage and loadRoundedImage first rewrite the URL
 * with DomainSwitcher. Only OutOfMemoryError is caught and logged. Any other exception reaches the
 * caller, such as a null imageView or Glide refusing a destroyed activity.
 */
package app.util2;

import android.net.Uri;
import android.widget.ImageView;

import com.android.xiu.widget.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.util2.StringUtils;
import com.bumptech.glide.request.RequestOptions;

public class GlideLoader {

    public static final String TAG = "c0";

    /**
     * Loads with Glide's default options after the DomainSwitcher rewrite. A blank url returns
     * early and leaves whatever the view already shows.
     */
    public static void loadImage(ImageView imageView, String url) {
        try {
            if (StringUtils.isBlank(url)) {
                return;
            }

            String newUrl = DomainSwitcher.replaceResourceDomain(url);
            RequestManager mediaRequest = Glide.with(imageView.getContext());
            mediaRequest.load(newUrl).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * Same as loadImage, with caller-supplied options layered onto this one request.
     */
    public static void loadImageWithOptions(ImageView imageView, String url, RequestOptions options) {
        try {
            if (StringUtils.isBlank(url)) {
                return;
            }

            String newUrl = DomainSwitcher.replaceResourceDomain(url);
            RequestManager mediaRequest = Glide.with(imageView.getContext());
            mediaRequest.load(newUrl).apply(options).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * asGif asks Glide for a GIF drawable, so a resource that is not a GIF fails inside Glide's
     * request rather than through this catch.
     */
    public static void loadGifResource(ImageView imageView, int id) {
        try {
            RequestManager mediaRequest = Glide.with(imageView.getContext());
            mediaRequest.asGif().load(id).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * Network counterpart of loadGifResource, with the same blank check and domain rewrite as
     * loadImage.
     */
    public static void loadGif(ImageView imageView, String url) {
        try {
            if (StringUtils.isBlank(url)) {
                return;
            }

            String newUrl = DomainSwitcher.replaceResourceDomain(url);
            RequestManager mediaRequest = Glide.with(imageView.getContext());
            mediaRequest.asGif().load(newUrl).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * GIF counterpart of loadImageWithOptions: blank check, domain rewrite, then the caller's
     * options.
     */
    public static void loadGifWithOptions(ImageView imageView, String url, RequestOptions options) {
        try {
            if (StringUtils.isBlank(url)) {
                return;
            }

            String newUrl = DomainSwitcher.replaceResourceDomain(url);
            RequestManager mediaRequest = Glide.with(imageView.getContext());
            mediaRequest.asGif().load(newUrl).apply(options).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * Negative ids are rejected up front; zero is passed on to Glide unchanged.
     */
    public static void loadResource(ImageView imageView, int id) {
        if (id < 0) {
            return;
        }

        try {
            RequestManager mediaRequest = Glide.with(imageView.getContext());
            mediaRequest.load(id).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * A null Uri returns before Glide is touched.
     */
    public static void loadUriWithOptions(ImageView imageView, Uri uri, RequestOptions options) {
        if (uri == null) {
            return;
        }

        try {
            // The options apply to this request only; the request manager's defaults for this
            // context stay as they are.
            Glide.with(imageView.getContext()).load(uri).apply(options).into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }

    /**
     * Uses the raw url with no DomainSwitcher rewrite. Because the memory cache is skipped and
     * DiskCacheStrategy.NONE is set, every call fetches and decodes the image again. The same
     * default image shows while loading and on failure, and RGB_565 is preferred to halve bitmap
     * memory.
     */
    public static void loadCenterCropImage(ImageView imageView, String url) {
        try {
            if (StringUtils.isBlank(url)) {
                return;
            }

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .placeholder(R.mipmap.material_default_bg_159_159)
                    .error(R.mipmap.material_default_bg_159_159);

            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error.getCause());
        }
    }

    /**
     * Transforms run in the listed order: the image is first center-cropped to the target size,
     * then its corners are rounded by radiusDp converted to pixels with ScreenUtils.dpToPx. The
     * url is used without the DomainSwitcher rewrite, and a failed load shows the home default
     * background.
     */
    public static void loadRoundedImage(ImageView imageView, String url, int radiusDp) {
        try {
            if (StringUtils.isBlank(url)) {
                return;
            }

            int radiusPx = ScreenUtils.dpToPx(radiusDp);
            RequestOptions options = new RequestOptions();
            options.transforms(new CenterCrop(), new RoundedCorners(radiusPx)).error(R.mipmap.home_material_default_bg_153_153dp);

            Glide.with(imageView.getContext())
                    .load(url)
                    .apply(options)
                    .into(imageView);
        } catch (OutOfMemoryError error) {
            Logger.warnWithError("RING", TAG + " -> loadImage", error);
        }
    }
}
