/*
 * Static helpers that keep the locally stored user in step with the server's. refreshLoginUserInfo
 * and saveUserAndRefresh both write the user, its mobile and its VIP flag to PrefsStore and
 * SpHelper. Both clear collections in the background when the mobile number changes, then ask
 * ApiRepository to refresh the user and sync collections. They differ in where the old number
 * comes from, how operator_type is written and which extra flag or event they produce.
 * promptPendingLogin instead removes a stored user under a configured login-before-pay rule.
 */
package app.order;

import android.content.Context;
import android.text.TextUtils;

import app.remote.ApiRepository;

import com.android.xiu.widget.app.search.result.SearchResultActivity;
import com.galmevio.client.domain.entity.User;
import com.galmevio.client.ui.activity.RingListActivity;

import prefs.SpHelper;

import org.simple.eventbus.EventBus;

import app.session.AppState;
import app.session.UserSession;

import app.config.AppPaths;

import event.EventMessage;

import app.util2.CollectionCleaner;
import app.util2.Logger;
import app.util2.PrefsStore;
import app.util2.StringUtils;

public class UserSessionHelper {

    public static final String TAG = "p";

    /**
     * Acts only when login-before-pay is configured and has_handled_login is still false: a stored
     * non-VIP user with a blank one-key mobile is removed and the session logged out, while VIP
     * users and one-key logins are kept.
     */
    public static void promptPendingLogin() {
        boolean hasHandledLogin = PrefsStore.getInstance().getBoolean("has_handled_login");
        if (AppState.getInstance().isLoginBeforePayConfigured() && !hasHandledLogin) {
            User user = PrefsStore.getInstance().getObject("user", User.class);
            String oneKeyMobile = PrefsStore.getInstance().getString("onekey_mobile");
            if (user != null && !user.isVip_user() && StringUtils.isBlank(oneKeyMobile)) {
                PrefsStore.getInstance().remove("user");
                UserSession.getInstance().logout();
            }
        }
    }

    public static void refreshLoginUserInfo(Context context, User user) {
        if (user == null) {
            return;
        }
        try {
            String oldMobile = PrefsStore.getInstance().getString("mobile");
            // The old number comes from the stored "mobile" string; a blank or invalid one never
            // triggers clearing.
            if (StringUtils.isValidString(oldMobile) && !oldMobile.equals(user.getMobile())) {
                CollectionCleaner.clearCollectionInBackground();
            }
            PrefsStore.getInstance().putObject("user", user);
            PrefsStore.getInstance().putString("mobile", user.getMobile());
            SpHelper.putString("mobile", user.getMobile());
            // Zero or negative operator types leave the stored value unchanged.
            if (user.getOperator_type() > 0) {
                PrefsStore.getInstance().putInt("operator_type", user.getOperator_type());
            }
            PrefsStore.getInstance().putBoolean("is_vip", user.isVip_user());
            SpHelper.putBoolean("mmkv_is_vip", user.isVip_user());

            boolean enableWebpay = PrefsStore.getInstance().getBoolean("enable_webpay");
            // True only when the user has no channel-configured product and web pay is off:
            // channel product false with enable_webpay false gives true, either one true gives
            // false.
            boolean canNotOpenVip = !user.isChannel_configed_product() && !enableWebpay;
            PrefsStore.getInstance().putBoolean("can_not_open_vip", canNotOpenVip);
            new ApiRepository().refreshUserInfo(user);
            new ApiRepository().syncUserCollectsInBackground(user);
        } catch (Exception e) {
            Logger.warnWithError("RING", TAG + " -> loginSucceedRefreshUserInfo", e);
        }
    }

    /**
     * Returns the stored operator type, or 0 for a null user or any Throwable, so a return of 0
     * does not tell an error apart from a zero type.
     */
    public static int saveUserAndRefresh(User user) {
        if (user == null) {
            return 0;
        }

        try {
            User oldUser = PrefsStore.getInstance().getObject("user", User.class);
            // Compared against the mobile of the stored User object, not the stored "mobile"
            // string; no stored user means no clearing.
            if (oldUser != null && !TextUtils.equals(oldUser.getMobile(), user.getMobile())) {
                CollectionCleaner.clearCollectionInBackground();
            }
            int operatorType = user.getOperator_type();
            // Written even when zero, unlike refreshLoginUserInfo.
            PrefsStore.getInstance().putInt("operator_type", operatorType);
            PrefsStore.getInstance().putObject("user", user);
            PrefsStore.getInstance().putString("mobile", user.getMobile());
            SpHelper.putString("mobile", user.getMobile());
            PrefsStore.getInstance().putBoolean("is_vip", user.isVip_user());
            SpHelper.putBoolean("mmkv_is_vip", user.isVip_user());
            // For a VIP user whose last recorded screen, per AppPaths.lastText, is the ring list
            // or the search results, that screen is told to reload all rings through an
            // EventMessage keyed by its class name.
            if (user.isVip_user()) {
                String lastText = AppPaths.lastText;
                boolean isRingList = TextUtils.equals(lastText, RingListActivity.class.getSimpleName());
                boolean isSearchResultsActivity = TextUtils.equals(lastText, SearchResultActivity.class.getSimpleName());
                if (isRingList || isSearchResultsActivity) {
                    EventBus.getDefault().post(new EventMessage(lastText, "refresh_all_ring_list"));
                }
            }
            new ApiRepository().refreshUserInfo(user);
            new ApiRepository().syncUserCollectsInBackground(user);
            return operatorType;
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }
}
