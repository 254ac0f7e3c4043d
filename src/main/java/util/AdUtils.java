/*
 * Static helpers for ad integration: dp-to-pixel and screen-width lookups, mapping of a
 * reward-video type code, copying a bridged view binder into a MediationViewBinder, and reading a
 * dynamic-adapter flag from ad-slot extras. The class also reads and compares the KsAdSDK version,
 * where isSdkVersionAtLeast builds on getSdkVersion and its fallback value.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationAdSlotValueSet;
import com.kwad.sdk.api.KsAdSDK;

import java.util.Map;

public class AdUtils {
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return 0f;
        } else {
            // The added 0.5 lets a caller rounding by int cast get the nearest pixel: 1.3 dp at
            // density 3 gives 4.4, which casts to 4 where plain 3.9 would cast to 3. A null
            // context yields 0.
            return dp * context.getResources().getDisplayMetrics().density + 0.5f;
        }
    }

    public static int convertAdType(int rewardVideoAd) {
        // Only codes 1 and 2 are mapped, to 4 and 3 respectively; every other input returns -1.
        switch (rewardVideoAd) {
            case 1:
                return 4;
            case 2:
                return 3;
        }

        return -1;
    }

    public static int getScreenWidth(Context context) {
        // Goes through the application context, so any Context works, but a null one throws.
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static MediationViewBinder buildViewBinder(Bridge valueSet) {
        // The layout id, the other resource ids and the extras are read from the bridged value set
        // through the reversal wrapper and copied one by one into a new builder.
        MApiIMediationViewBinderReversal viewBinderReversal = new MApiIMediationViewBinderReversal(valueSet);
        return new MediationViewBinder.Builder(viewBinderReversal.getLayoutId())
                .callToActionId(viewBinderReversal.getCallToActionId())
                .addExtras(viewBinderReversal.getExtras())
                .descriptionTextId(viewBinderReversal.getDecriptionTextId())
                .groupImage1Id(viewBinderReversal.getGroupImage1Id())
                .groupImage2Id(viewBinderReversal.getGroupImage2Id())
                .groupImage3Id(viewBinderReversal.getGroupImage3Id())
                .iconImageId(viewBinderReversal.getIconImageId())
                .mainImageId(viewBinderReversal.getMainImageId())
                .mediaViewIdId(viewBinderReversal.getMediaViewId())
                .logoLayoutId(viewBinderReversal.getLogoLayoutId())
                .shakeViewContainerId(viewBinderReversal.getShakeViewContainerId())
                .titleId(viewBinderReversal.getTitleId())
                .sourceId(viewBinderReversal.getSourceId())
                .build();
    }

    public static String getSdkVersion() {
        try {
            return KsAdSDK.getSDKVersion();
        } catch (Throwable throwable) {
            return "0.0";
        }

    }

    public static boolean isDynamicAdapter(MediationAdSlotValueSet valueSet) {
        Map<String, Object> extraObject = valueSet.getExtraObject();
        boolean isDynamic = false;
        if (extraObject != null) {
            Object adapterType = valueSet.getExtraObject().get("dynamic_adapter_type");
            // Only a boxed Integer equal to 1 counts; a Long, a String, any other value, or a
            // missing key or map leaves the result false.
            if (adapterType instanceof Integer && (Integer) adapterType == 1) {
                isDynamic = true;
            }
        }
        return isDynamic;
    }

    public static boolean isSdkVersionAtLeast(String version) {
        String sdkVersion = getSdkVersion();
        // Versions are compared part by part as numbers, so 3.3.10 is above 3.3.9; a missing part
        // counts as 0, and an empty value on either side gives false.
        if (TextUtils.isEmpty(sdkVersion) || TextUtils.isEmpty(version)) {
            return false;
        }
        String[] sdkParts = sdkVersion.split("\\.");
        String[] parts = version.split("\\.");
        for (int i = 0; i < Math.max(sdkParts.length, parts.length); i++) {
            String sdkPart = i < sdkParts.length ? sdkParts[i] : "0";
            String part = i < parts.length ? parts[i] : "0";
            // The longer number is the larger one; numbers of one length compare as strings.
            int diff = sdkPart.length() != part.length() ? sdkPart.length() - part.length() : sdkPart.compareTo(part);
            if (diff != 0) {
                return diff > 0;
            }
        }
        // Reached only when every part matches, so equal versions such as 2.1 and 2.1.0 count as
        // at least.
        return true;
    }
}
