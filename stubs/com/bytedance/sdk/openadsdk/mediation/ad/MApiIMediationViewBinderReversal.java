// Stand-in for com.bytedance.sdk.openadsdk.mediation.ad.MApiIMediationViewBinderReversal: reads a view
// binder's ids back from the values of the bridge that carries it, one id per key in the order below.
package com.bytedance.sdk.openadsdk.mediation.ad;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.Map;

public class MApiIMediationViewBinderReversal {

    private static final int LAYOUT = 0, TITLE = 1, DESCRIPTION = 2, CALL_TO_ACTION = 3, ICON = 4, MAIN_IMAGE = 5,
            MEDIA_VIEW = 6, SOURCE = 7, LOGO_LAYOUT = 8, SHAKE_VIEW_CONTAINER = 9, GROUP_IMAGE_1 = 10,
            GROUP_IMAGE_2 = 11, GROUP_IMAGE_3 = 12, EXTRAS = 13;

    private final ValueSet values;

    public MApiIMediationViewBinderReversal(Bridge bridge) {
        this.values = bridge != null ? bridge.values() : null;
    }

    private int id(int key) {
        return values != null ? values.intValue(key) : 0;
    }

    public int getLayoutId() {
        return id(LAYOUT);
    }

    public int getTitleId() {
        return id(TITLE);
    }

    public int getDecriptionTextId() {
        return id(DESCRIPTION);
    }

    public int getCallToActionId() {
        return id(CALL_TO_ACTION);
    }

    public int getIconImageId() {
        return id(ICON);
    }

    public int getMainImageId() {
        return id(MAIN_IMAGE);
    }

    public int getMediaViewId() {
        return id(MEDIA_VIEW);
    }

    public int getSourceId() {
        return id(SOURCE);
    }

    public int getLogoLayoutId() {
        return id(LOGO_LAYOUT);
    }

    public int getShakeViewContainerId() {
        return id(SHAKE_VIEW_CONTAINER);
    }

    public int getGroupImage1Id() {
        return id(GROUP_IMAGE_1);
    }

    public int getGroupImage2Id() {
        return id(GROUP_IMAGE_2);
    }

    public int getGroupImage3Id() {
        return id(GROUP_IMAGE_3);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Integer> getExtras() {
        return values != null ? values.objectValue(EXTRAS, Map.class) : null;
    }
}
