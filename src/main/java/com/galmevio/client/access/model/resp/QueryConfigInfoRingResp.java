/*
 * Holds the configuration flags, numeric ids and text values that a config query returns, on top
 * of the success flag and message taken by the BaseRingResp constructor. Values come in through
 * the setters and the two constructors and go out through the getters. No method reads one field
 * to compute another, so every value is independent and the order of setter calls does not matter.
 * Booleans start false, ints start at 0 and Strings start null, except configed_product and
 * enable_renew, which start true.
 */
package com.galmevio.client.access.model.resp;

import com.galmevio.base.model.net.resp.BaseRingResp;

 public class QueryConfigInfoRingResp extends BaseRingResp {

    /**
     * Stored and returned exactly as given. No setter in this class trims or checks a String, so
     * null stays null and an empty string stays empty.
     */
    private String adid;

    /**
     * Primitive int, so an id that is never set reads as 0 rather than null. Callers cannot tell
     * an unset id from a real 0.
     */
    private int alipay_welfare_cp_id;

    /**
     * Independent of alipay_welfare_cp_id: setting one never changes the other. Like that id, it
     * also defaults to 0.
     */
    private int alipay_welfare_ocp_id;

    /**
     * Starts true because of this initializer; enable_renew is the only other boolean here with
     * that default. The initializer runs in both constructors right after the super call, so a
     * response built with (success, message) still reads true until setConfiged_product(false) is
     * called.
     */
    private boolean configed_product=true;

    private boolean enable_all_webpay;

    private boolean enable_cancel_pay_meal;

    private boolean enable_cancel_webpay;

    private boolean enable_compliance_mode;

    /**
     * A separate field from enable_only_ali_pay further down. Each has its own accessors, and
     * nothing keeps the two equal.
     */
    private boolean enable_eonly_ali_pay;

    private boolean enable_force_contract;

    private boolean enable_multi_welfare_meal;

    /**
     * 使用支付宝进行业务办理，屏蔽其他的支付宝业务
     */
    private boolean enable_only_ali_pay;

    private boolean enable_operator_webpay;

    private boolean enable_order_cancel_meal;

    private boolean enable_pay_fail_meal;

    private boolean enable_rec_meal;

    /**
     * Defaults to true under the same initializer rule as configed_product, so it reads true
     * unless a caller explicitly sets false.
     */
    private boolean enable_renew=true;

    /**
     * Has two setters, one taking boolean and one taking Boolean. Its getter uses the get prefix
     * instead of is.
     */
    private boolean enable_resource_common;

    private boolean enable_set_ring;

    private boolean enable_webpay;

    private boolean enable_webpay_multi_meal;

    private boolean enable_webpay_once;

    private boolean enable_welfare_meal;

    private boolean enable_wxpay;

    private String gain_right_info;

    private String mobile_number;

    private String mobile_order_url;

    private boolean mobile_show_page;

    /**
     * Primitive int with no range check; any int is accepted and 0 means it was never set or was
     * set to 0.
     */
    private int oc_type;

    /**
     * Can be set from either an int or an Integer. The Integer overload unboxes its argument, so a
     * null Integer throws NullPointerException instead of storing 0.
     */
    private int operator_type;

    /**
     * 交易页底部的item的名称
     */
    private String order_btn_name;

    private String order_info;

    private String order_right;

    private String res_domain;

    private String set_crbt_name;

    private String set_ring_name;

 /**
  * No-arg constructor. The implicit super() leaves success and message to whatever BaseRingResp's
  * no-arg constructor sets, and the field initializers still make configed_product and
  * enable_renew true.
  */
 public QueryConfigInfoRingResp() {

 }

 /**
  * Passes success and message up to BaseRingResp. Every field of this class keeps its declared
  * default until a setter runs, so a response built this way carries true only for
  * configed_product and enable_renew.
  */
 public QueryConfigInfoRingResp(boolean success, String message) {
  super(success, message);
 }

    /**
     * These fields are declared after the constructors, but Java initializes fields the same way
     * wherever they appear, so their defaults are false like the ones above.
     */
    private boolean show_collect;

    /**
     * Each *_wxpay_pop flag from here on is its own boolean with its own getter and setter. None
     * of them is derived from enable_wxpay or from another pop flag.
     */
    private boolean show_coo_wxpay_pop;

    private boolean show_cop_wxpay_pop;

    private boolean show_main_agreement;

    private boolean show_main_wxpay_pop;

    private boolean show_mobile_msg;

    private boolean show_ope_wxpay_pop;

    private boolean show_order_page;

    private boolean show_rec_wxpay_pop;

    private boolean show_set_ring;

    private boolean show_set_ring_recommend;

    private boolean show_sso;

    private boolean show_vip_agreement;

    private boolean show_vip_center_enter;

    /**
     * show_webpay_main_order_pop, show_webpay_order_pop and show_webpay_rec_order_pop are three
     * independent flags, each false until set.
     */
    private boolean show_webpay_main_order_pop;

    /**
     * These accessors appear before the field they use. Java resolves a field reference anywhere
     * in the class body, so the position has no effect.
     */
    public boolean isShow_webpay_order_pop() {
        return show_webpay_order_pop;
    }

    public void setShow_webpay_order_pop(boolean show_webpay_order_pop) {
        this.show_webpay_order_pop = show_webpay_order_pop;
    }

    private boolean show_webpay_order_pop;

    private boolean show_webpay_rec_order_pop;

    /**
     * Paired by name with telecom_need_confirm, but this class does not link the two: the text can
     * be set while the flag is false, and the other way round.
     */
    private String telecom_confirm_info;

    private boolean telecom_need_confirm;

    private String telecom_number;

    /**
     * Like the telecom pair, unicom_confirm_info and unicom_need_confirm are set and read
     * separately, with no check between them.
     */
    private String unicom_confirm_info;

    /**
     * Held as an opaque String; this class does not parse or validate its contents.
     */
    private String unicom_css;

    /**
     * Has both Boolean and boolean setters. If the Boolean setter gets null, unboxing throws
     * NullPointerException before the assignment, so the previous value stays.
     */
    private boolean unicom_ecustom;

    private String unicom_fee_info;

    private boolean unicom_need_confirm;

    private String unicom_number;

    private boolean unicom_show_page;

    private boolean unicom_show_top;

    /**
     * vip_agreement_info and vip_fee_info are plain Strings, stored independently of
     * show_vip_agreement.
     */
    private String vip_agreement_info;

    private String vip_fee_info;

    private String webcat_name;

    public String getAdid() {
        return this.adid;
    }

    public int getAlipay_welfare_cp_id() {
        return this.alipay_welfare_cp_id;
    }

    public int getAlipay_welfare_ocp_id() {
        return this.alipay_welfare_ocp_id;
    }

    /**
     * A boolean getter with the get prefix rather than is. The same holds for getEnable_set_ring,
     * getUnicom_ecustom and getUnicom_show_top, so code that looks only for isX accessors will not
     * find these four.
     */
    public boolean getEnable_resource_common() {
        return this.enable_resource_common;
    }

    public boolean getEnable_set_ring() {
        return this.enable_set_ring;
    }

    public String getGain_right_info() {
        return this.gain_right_info;
    }

    public String getMobile_number() {
        return this.mobile_number;
    }

    public String getMobile_order_url() {
        return this.mobile_order_url;
    }

    /**
     * Returns 0 when the value was never set, because the field is a primitive int.
     */
    public int getOc_type() {
        return this.oc_type;
    }

    public int getOperator_type() {
        return this.operator_type;
    }

    public String getOrder_btn_name() {
        return this.order_btn_name;
    }

    public String getOrder_info() {
        return this.order_info;
    }

    public String getOrder_right() {
        return this.order_right;
    }

    public String getRes_domain() {
        return this.res_domain;
    }

    public String getSet_crbt_name() {
        return this.set_crbt_name;
    }

    public String getSet_ring_name() {
        return this.set_ring_name;
    }

    public String getTelecom_confirm_info() {
        return this.telecom_confirm_info;
    }

    public String getTelecom_number() {
        return this.telecom_number;
    }

    public String getUnicom_confirm_info() {
        return this.unicom_confirm_info;
    }

    public String getUnicom_css() {
        return this.unicom_css;
    }

    public boolean getUnicom_ecustom() {
        return this.unicom_ecustom;
    }

    public String getUnicom_fee_info() {
        return this.unicom_fee_info;
    }

    public String getUnicom_number() {
        return this.unicom_number;
    }

    public boolean getUnicom_show_top() {
        return this.unicom_show_top;
    }

    public String getVip_agreement_info() {
        return this.vip_agreement_info;
    }

    public String getVip_fee_info() {
        return this.vip_fee_info;
    }

    public String getWebcat_name() {
        return this.webcat_name;
    }

    /**
     * Returns true on a new instance because of the field initializer, whichever constructor was
     * used and even when success is false.
     */
    public boolean isConfiged_product() {
        return this.configed_product;
    }

    public boolean isEnable_all_webpay() {
        return this.enable_all_webpay;
    }

    public boolean isEnable_cancel_pay_meal() {
        return this.enable_cancel_pay_meal;
    }

    public boolean isEnable_cancel_webpay() {
        return this.enable_cancel_webpay;
    }

    public boolean isEnable_compliance_mode() {
        return this.enable_compliance_mode;
    }

    public boolean isEnable_eonly_ali_pay() {
        return this.enable_eonly_ali_pay;
    }

    public boolean isEnable_force_contract() {
        return this.enable_force_contract;
    }

    public boolean isEnable_multi_welfare_meal() {
        return this.enable_multi_welfare_meal;
    }

    public boolean isEnable_only_ali_pay() {
        return this.enable_only_ali_pay;
    }

    public boolean isEnable_operator_webpay() {
        return this.enable_operator_webpay;
    }

    public boolean isEnable_order_cancel_meal() {
        return this.enable_order_cancel_meal;
    }

    public boolean isEnable_pay_fail_meal() {
        return this.enable_pay_fail_meal;
    }

    public boolean isEnable_rec_meal() {
        return this.enable_rec_meal;
    }

    /**
     * Like isConfiged_product, this returns true on a new instance until setEnable_renew(false) is
     * called.
     */
    public boolean isEnable_renew() {
        return this.enable_renew;
    }

    public boolean isEnable_webpay() {
        return this.enable_webpay;
    }

    public boolean isEnable_webpay_multi_meal() {
        return this.enable_webpay_multi_meal;
    }

    public boolean isEnable_webpay_once() {
        return this.enable_webpay_once;
    }

    public boolean isEnable_welfare_meal() {
        return this.enable_welfare_meal;
    }

    public boolean isEnable_wxpay() {
        return this.enable_wxpay;
    }

    public boolean isMobile_show_page() {
        return this.mobile_show_page;
    }

    public boolean isShow_collect() {
        return this.show_collect;
    }

    public boolean isShow_coo_wxpay_pop() {
        return this.show_coo_wxpay_pop;
    }

    public boolean isShow_cop_wxpay_pop() {
        return this.show_cop_wxpay_pop;
    }

    public boolean isShow_main_agreement() {
        return this.show_main_agreement;
    }

    public boolean isShow_main_wxpay_pop() {
        return this.show_main_wxpay_pop;
    }

    public boolean isShow_mobile_msg() {
        return this.show_mobile_msg;
    }

    public boolean isShow_ope_wxpay_pop() {
        return this.show_ope_wxpay_pop;
    }

    public boolean isShow_order_page() {
        return this.show_order_page;
    }

    public boolean isShow_rec_wxpay_pop() {
        return this.show_rec_wxpay_pop;
    }

    public boolean isShow_set_ring() {
        return this.show_set_ring;
    }

    public boolean isShow_set_ring_recommend() {
        return this.show_set_ring_recommend;
    }

    public boolean isShow_sso() {
        return this.show_sso;
    }

    public boolean isShow_vip_agreement() {
        return this.show_vip_agreement;
    }

    public boolean isShow_vip_center_enter() {
        return this.show_vip_center_enter;
    }

    public boolean isShow_webpay_main_order_pop() {
        return this.show_webpay_main_order_pop;
    }

    public boolean isShow_webpay_rec_order_pop() {
        return this.show_webpay_rec_order_pop;
    }

    public boolean isTelecom_need_confirm() {
        return this.telecom_need_confirm;
    }

    public boolean isUnicom_need_confirm() {
        return this.unicom_need_confirm;
    }

    public boolean isUnicom_show_page() {
        return this.unicom_show_page;
    }

    /**
     * Every setter in this class is a plain assignment with no validation and no side effects on
     * other fields.
     */
    public void setAdid(String adid) {
        this.adid = adid;
    }

    public void setAlipay_welfare_cp_id(int alipay_welfare_cp_id) {
        this.alipay_welfare_cp_id = alipay_welfare_cp_id;
    }

    public void setAlipay_welfare_ocp_id(int alipay_welfare_ocp_id) {
        this.alipay_welfare_ocp_id = alipay_welfare_ocp_id;
    }

    public void setConfiged_product(boolean configed_product) {
        this.configed_product = configed_product;
    }

    public void setEnable_all_webpay(boolean enable_all_webpay) {
        this.enable_all_webpay = enable_all_webpay;
    }

    public void setEnable_cancel_pay_meal(boolean enable_cancel_pay_meal) {
        this.enable_cancel_pay_meal = enable_cancel_pay_meal;
    }

    public void setEnable_cancel_webpay(boolean enable_cancel_webpay) {
        this.enable_cancel_webpay = enable_cancel_webpay;
    }

    public void setEnable_compliance_mode(boolean enable_compliance_mode) {
        this.enable_compliance_mode = enable_compliance_mode;
    }

    public void setEnable_eonly_ali_pay(boolean enable_eonly_ali_pay) {
        this.enable_eonly_ali_pay = enable_eonly_ali_pay;
    }

    public void setEnable_force_contract(boolean enable_force_contract) {
        this.enable_force_contract = enable_force_contract;
    }

    public void setEnable_multi_welfare_meal(boolean enable_multi_welfare_meal) {
        this.enable_multi_welfare_meal = enable_multi_welfare_meal;
    }

    public void setEnable_only_ali_pay(boolean enable_only_ali_pay) {
        this.enable_only_ali_pay = enable_only_ali_pay;
    }

    public void setEnable_operator_webpay(boolean enable_operator_webpay) {
        this.enable_operator_webpay = enable_operator_webpay;
    }

    public void setEnable_order_cancel_meal(boolean enable_order_cancel_meal) {
        this.enable_order_cancel_meal = enable_order_cancel_meal;
    }

    public void setEnable_pay_fail_meal(boolean enable_pay_fail_meal) {
        this.enable_pay_fail_meal = enable_pay_fail_meal;
    }

    public void setEnable_rec_meal(boolean enable_rec_meal) {
        this.enable_rec_meal = enable_rec_meal;
    }

    public void setEnable_renew(boolean enable_renew) {
        this.enable_renew = enable_renew;
    }

    /**
     * Wrapper overload. Java picks it for a Boolean argument and the primitive overload below for
     * a boolean argument. The Boolean is unboxed before it is stored, so null throws
     * NullPointerException and the field keeps its old value.
     */
    public void setEnable_resource_common(Boolean enable_resource_common) {
        this.enable_resource_common = enable_resource_common;
    }

    /**
     * Primitive overload, chosen for boolean arguments; it stores the value directly and cannot
     * fail.
     */
    public void setEnable_resource_common(boolean enable_resource_common) {
        this.enable_resource_common = enable_resource_common;
    }

    /**
     * Same Boolean/boolean overload pair as setEnable_resource_common, with the same
     * NullPointerException on a null Boolean.
     */
    public void setEnable_set_ring(Boolean enable_set_ring) {
        this.enable_set_ring = enable_set_ring;
    }

    public void setEnable_set_ring(boolean enable_set_ring) {
        this.enable_set_ring = enable_set_ring;
    }

    public void setEnable_webpay(boolean enable_webpay) {
        this.enable_webpay = enable_webpay;
    }

    public void setEnable_webpay_multi_meal(boolean enable_webpay_multi_meal) {
        this.enable_webpay_multi_meal = enable_webpay_multi_meal;
    }

    public void setEnable_webpay_once(boolean enable_webpay_once) {
        this.enable_webpay_once = enable_webpay_once;
    }

    public void setEnable_welfare_meal(boolean enable_welfare_meal) {
        this.enable_welfare_meal = enable_welfare_meal;
    }

    public void setEnable_wxpay(boolean enable_wxpay) {
        this.enable_wxpay = enable_wxpay;
    }

    public void setGain_right_info(String gain_right_info) {
        this.gain_right_info = gain_right_info;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }

    public void setMobile_order_url(String mobile_order_url) {
        this.mobile_order_url = mobile_order_url;
    }

    public void setMobile_show_page(boolean mobile_show_page) {
        this.mobile_show_page = mobile_show_page;
    }

    public void setOc_type(int oc_type) {
        this.oc_type = oc_type;
    }

    /**
     * Primitive overload; an int literal or int variable resolves here rather than to the Integer
     * version.
     */
    public void setOperator_type(int operator_type) {
        this.operator_type = operator_type;
    }

    /**
     * Integer overload, unboxed on assignment. A null Integer throws NullPointerException and
     * leaves the previous operator_type in place.
     */
    public void setOperator_type(Integer operator_type) {
        this.operator_type = operator_type;
    }

    public void setOrder_btn_name(String order_btn_name) {
        this.order_btn_name = order_btn_name;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public void setOrder_right(String order_right) {
        this.order_right = order_right;
    }

    public void setRes_domain(String res_domain) {
        this.res_domain = res_domain;
    }

    public void setSet_crbt_name(String set_crbt_name) {
        this.set_crbt_name = set_crbt_name;
    }

    public void setSet_ring_name(String set_ring_name) {
        this.set_ring_name = set_ring_name;
    }

    public void setShow_collect(boolean show_collect) {
        this.show_collect = show_collect;
    }

    public void setShow_coo_wxpay_pop(boolean show_coo_wxpay_pop) {
        this.show_coo_wxpay_pop = show_coo_wxpay_pop;
    }

    public void setShow_cop_wxpay_pop(boolean show_cop_wxpay_pop) {
        this.show_cop_wxpay_pop = show_cop_wxpay_pop;
    }

    public void setShow_main_agreement(boolean show_main_agreement) {
        this.show_main_agreement = show_main_agreement;
    }

    public void setShow_main_wxpay_pop(boolean show_main_wxpay_pop) {
        this.show_main_wxpay_pop = show_main_wxpay_pop;
    }

    public void setShow_mobile_msg(boolean show_mobile_msg) {
        this.show_mobile_msg = show_mobile_msg;
    }

    public void setShow_ope_wxpay_pop(boolean show_ope_wxpay_pop) {
        this.show_ope_wxpay_pop = show_ope_wxpay_pop;
    }

    public void setShow_order_page(boolean show_order_page) {
        this.show_order_page = show_order_page;
    }

    public void setShow_rec_wxpay_pop(boolean show_rec_wxpay_pop) {
        this.show_rec_wxpay_pop = show_rec_wxpay_pop;
    }

    public void setShow_set_ring(boolean show_set_ring) {
        this.show_set_ring = show_set_ring;
    }

    public void setShow_set_ring_recommend(boolean show_set_ring_recommend) {
        this.show_set_ring_recommend = show_set_ring_recommend;
    }

    public void setShow_sso(boolean show_sso) {
        this.show_sso = show_sso;
    }

    public void setShow_vip_agreement(boolean show_vip_agreement) {
        this.show_vip_agreement = show_vip_agreement;
    }

    public void setShow_vip_center_enter(boolean show_vip_center_enter) {
        this.show_vip_center_enter = show_vip_center_enter;
    }

    public void setShow_webpay_main_order_pop(boolean show_webpay_main_order_pop) {
        this.show_webpay_main_order_pop = show_webpay_main_order_pop;
    }

    public void setShow_webpay_rec_order_pop(boolean show_webpay_rec_order_pop) {
        this.show_webpay_rec_order_pop = show_webpay_rec_order_pop;
    }

    public void setTelecom_confirm_info(String telecom_confirm_info) {
        this.telecom_confirm_info = telecom_confirm_info;
    }

    public void setTelecom_need_confirm(boolean telecom_need_confirm) {
        this.telecom_need_confirm = telecom_need_confirm;
    }

    public void setTelecom_number(String telecom_number) {
        this.telecom_number = telecom_number;
    }

    public void setUnicom_confirm_info(String unicom_confirm_info) {
        this.unicom_confirm_info = unicom_confirm_info;
    }

    public void setUnicom_css(String unicom_css) {
        this.unicom_css = unicom_css;
    }

    /**
     * Wrapper overload that follows the same null rule as setEnable_resource_common(Boolean).
     */
    public void setUnicom_ecustom(Boolean unicom_ecustom) {
        this.unicom_ecustom = unicom_ecustom;
    }

    public void setUnicom_ecustom(boolean unicom_ecustom) {
        this.unicom_ecustom = unicom_ecustom;
    }

    public void setUnicom_fee_info(String unicom_fee_info) {
        this.unicom_fee_info = unicom_fee_info;
    }

    public void setUnicom_need_confirm(boolean unicom_need_confirm) {
        this.unicom_need_confirm = unicom_need_confirm;
    }

    public void setUnicom_number(String unicom_number) {
        this.unicom_number = unicom_number;
    }

    public void setUnicom_show_page(boolean unicom_show_page) {
        this.unicom_show_page = unicom_show_page;
    }

    /**
     * Wrapper overload: passing a Boolean resolves here and is unboxed, so null throws
     * NullPointerException.
     */
    public void setUnicom_show_top(Boolean unicom_show_top) {
        this.unicom_show_top = unicom_show_top;
    }

    public void setUnicom_show_top(boolean unicom_show_top) {
        this.unicom_show_top = unicom_show_top;
    }

    public void setVip_agreement_info(String vip_agreement_info) {
        this.vip_agreement_info = vip_agreement_info;
    }

    public void setVip_fee_info(String vip_fee_info) {
        this.vip_fee_info = vip_fee_info;
    }

    public void setWebcat_name(String webcat_name) {
        this.webcat_name = webcat_name;
    }
}
