package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.android.xiu.widget.R;
import com.android.xiu.widget.app.GlobalApp;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;

import e9.k_2;
import p9.c_2;
import ra.t_2;
import ta.i_2;
import z8.a_2;

/**
 * Sets up the image pipeline and loads images into SimpleDraweeView. Every method catches
 * Throwable and only prints it, so callers never see a failure.
 */
public class FrescoLoader {

    public static final String TAG = "b0";

    public static void init(Context context) {
        try {
            // A new t_2 is built on each get(). The constants are 30 * 1024 * 1024 = 31457280 and
            // 15 * 1024 * 1024 = 15728640.
            k_2<t_2> supplier = new k_2<t_2>() {
                @Override
                public t_2 get() {
                    return new t_2(30 * 1024 * 1024,
                            256, 15 * 1024 * 1024,
                            Integer.MAX_VALUE,
                            Integer.MAX_VALUE);
                }
            };

            k_2<t_2> supplier2 = new k_2<t_2>() {
                @Override
                public t_2 get() {
                    // The constants are 10 * 1024 * 1024 = 10485760 and 8 * 1024 * 1024 = 8388608.
                    return new t_2(10 * 1024 * 1024,
                            Integer.MAX_VALUE, 10 * 1024 * 1024,
                            Integer.MAX_VALUE,
                            8 * 1024 * 1024);
                }
            };

            // 磁盘缓存配置
            a_2 diskCacheConfig = a_2.m(context)
                    .p(new File(StorageDirs.getCacheDirPath(context)))
                    .o("bz_image")
                    .q(100L * 1024 * 1024)
                    .r(50L * 1024 * 1024)
                    .s(33L * 1024 * 1024)
                    .t(1).n();

            // 初始化Fresco
            c_2.a(context, i_2
                    .J(context)
                    .O(true)
                    .M(supplier)
                    .P(supplier2)
                    .R(diskCacheConfig)
                    .N(Bitmap.Config.RGB_565)
                    .S(1)
                    .Q(1)
                    .L()
                    .t(true)
                    .K());
        } catch (Throwable t) {
            // A setup failure is only printed, and init still returns normally.
            t.printStackTrace();
        }
    }

    /**
     * 加载网络图片
     */
    public static void loadUrl(SimpleDraweeView draweeView, String url) {
        try {
            // The URL is passed through DomainSwitcher.replaceResourceDomain first, so the host
            // that is loaded can differ from the one given.
            Uri uri = Uri.parse(DomainSwitcher.replaceResourceDomain(url));

            // All four load methods read and write this same view tag, so each one sees the URI
            // last set by any of them.
            Uri tempUri = (Uri) draweeView.getTag(R.id.tag_frame_url);
            if (tempUri == null || uri == null || !uri.equals(tempUri.toString())) {
                // A new controller replaces any request the view already holds.
                draweeView.setController(c_2.e().b(uri).y(true).build());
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
            String changeUrl = DomainSwitcher.replaceResourceDomain(url);

            Uri uri = Uri.parse(changeUrl);

            Uri tempUri = (Uri) draweeView.getTag(R.id.tag_frame_url);
            if (tempUri == null || uri == null || !uri.equals(tempUri.toString())) {
                draweeView.setImageURI(uri);
                draweeView.setTag(R.id.tag_frame_url, uri);

                // Only this method logs the URL after the domain replacement.
                Logger.info(TAG, "loadStatic -> url: " + changeUrl);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
