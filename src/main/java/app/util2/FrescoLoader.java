/*
 * Initializes the Fresco image pipeline and then loads network, resource and Uri images into
 * SimpleDraweeView instances. init must run before any load method, because Fresco's controller
 * builder and drawee views require the pipeline to be initialized first. Each load method stores
 * the last Uri it set on the view under the R.id.tag_frame_url tag and reads that tag before
 * setting the image. Every method catches Throwable and only prints it, so a failed init leaves
 * Fresco uninitialized without telling the caller.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

public class FrescoLoader {

    public static final String TAG = "b0";

    /**
     * Builds the bitmap and encoded memory-cache suppliers and a disk cache. The disk cache holds
     * 100 MB, shrinking to 50 MB and then 33 MB as free disk space runs low, kept in a bz_image
     * folder under StorageDirs' cache path. Fresco is then started with downsampling, RGB_565
     * bitmaps and native code disabled. RGB_565 uses 2 bytes per pixel and no alpha, so a 1080 x
     * 1920 image takes 4,147,200 bytes instead of 8,294,400 with ARGB_8888.
     */
    public static void init(Context context) {
        try {
            // A new MemoryCacheParams is built on each get(). The constants are 30 * 1024 * 1024 = 31457280 and
            // 15 * 1024 * 1024 = 15728640.
            Supplier<MemoryCacheParams> supplier = new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    // Arguments follow MemoryCacheParams order: total size, entry count (256),
                    // eviction-queue size, eviction-queue entries and largest single entry, the
                    // last two unbounded.
                    return new MemoryCacheParams(30 * 1024 * 1024,
                            256, 15 * 1024 * 1024,
                            Integer.MAX_VALUE,
                            Integer.MAX_VALUE);
                }
            };

            // Limits for the encoded, still-compressed image cache: 10 MB with no entry-count cap
            // and a 10 MB eviction queue. Any single encoded image above 8 MB is not cached.
            Supplier<MemoryCacheParams> supplier2 = new Supplier<MemoryCacheParams>() {
                @Override
                public MemoryCacheParams get() {
                    return new MemoryCacheParams(10 * 1024 * 1024,
                            Integer.MAX_VALUE, 10 * 1024 * 1024,
                            Integer.MAX_VALUE,
                            8 * 1024 * 1024);
                }
            };

            // 磁盘缓存配置
            DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context)
                    .setBaseDirectoryPath(new File(StorageDirs.getCachePath(context)))
                    .setBaseDirectoryName("bz_image")
                    .setMaxCacheSize(100L * 1024 * 1024)
                    .setMaxCacheSizeOnLowDiskSpace(50L * 1024 * 1024)
                    .setMaxCacheSizeOnVeryLowDiskSpace(33L * 1024 * 1024)
                    .setVersion(1).build();

            // 初始化Fresco
            Fresco.initialize(context, ImagePipelineConfig
                    .newBuilder(context)
                    .setDownsampleEnabled(true)
                    .setBitmapMemoryCacheParamsSupplier(supplier)
                    .setEncodedMemoryCacheParamsSupplier(supplier2)
                    .setMainDiskCacheConfig(diskCacheConfig)
                    .setBitmapsConfig(Bitmap.Config.RGB_565)
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                    .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                    .experiment()
                    .setNativeCodeDisabled(true)
                    .build());
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 加载网络图片
     */
    public static void loadUrl(SimpleDraweeView draweeView, String url) {
        try {
            // The url is first rewritten by DomainSwitcher.replaceResourceDomain. Only this loader
            // builds a controller with animation autoplay, so animated images start playing as
            // soon as they load.
            Uri uri = Uri.parse(DomainSwitcher.replaceResourceDomain(url));

            Uri tempUri = (Uri) draweeView.getTag(R.id.tag_frame_url);
            if (tempUri == null || uri == null || !uri.equals(tempUri.toString())) {
                draweeView.setController(Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build());
                // The tag is written after the image is set, so a throw from setController leaves
                // the previous tag in place.
                draweeView.setTag(R.id.tag_frame_url, uri);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 加载RES资源图片
     */
    public static void loadResource(SimpleDraweeView draweeView, int resourceId) {
        try {
            Uri uri = Uri.parse("res://" + GlobalApp.getInstance().getPackageName() + "/" + resourceId);
            Uri tempUri = (Uri) draweeView.getTag(R.id.tag_frame_url);
            if (tempUri == null || uri == null || !uri.equals(tempUri.toString())) {
                draweeView.setImageURI(uri);
                draweeView.setTag(R.id.tag_frame_url, uri);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 加载Uri指向的图片
     */
    public static void loadUri(SimpleDraweeView draweeView, Uri uri) {
        try {
            // The Uri is used exactly as given, with no domain rewrite.
            Uri tempUri = (Uri) draweeView.getTag(R.id.tag_frame_url);
            if (tempUri == null || uri == null || !uri.equals(tempUri.toString())) {
                draweeView.setImageURI(uri);
                draweeView.setTag(R.id.tag_frame_url, uri);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 加载静态图片
     */
    public static void loadStaticUrl(SimpleDraweeView draweeView, String url) {
        try {
            // Same as loadUrl, but it goes through setImageURI, so animations are not auto-played.
            // The rewritten url is logged each time the image is set.
            String changeUrl = DomainSwitcher.replaceResourceDomain(url);

            Uri uri = Uri.parse(changeUrl);

            Uri tempUri = (Uri) draweeView.getTag(R.id.tag_frame_url);
            if (tempUri == null || uri == null || !uri.equals(tempUri.toString())) {
                draweeView.setImageURI(uri);
                draweeView.setTag(R.id.tag_frame_url, uri);

                Logger.info(TAG, "loadStatic -> url: " + changeUrl);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
