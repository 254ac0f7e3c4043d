/*
 * Action-event body that pairs an event path with a flat copy of billing details. The two-argument
 * constructor copies each billing value out of a PayFlowLogReq, while the no-argument and
 * one-argument constructors leave every billing field at its Java default until a setter fills it.
 * Adid is kept in this class's own field through overridden accessors.
 */
package com.galmevio.client.access.model.req;

import com.android.xiu.widget.model.req.PayFlowLogReq;
import com.galmevio.base.model.net.req.BaseRingReq;

/**
 * No reference to the PayFlowLogReq is kept: its values are read once in the constructor, so
 * changing that object afterwards does not change this request.
 */
public class SaveTTActionReq extends BaseRingReq {
    //事件路径
    private String ev_path;

    //完整事件路径
    private String full_ev_path;

    //计费 api_key
    private String ldx_api_key;

    //计费 api_secret
    private String ldx_api_secret;

    //计费 uid
    private String ldx_uid;

    //计费 charge_product_id
    private int charge_product_id;

    //计费 second_day_user
    private boolean second_day_user;

    //计费 seven_day_user
    private boolean seven_day_user;

    //计费 resource_id
    private int resource_id;

    //计费 resource_type
    private int resource_type;

    //计费 resource_name
    private String resource_name;

    //计费 resource_author
    private String resource_author;

    //计费 resource_category_id
    private int resource_category_id;

    //计费 resource_category
    private String resource_category;

    //计费 pcolumns_id 大栏目id
    private int pcolumns_id;

    //计费 pcolumns_name 大栏目名称
    private String pcolumns_name;

    //计费 columns_id 子栏目id
    private int columns_id;

    //计费 columns_name 子栏目名称
    private String columns_name;

    //计费 keyword 计费关键词
    private String keyword;

    //计费 verify_type
    private int verify_type;

    //计费 enter_id
    private int enter_id;

    //计费 adid
    private String adid;

    //计费 ecpm
    private String ecpm;

    //计费 click_count
    private int click_count;


    /**
     * Overrides the inherited accessor but returns this class's own adid field, which hides the
     * parent's.
     */
    @Override
    public String getAdid() {
        return adid;
    }

    public int getCharge_product_id() {
        return charge_product_id;
    }

    /**
     * Holds the source's click count, or 0 when the object was built without a PayFlowLogReq.
     */
    public int getClick_count() {
        return click_count;
    }

    /**
     * Sub-column id, kept apart from pcolumns_id, which holds the parent column; the two are
     * copied from separate getters of the source.
     */
    public int getColumns_id() {
        return columns_id;
    }

    public String getColumns_name() {
        return columns_name;
    }

    public String getEcpm() {
        return ecpm;
    }

    public int getEnter_id() {
        return enter_id;
    }

    /**
     * The caller-supplied path, as opposed to full_ev_path, which the two-argument constructor
     * takes from the source's own ev_path.
     */
    public String getEv_path() {
        return ev_path;
    }

    /**
     * Null unless set through the setter or through the two-argument constructor with a non-null
     * source.
     */
    public String getFull_ev_path() {
        return full_ev_path;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * The ldx_ fields take the source's api key, api secret and uid under different names, so
     * renaming either side means keeping this mapping in step.
     */
    public String getLdx_api_key() {
        return ldx_api_key;
    }

    public String getLdx_api_secret() {
        return ldx_api_secret;
    }

    public String getLdx_uid() {
        return ldx_uid;
    }

    public int getPcolumns_id() {
        return pcolumns_id;
    }

    public String getPcolumns_name() {
        return pcolumns_name;
    }

    public String getResource_author() {
        return resource_author;
    }

    public String getResource_category() {
        return resource_category;
    }

    public int getResource_category_id() {
        return resource_category_id;
    }

    /**
     * Kept as an int here, while other requests in this package hold resource_id as a String.
     */
    public int getResource_id() {
        return resource_id;
    }

    public String getResource_name() {
        return resource_name;
    }

    public int getResource_type() {
        return resource_type;
    }

    public int getVerify_type() {
        return verify_type;
    }

    public boolean isSecond_day_user() {
        return second_day_user;
    }

    public boolean isSeven_day_user() {
        return seven_day_user;
    }

    /**
     * Writes only this class's adid field, leaving the inherited one unchanged.
     */
    @Override
    public void setAdid(String adid) {
        this.adid = adid;
    }

    /**
     * Product id used in billing; 0 until set, when no source was copied.
     */
    public void setCharge_product_id(int charge_product_id) {
        this.charge_product_id = charge_product_id;
    }

    public void setClick_count(int click_count) {
        this.click_count = click_count;
    }

    public void setColumns_id(int columns_id) {
        this.columns_id = columns_id;
    }

    public void setColumns_name(String columns_name) {
        this.columns_name = columns_name;
    }

    /**
     * Ecpm is a String here as in the source, so no number format is checked.
     */
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    /**
     * Enter id defaults to 0 when no source was given.
     */
    public void setEnter_id(int enter_id) {
        this.enter_id = enter_id;
    }

    public void setEv_path(String ev_path) {
        this.ev_path = ev_path;
    }

    public void setFull_ev_path(String full_ev_path) {
        this.full_ev_path = full_ev_path;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLdx_api_key(String ldx_api_key) {
        this.ldx_api_key = ldx_api_key;
    }

    public void setLdx_api_secret(String ldx_api_secret) {
        this.ldx_api_secret = ldx_api_secret;
    }

    public void setLdx_uid(String ldx_uid) {
        this.ldx_uid = ldx_uid;
    }

    public void setPcolumns_id(int pcolumns_id) {
        this.pcolumns_id = pcolumns_id;
    }

    public void setPcolumns_name(String pcolumns_name) {
        this.pcolumns_name = pcolumns_name;
    }

    public void setResource_author(String resource_author) {
        this.resource_author = resource_author;
    }

    public void setResource_category(String resource_category) {
        this.resource_category = resource_category;
    }

    public void setResource_category_id(int resource_category_id) {
        this.resource_category_id = resource_category_id;
    }

    /**
     * Takes an int, unlike the String resource ids used by the other requests in this package.
     */
    public void setResource_id(int resource_id) {
        this.resource_id = resource_id;
    }

    public void setResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public void setResource_type(int resource_type) {
        this.resource_type = resource_type;
    }

    public void setSecond_day_user(boolean second_day_user) {
        this.second_day_user = second_day_user;
    }

    public void setSeven_day_user(boolean seven_day_user) {
        this.seven_day_user = seven_day_user;
    }

    /**
     * Verify type defaults to 0 until set or copied.
     */
    public void setVerify_type(int verify_type) {
        this.verify_type = verify_type;
    }

    /**
     * Leaves every field null, 0 or false; all values must come from setters.
     */
    public SaveTTActionReq() {}

    /**
     * Sets only the event path; every billing field keeps its default of null, 0 or false.
     */
    public SaveTTActionReq(String ev_path) {
        this.ev_path = ev_path;
    }

    /**
     * When payFlowLogReq is null, the result matches the one-argument constructor; otherwise each
     * billing field is taken from the matching getter of the source.
     */
    public SaveTTActionReq(String ev_path, PayFlowLogReq payFlowLogReq) {
        this.ev_path = ev_path;
        if(payFlowLogReq != null){
            // The full path comes from the source while ev_path keeps the parameter. For example,
            // a parameter "a" and a source path "a/b" give ev_path "a" and full_ev_path "a/b".
            this.full_ev_path = payFlowLogReq.getEv_path();//完整事件路径
            this.ldx_api_key = payFlowLogReq.getApi_key();//计费 api_key
            this.ldx_api_secret = payFlowLogReq.getApi_secret();//计费 api_secret
            this.ldx_uid = payFlowLogReq.getUid();//计费 uid
            this.charge_product_id = payFlowLogReq.getCharge_product_id();//计费 charge_product_id
            // The two day-user flags are copied straight from the source's getters.
            this.second_day_user = payFlowLogReq.getSecond_day_user();//计费 second_day_user
            this.seven_day_user = payFlowLogReq.getSeven_day_user();//计费 seven_day_user
            this.resource_id = payFlowLogReq.getResource_id();//计费 resource_id
            this.resource_type = payFlowLogReq.getResource_type();//计费 resource_type
            this.resource_name = payFlowLogReq.getResource_name();//计费 resource_name
            this.resource_author = payFlowLogReq.getResource_author();//计费 resource_author
            this.resource_category_id = payFlowLogReq.getResource_category_id();//计费 resource_category_id
            this.resource_category = payFlowLogReq.getResource_category();//计费 resource_category
            // Parent-column id and name are copied before the sub-column pair, and each pair comes
            // from its own getters.
            this.pcolumns_id = payFlowLogReq.getPcolumns_id();//计费 pcolumns_id 大栏目id
            this.pcolumns_name = payFlowLogReq.getPcolumns_name();//计费 pcolumns_name 大栏目名称
            this.columns_id = payFlowLogReq.getColumns_id();//计费 columns_id 子栏目id
            this.columns_name = payFlowLogReq.getColumns_name();//计费 columns_name 子栏目名称
            this.keyword = payFlowLogReq.getKeyword();//计费 keyword 计费关键词
            this.verify_type = payFlowLogReq.getVerify_type();//计费 verify_type
            this.enter_id = payFlowLogReq.getEnter_id();//计费 enter_id
            // Lands in this class's own adid field, the one the overridden getAdid returns.
            this.adid = payFlowLogReq.getAdid();//计费 adid
            this.ecpm = payFlowLogReq.getEcpm();//计费 ecpm
            this.click_count = payFlowLogReq.getClick_count();//计费 click_count
        }
    }
}
