package app.net;

import app.session.H5TabManager;
import app.util2.DomainSwitcher;
import app.util2.StringUtils;
import prefs.SpHelper;

/**
 * Addresses of the ring server's endpoints, at the "ring_url" setting or else on the host that
 * DomainSwitcher currently serves.
 * The paths follow the server's "/client/<area>/<action>" scheme; they are inferred from the
 * endpoint names, as no other file names them.
 */
public final class ApiUrls {

    private static final String BASE_URL = "https://api.service.example:9001";

    private ApiUrls() {
    }

    public static String url(String path) {
        String ringUrl = H5TabManager.getInstance().getRingUrl();
        if (StringUtils.isBlank(ringUrl)) {
            ringUrl = SpHelper.getString("ring_url");
        }
        return (StringUtils.isNotBlank(ringUrl) ? ringUrl : DomainSwitcher.replaceHostWithCurrent(BASE_URL)) + path;
    }

    public static String checkCrbtStatusUrl() {
        return url("/client/crbt/check_crbt_status");
    }

    public static String collectUrl() {
        return url("/client/user/collect_ring");
    }

    public static String createAliOnceOrderUrl() {
        return url("/client/pay/create_ali_once_order");
    }

    public static String createAliOrderUrl() {
        return url("/client/pay/create_ali_order");
    }

    public static String createAliRecOrderUrl() {
        return url("/client/pay/create_ali_rec_order");
    }

    public static String createAliSeriesOrderUrl() {
        return url("/client/pay/create_ali_series_order");
    }

    public static String createAliWelfareOrderUrl() {
        return url("/client/pay/create_ali_welfare_order");
    }

    public static String createContractOrderUrl() {
        return url("/client/pay/create_contract_order");
    }

    public static String createWeChatOnceOrderUrl() {
        return url("/client/pay/create_wechat_once_order");
    }

    public static String createWechatOrderUrl() {
        return url("/client/pay/create_wechat_order");
    }

    public static String enableWebpayUrl() {
        return url("/client/pay/query_enable_webpay");
    }

    public static String findMobileUrl() {
        return url("/client/user/find_mobile");
    }

    public static String indexRingListUrl() {
        return url("/client/ring/query_index_ring_list");
    }

    public static String loginUrl() {
        return url("/client/user/login");
    }

    public static String notifyTelecomResultUrl() {
        return url("/client/crbt/notify_telecom_result");
    }

    public static String openSetFirstStepUrl() {
        return url("/client/crbt/open_set_first_step");
    }

    public static String queryCollectListUrl() {
        return url("/client/user/query_collect_ring_list");
    }

    public static String queryConfigInfoUrl() {
        return url("/client/common/query_config_info");
    }

    public static String queryCustomConfigUrl() {
        return url("/client/common/query_custom_config");
    }

    public static String queryIndexListUrl() {
        return url("/client/ring/query_index_list");
    }

    public static String queryInfoByMobileUrl() {
        return url("/client/user/query_info_by_mobile");
    }

    public static String querySuggestListUrl() {
        return url("/client/ring/query_suggest_list");
    }

    public static String queryUserInfoByMobileUrl() {
        return url("/client/user/query_user_info_by_mobile");
    }

    public static String queryUserInfoUrl() {
        return url("/client/user/query_user_info");
    }

    public static String queryWebPayConfigUrl() {
        return url("/client/pay/query_webpay_config");
    }

    public static String queryWebPayMultiListUrl() {
        return url("/client/pay/query_webpay_multi_list");
    }

    public static String ringCategoryListUrl() {
        return url("/client/ring/query_ring_category_list");
    }

    public static String saveErrorLogUrl() {
        return url("/client/log/save_error_log");
    }

    public static String saveLogUrl() {
        return url("/client/log/save_log");
    }

    public static String saveMarketDataUrl() {
        return url("/client/common/save_market_data");
    }

    public static String saveUserOneKeyLogUrl() {
        return url("/client/log/save_user_one_key_log");
    }

    public static String searchListUrl() {
        return url("/client/ring/query_search_list");
    }

    public static String sendBizSmsUrl() {
        return url("/client/crbt/send_biz_sms");
    }

    public static String sendLoginCodeUrl() {
        return url("/client/user/send_login_code");
    }

    public static String sendSmsForSubUrl() {
        return url("/client/crbt/send_sms_for_sub");
    }

    public static String subProductAndOrderRingUrl() {
        return url("/client/crbt/sub_product_and_order");
    }

    public static String telecomTonePreSubUrl() {
        return url("/client/crbt/telecom_tone_pre_sub");
    }

    public static String telecomToneSubUrl() {
        return url("/client/crbt/telecom_tone_sub");
    }

    public static String updateOrderStatusUrl() {
        return url("/client/pay/update_order_status");
    }

    public static String userContractUrl() {
        return url("/client/crbt/query_user_contract");
    }

    public static String validateLoginUrl() {
        return url("/client/user/validate_login");
    }

    public static String verifyOpenUrl() {
        return url("/client/crbt/verify_open");
    }
}
