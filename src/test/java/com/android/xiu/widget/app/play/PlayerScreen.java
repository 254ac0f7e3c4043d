package com.android.xiu.widget.app.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;

import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.Video;
import com.android.xiu.widget.model.enums.EnumCollectQueryType;
import com.android.xiu.widget.model.enums.EnumTabType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dranolin.widget.LocalApi;
import com.dranolin.widget.R;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ads.AdConfigManager;
import app.util2.WeakObjectCache;
import common.ClickGuard;
import standin.NoAd;

/**
 * Test support: the app's player screen (PlayerActivity with its ImmersionPlayFragment) opened on
 * local files, as the local-file screens open it, with the app's server settings pointed at a
 * server on 127.0.0.1 (which tells the reward offer that uses are left).
 */
public final class PlayerScreen implements AutoCloseable {
    public final PlayerActivity activity;
    public final ImmersionPlayFragment fragment;
    public final Video video;
    public final List<Video> videos = new ArrayList<>();
    public final LocalApi api;
    /** Item ids differ from test to test: the app keeps its unlock records while the process lives. */
    private static int nextId = 1000;
    private int adsWatched;
    private final AdvertisConfig adConfigBefore = ReflectionHelpers.getField(AdConfigManager.getInstance(), "mConfig");

    private PlayerScreen(File... files) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // A new process has seen no tap yet; the tap guard is static and each test's clock starts anew.
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", 0L);
        api = new LocalApi().answer("/client/user/query_leave_count", 200,
                "{\"flag\":true,\"data\":{\"limit\":false,\"leave_count\":3}}").point();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (File file : files) {
            Video item = new Video(nextId++, file.getAbsolutePath(), 10, EnumTabType.本地视频.getValue());
            item.setName(file.getName());
            if (file.getName().endsWith(".jpg")) {
                item.setType(EnumCollectQueryType.图片.getValue());
                item.setCover(file.getAbsolutePath());
            }
            videos.add(item);
        }
        video = videos.get(0);
        WeakObjectCache.getInstance().put("data_video_list", videos);
        offerRewardVideo(() -> adsWatched++);
        Intent intent = new Intent(app, PlayerActivity.class)
                .putExtra("data_module", EnumTabType.本地视频.getValue())
                .putExtra("data_video_id", video.getId());
        activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        fragment = (ImmersionPlayFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The config server turns on the unlock reward video, and the ad network has a video to show,
     * which the user watches to its end (each time, onWatched runs).
     */
    public static void offerRewardVideo(Runnable onWatched) {
        StringBuilder flags = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            flags.append(i > 1 ? "," : "").append(i == 20 ? "1" : "0");
        }
        AdConfigManager.getInstance().setConfig(new Gson().fromJson("{\"show_advertis\":true,\"tt_adview_advertis\":\""
                + flags + "\",\"advertis_configs\":[{\"type\":6,\"show_type\":20,\"new_value\":\"900000001\"}]}", AdvertisConfig.class));
        NoAd.testAnswer = listener -> {
            onWatched.run();
            ((TTAdNative.RewardVideoAdListener) listener).onRewardVideoAdLoad(new WatchedAd());
        };
    }

    /** The player on local files; a .jpg stands for an image item. */
    public static PlayerScreen open(File... files) throws IOException {
        return new PlayerScreen(files);
    }

    /**
     * A file in the app's external files folder, standing for a downloaded item: a small picture
     * for a .jpg, some bytes for a video.
     */
    public static File localFile(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".jpg")) {
                Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(new byte[256]);
            }
        }
        return file;
    }

    /**
     * A set is unlocked by a reward video: the user taps "watch" in the offer (shown the first
     * time only) and the ad network's video plays to its end.
     */
    public void watchRewardAd() {
        int before = adsWatched;
        await(() -> offer() != null || adsWatched > before);
        if (offer() != null) {
            offer().findViewById(R.id.tv_ad_set).performClick();
        }
        await(() -> adsWatched > before);
        idle();
    }

    private static Dialog offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_ad_set) != null ? dialog : null;
    }

    /** Runs the main looper and waits a little for the app's background threads, up to 5 s. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void idle() {
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void close() {
        NoAd.testAnswer = null;
        ReflectionHelpers.setField(AdConfigManager.getInstance(), "mConfig", adConfigBefore);
        ReflectionHelpers.setStaticField(ClickGuard.class, "lastClickTime", 0L);
        api.close();
    }

    /** A rewarded video the user watches to the end. */
    private static final class WatchedAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "unlock", 0, null);
            listener.onAdClose();
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return null;
        }
    }
}
