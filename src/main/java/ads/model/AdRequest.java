package ads.model;

/**
 * One placement of an ad waterfall: its code, the platform (an EnumAdType value) and the show type
 * (an EnumAdShowType value) it serves.
 */
public class AdRequest {
    private final String adCode;
    private final int adCount;
    private final int adType;
    private final int showType;
    private int layerCount;
    private final boolean dialogFrame;

    /**
     * The third argument is passed as -1 by every caller and read by no loader.
     */
    public AdRequest(String adCode, int adCount, int unused, int adType, int showType, int layerCount, boolean dialogFrame) {
        this.adCode = adCode;
        this.adCount = adCount;
        this.adType = adType;
        this.showType = showType;
        this.layerCount = layerCount;
        this.dialogFrame = dialogFrame;
    }

    /**
     * showCustom (the config's show_custom) is read by no loader.
     */
    public AdRequest(String adCode, int adCount, int unused, int adType, int showType, int layerCount, boolean dialogFrame, boolean showCustom) {
        this(adCode, adCount, unused, adType, showType, layerCount, dialogFrame);
    }

    public String getAdCode() {
        return adCode;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getAdType() {
        return adType;
    }

    public int getShowType() {
        return showType;
    }

    public void setLayerCount(int layerCount) {
        this.layerCount = layerCount;
    }

    /**
     * The config's show_confirm: whether a download asks for confirmation first.
     */
    public boolean isDialogFrame() {
        return dialogFrame;
    }
}
