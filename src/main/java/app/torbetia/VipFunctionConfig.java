package app.torbetia;

import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.util2.CommonThreadPool;
import app.util2.PrefsStore;
import app.util2.StringUtils;

/**
 * Despite the name, configJson is a comma-separated flag list: position N (1-based) is enabled
 * only when it is exactly "1".
 */
public class VipFunctionConfig {

    private String configJson;

    /**
     * The field is always null at construction, so the stored value is always loaded here.
     */
    public VipFunctionConfig() {
        if (configJson == null || configJson.isEmpty()) {
            configJson = PrefsStore.getInstance().getString("vip_function_config");
        }
    }

    public static VipFunctionConfig getInstance() {
        return SingletonHolder.get();
    }

    private void saveConfig() {
        PrefsStore.getInstance().putString("vip_function_config", configJson);
    }

    private static class SingletonHolder {
        private static VipFunctionConfig INSTANCE = new VipFunctionConfig();

        static VipFunctionConfig get() {
            return INSTANCE;
        }
    }

    public boolean isOrderFromEnabled(int orderFrom) {
        if(configJson == null || configJson.isEmpty()){
            return false;
        }
        // Order sources that are not listed stay at 100 and are enabled only when the list has at
        // least 100 entries.
        int index = 100;

        if (orderFrom == EnumOrderFrom.设壁纸.getCode()) {
            index = 1;
        } else if (orderFrom == EnumOrderFrom.保存本地.getCode()) {
            index = 2;
        } else if (orderFrom == EnumOrderFrom.设锁屏.getCode()) {
            index = 3;
        } else if (orderFrom == EnumOrderFrom.设来电秀.getCode()) {
            index = 4;
        } else if (orderFrom == EnumOrderFrom.设微信QQ皮肤.getCode()) {
            index = 5;
        } else if (orderFrom == EnumOrderFrom.设充电视频.getCode()) {
            index = 6;
        }

        // Example: "1,0,1" enables positions 1 and 3. Position 2 is "0", and position 4 is past
        // the end, so both are false.
        if (index > 0 && StringUtils.isNotBlank(configJson)) {
            String[] arr = configJson.split(",");
            if (index <= arr.length) {
                if ("1".equals(arr[index - 1])) {
                    return true;
                }
            }
        }

        return false;
    }

    public boolean isIndexEnabled(int index) {
        if(configJson == null || configJson.isEmpty()){
            return false;
        }

        // An index of zero or less, or one beyond the list length, is false.
        if (index > 0 && StringUtils.isNotBlank(configJson)) {
            String[] arr = configJson.split(",");
            if (index <= arr.length) {
                if ("1".equals(arr[index - 1])) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * The in-memory value changes at once, but it is written to prefs asynchronously on the pool.
     * Null does not clear the value; it reloads the last stored one.
     */
    public void setConfig(String config) {
        if (config != null) {
            configJson = config;
            CommonThreadPool.getInstance().execute(this::saveConfig);
        } else {
            configJson = PrefsStore.getInstance().getString("vip_function_config");
        }
    }

}
