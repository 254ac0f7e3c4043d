package reward.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.xiu.widget.database.RewardVideoDatabase;
import com.android.xiu.widget.model.entity.AdvertisConfig;
import com.android.xiu.widget.model.entity.RewardVideoInfo;
import com.android.xiu.widget.model.enums.EnumAdShowType;
import com.android.xiu.widget.model.enums.EnumVideoSetCallBackType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.dranolin.widget.LocalApi;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ads.AdConfigManager;
import app.ad.RewardAdManager2;
import app.util2.PrefsStore;
import standin.NoAd;

/**
 * An ad-gated action (unlock by reward video) as the screens chain it: the handler asks for the
 * ad offer, the user agrees, the ad network's video plays; only a video watched to its end lets
 * the action go on. VIP users and unlocked items go on at once, with no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardChainTest {

    private static final int HANDLE = EnumVideoSetCallBackType.HandleClick.getValue();
    private static final int OFFER = EnumVideoSetCallBackType.ShowAdTip.getValue();
    private static final int GRANTED = EnumVideoSetCallBackType.OnAdClose.getValue();

    private final List<Integer> answers = new CopyOnWriteArrayList<>();
    private int adsLoaded;
    private LocalApi api;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        api = new LocalApi().point();
        StringBuilder flags = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            flags.append(i > 1 ? "," : "").append(i == 20 ? "1" : "0");
        }
        AdConfigManager.getInstance().setConfig(new Gson().fromJson("{\"show_advertis\":true,\"tt_adview_advertis\":\""
                + flags + "\",\"advertis_configs\":[{\"type\":6,\"show_type\":20,\"new_value\":\"900000001\"}]}", AdvertisConfig.class));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The unlock of one item, chained as the screens chain it. */
    private RewardVideoHandler unlock(String key) {
        AdRequest request = new AdRequest(activity, key, EnumAdShowType.解锁功能激励视频.getValue(), 100, 1,
                (code, args) -> answers.add(code));
        RewardVideoHandler handler = new RewardVideoHandler(null, request);
        handler.setNext(HandlerFactory.create(handler.needWatchAd(), true));
        return handler;
    }

    @After
    public void tearDown() {
        NoAd.testAnswer = null;
        RewardAdManager2.getInstance().reset();
        api.close();
    }

    /** The ad network answers each load with this video. */
    private void network(boolean watchedToEnd) {
        NoAd.testAnswer = listener -> {
            adsLoaded++;
            ((TTAdNative.RewardVideoAdListener) listener).onRewardVideoAdLoad(new Video(watchedToEnd));
        };
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void videoWatchedToTheEndLetsTheActionGoOn() {
        network(true);
        RewardVideoHandler handler = unlock("ring-1");
        handler.startCheck();
        idle();
        assertEquals(List.of(OFFER), answers);
        handler.runFlow();
        idle();
        assertEquals(1, adsLoaded);
        assertEquals(List.of(OFFER, GRANTED), answers);

        // the handler's own database remembers the unlock: the same item goes on without an ad
        assertNotNull(RewardVideoDatabase.getInstance().getRewardVideoDao().getById("ring-1"));
        unlock("ring-1").startCheck();
        idle();
        assertEquals(List.of(OFFER, GRANTED, HANDLE), answers);
        assertEquals(1, adsLoaded);
    }

    @Test
    public void videoClosedEarlyGrantsNothing() {
        network(false);
        unlock("ring-2").runFlow();
        idle();
        assertEquals(1, adsLoaded);
        assertTrue(answers.toString(), answers.isEmpty());
    }

    @Test
    public void verifiedUserOrUnlockedItemGoesOnWithoutAnAd() throws Exception {
        network(true);
        PrefsStore.getInstance().putBoolean("key_verified", true);
        unlock("ring-3").startCheck();
        idle();
        assertEquals(List.of(HANDLE), answers);
        PrefsStore.getInstance().putBoolean("key_verified", false);

        // an item already unlocked by an earlier video
        RewardVideoDatabase.getInstance().getRewardVideoDao().insert(new RewardVideoInfo("ring-3"));
        unlock("ring-3").startCheck();
        idle();
        assertEquals(List.of(HANDLE, HANDLE), answers);
        assertEquals(0, adsLoaded);
    }

    /** A rewarded video; the user watches it to its end, or closes it early. */
    private static final class Video implements TTRewardVideoAd {
        private final boolean watchedToEnd;
        private RewardAdInteractionListener listener;

        Video(boolean watchedToEnd) {
            this.watchedToEnd = watchedToEnd;
        }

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
            if (watchedToEnd) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "unlock", 0, null);
            } else {
                listener.onSkippedVideo();
            }
            listener.onAdClose();
        }

        @Override
        public MediationBaseManager getMediationManager() {
            return null;
        }
    }
}
